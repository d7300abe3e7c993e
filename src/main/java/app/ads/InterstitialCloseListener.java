package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reloads the interstitial after it closes and
 * broadcasts when it opens.
 */
public final class InterstitialCloseListener extends AdListener {

    public final InterstitialAdManager manager;

    public InterstitialCloseListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    /**
     * Every time an interstitial is closed, another
     * should load.
     */
    @Override
    public void onAdClosed() {
        // Reuses the manager's current ad object, so the listener set on it stays attached.
        InterstitialAd ad = manager.interstitialAd;
        Intrinsics.checkNotNull(ad);
        ad.loadAd(new AdRequest.Builder().build());
        super.onAdClosed();
    }

    /**
     * Every time an interstitial is opened, a local
     * broadcast asks for the sound to be released.
     */
    @Override
    public void onAdOpened() {
        // Receivers must match the exact action "release_sound"; the intent carries no extras.
        Intent intent = new Intent("release_sound");
        LocalBroadcastManager.getInstance(manager.context).sendBroadcast(intent);
    }
}
