/*
 * Starts the hide chain and holds the state that every later stage reads: the fragment, used for
 * its context, and the image view being animated. When the animation it is attached to ends, it
 * plays anim_quick_save_two on the image view. QuickSaveThreeListener, QuickSaveFourListener and
 * HideViewAfterTwoListener then take over in that order, and the chain ends with the view hidden.
 */
package app.quicksave.hide;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.aromaticnectarineapps.facebooksaver.R;
import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QuickSaveTwoListener implements Animation.AnimationListener {

    public final VideoFragment fragment;
    public final ImageView imageView;

    public QuickSaveTwoListener(VideoFragment fragment, ImageView imageView) {
        super();
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");
        // a detached fragment has no context, so this must run while the fragment is still
        // attached.
        Animation oneAnimation = AnimationUtils.loadAnimation(this.fragment.getContext(), R.anim.anim_quick_save_two);
        Intrinsics.checkNotNullExpressionValue(oneAnimation, "loadAnimation(context, R.anim.anim_quick_save_two)");
        imageView.startAnimation(oneAnimation);
        oneAnimation.setAnimationListener(new QuickSaveThreeListener(this));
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
