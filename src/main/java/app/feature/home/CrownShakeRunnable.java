/*
 * While ads are not removed and the host fragment is added, each run plays a shake animation on
 * the ad-removal button. It then reposts itself on the handler five seconds later, so the
 * animation repeats until either condition fails. Both conditions are checked anew on every run.
 */
package app.feature.home;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aromaticnectarineapps.facebooksaver.R;
import com.tallalin.android.mediadownloader.home.HomeParentFragment;

import app.shared.premium.AdSettings;

import kotlin.jvm.internal.Intrinsics;

public final class CrownShakeRunnable implements Runnable {

    public final View view;
    public final Handler handler;
    public final HomeParentFragment owner;

    public CrownShakeRunnable(HomeParentFragment host, View adRemovalButton, Handler mainHandler) {
        this.owner = host;
        this.view = adRemovalButton;
        this.handler = mainHandler;
    }

    @Override
    public void run() {
        // Because this check runs on every tick, removing ads ends the loop at the next run.
        if (!AdSettings.adsRemoved) {
            // requireContext throws when the fragment is not added, so this check guards it.
            if (owner.isAdded()) {
                Context context = owner.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                View view = this.view;
                Intrinsics.checkNotNullParameter(context, "context");
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake_crown);
                // A null button skips the animation but keeps the loop going.
                if (view != null) {
                    view.startAnimation(animation);
                }
                // The runnable schedules its next run 5000 ms from now.
                handler.postDelayed(this, 5000L);
            } else {
                // No repost happens on this path, so the loop ends.
                handler.removeCallbacksAndMessages(this);
            }
        } else {
            handler.removeCallbacksAndMessages(this);
        }
    }

}
