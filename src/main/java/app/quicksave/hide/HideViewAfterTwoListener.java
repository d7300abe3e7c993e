/*
 * Ends the hide chain. When the fourth stage ends, it sets the image view to GONE, reaching it
 * through the owner links back to QuickSaveTwoListener.
 */
package app.quicksave.hide;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewAfterTwoListener implements Animation.AnimationListener {
    public final QuickSaveFourListener owner;
    public HideViewAfterTwoListener(QuickSaveFourListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");
        // the path runs from QuickSaveFourListener through QuickSaveThreeListener to
        // QuickSaveTwoListener; GONE also frees the view's layout space, unlike INVISIBLE.
        owner.owner.owner.imageView.setVisibility(View.GONE);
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
