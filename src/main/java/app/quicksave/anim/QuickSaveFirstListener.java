/*
 * Plays the third and last stage of the QuickSaveAnimator chain. When the second stage ends, it
 * loads anim_quick_save_three with the owner's context and starts it on the owner's view.
 */
package app.quicksave.anim;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.facebooksaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveFirstListener implements Animation.AnimationListener {
    public final QuickSaveAnimator owner;
    public QuickSaveFirstListener(QuickSaveAnimator owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");
        Animation oneAnimation1 = AnimationUtils.loadAnimation(this.owner.context, R.anim.anim_quick_save_three);
        Intrinsics.checkNotNullExpressionValue(oneAnimation1, "AnimationUtils.loadAnima…im.anim_quick_save_three)");
        // no listener is attached to this animation, so the chain ends here.
        this.owner.view.startAnimation(oneAnimation1);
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
