/*
 * Sets the given view to GONE as soon as an animation it listens to ends, so the view drops out of
 * layout. Start and repeat events only check their argument.
 */
package app.quicksave.hide;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewOnEndListener implements Animation.AnimationListener {
    public final View view;
    public HideViewOnEndListener(View view) {
        super();
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
