/*
 * Casts the target to an AvatarView on each animation frame and writes the animator's current
 * Float value into one of its properties, chosen by type.
 */
package unnamed

import android.animation.ValueAnimator
import xyz.schwaab.avvylib.AvatarView

/**
 * Copies an animator's value into an AvatarView; [type] selects which property is updated.
 */

class AvatarAnimationUpdater(private val type: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            // Both axes take the same value, so the avatar scales evenly.
            0 -> {
                (target as AvatarView).scaleX = animation.animatedValue as Float
                (target as AvatarView).scaleY = animation.animatedValue as Float
            }
            1 -> {
                (target as AvatarView).y = animation.animatedValue as Float
                (target as AvatarView).invalidate()
            }
            2 -> {
                (target as AvatarView).O = animation.animatedValue as Float
                (target as AvatarView).invalidate()
            }
            else -> {
                // Any type other than 0, 1 or 2 throws on the first frame.
                throw NullPointerException()
            }
        }
    }
}
