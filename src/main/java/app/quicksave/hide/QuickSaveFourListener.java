/*
 * Runs the fourth stage of the hide chain. After the third stage ends, it loads
 * anim_quick_save_four, plays it on the shared image view, and attaches HideViewAfterTwoListener,
 * which hides the view once this stage finishes.
 */
package app.quicksave.hide;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.facebooksaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveFourListener implements Animation.AnimationListener {
    public final QuickSaveThreeListener owner;
    public QuickSaveFourListener(QuickSaveThreeListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");
        // the context comes from the fragment held by QuickSaveTwoListener, reached through
        // QuickSaveThreeListener; the fragment must still be attached so that getContext returns a
        // context.
        Animation oneAnimation2 = AnimationUtils.loadAnimation(this.owner.owner.fragment.getContext(), R.anim.anim_quick_save_four);
        Intrinsics.checkNotNullExpressionValue(oneAnimation2, "loadAnimation(context, R…nim.anim_quick_save_four)");
        owner.owner.imageView.startAnimation(oneAnimation2);
        oneAnimation2.setAnimationListener(new HideViewAfterTwoListener(this));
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
