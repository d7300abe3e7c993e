/*
 * Starts the second stage of a chained view animation. When the animation this listener is
 * attached to ends, it loads anim_quick_save_two, plays it on the same view, and attaches
 * QuickSaveFirstListener, which plays the third stage. The context and view fields are public so
 * that listener can reuse them.
 */
package app.quicksave.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.facebooksaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveAnimator implements Animation.AnimationListener {

    public final Context context;
    public final Animation animation;
    public final View view;

    public QuickSaveAnimator(Context context, Animation animation, View view) {
        super();
        this.context = context;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");
        Animation oneAnimation = AnimationUtils.loadAnimation(this.context, R.anim.anim_quick_save_two);
        Intrinsics.checkNotNullExpressionValue(oneAnimation, "AnimationUtils.loadAnima…anim.anim_quick_save_two)");
        this.animation.setFillAfter(true);
        this.view.startAnimation(oneAnimation);
        // the listener is attached just after starting; animation callbacks arrive on later
        // frames, so the end event still reaches it.
        oneAnimation.setAnimationListener(new QuickSaveFirstListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");

    }
}
