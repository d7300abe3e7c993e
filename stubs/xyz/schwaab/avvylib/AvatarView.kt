package xyz.schwaab.avvylib

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Stand-in for the avatar view of the avvylib library (not served on Maven): an image view that,
 * while [isAnimating] is true, draws an arc turning round its image. It holds only the members
 * the app calls: [isAnimating] (`setAnimating` from Java), [V] and [O].
 */
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    /** Whether the view is animating; the field behind [isAnimating]. */
    @JvmField
    var V = false

    /** Angle in degrees where the turning arc starts. */
    @JvmField
    var O = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.parseColor("#ffff6d00")
    }

    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            O = it.animatedValue as Float
            invalidate()
        }
    }

    var isAnimating: Boolean
        get() = V
        set(value) {
            V = value
            if (value) {
                if (!animator.isStarted) animator.start()
            } else {
                animator.cancel()
                O = 0f
            }
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (V) {
            val inset = paint.strokeWidth / 2
            canvas.drawArc(inset, inset, width - inset, height - inset, O, 90f, false, paint)
        }
    }
}
