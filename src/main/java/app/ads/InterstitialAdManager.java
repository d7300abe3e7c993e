package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.shared.premium.AdSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles Interstitial Ads management.
 */
public final class InterstitialAdManager {

    public final Context context;
    public InterstitialAd interstitialAd;

    /**
     * Counts calls to [showIfDue]; an interstitial
     * is shown once it reaches the current threshold.
     */
    public long adCounter = 1;

    /**
     * This threshold determines after how
     * many calls an interstitial should
     * be shown.
     */
    public long showThreshold = 5;

    /**
     * Determines if the [MobileAds]
     * component has been initialized.
     */
    public boolean initialized = false;

    /**
     * @param context Used to initialize
     * [InterstitialAd].
     */
    public InterstitialAdManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Loads a new interstitial unless ads are removed
     * or one is already loaded.
     */
    public final void loadInterstitial() {
        // With ads removed nothing happens at all, not even creating an ad object.
        if (!AdSettings.adsRemoved) {
            InterstitialAd current = interstitialAd;

            if (current != null) {
                boolean shouldReturn;

                Intrinsics.checkNotNull(current);
                shouldReturn = current.isLoaded();

                // Only a fully loaded ad is kept; one still loading is replaced by a fresh object.
                if (shouldReturn) {
                    return;
                }
            }

            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
            interstitialAd.setAdListener(
                    new InterstitialCloseListener(this));
        }
    }

    /**
     * Shows the loaded interstitial once the counter reaches
     * the threshold, which then grows by one.
     */
    public final void showIfDue() {
        // Calls made while nothing is loaded leave the counter unchanged.
        if (!AdSettings.adsRemoved) {
            InterstitialAd adInstance = interstitialAd;
            boolean loaded = adInstance != null;
            if (adInstance != null) {
                loaded = adInstance.isLoaded();
            }
            if (loaded) {
                // Example: counter 1 and threshold 5 show on the fifth loaded call; then counter 0
                // and threshold 6 mean the next show needs seven more.
                if (adCounter >= showThreshold) {
                    Intrinsics.checkNotNull(interstitialAd);
                    interstitialAd.show();
                    adCounter = 0;
                    showThreshold += 1;
                } else {
                    adCounter += 1;
                }
            }
        }
    }
}
