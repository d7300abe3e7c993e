/*
 * Runs the third stage of the hide chain. When the second stage ends, it plays
 * anim_quick_save_three on the image view held by QuickSaveTwoListener and attaches
 * QuickSaveFourListener.
 */
package app.quicksave.hide;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.facebooksaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveThreeListener implements Animation.AnimationListener {
    public final QuickSaveTwoListener owner;
    public QuickSaveThreeListener(QuickSaveTwoListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");
        Animation oneAnimation1 = AnimationUtils.loadAnimation(this.owner.fragment.getContext(), R.anim.anim_quick_save_three);
        Intrinsics.checkNotNullExpressionValue(oneAnimation1, "loadAnimation(context, R…im.anim_quick_save_three)");
        owner.imageView.startAnimation(oneAnimation1);
        // passes itself as owner so the later stages can still reach the fragment and the image
        // view through the owner links.
        oneAnimation1.setAnimationListener(new QuickSaveFourListener(this));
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
