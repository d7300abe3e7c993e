/*
 * Hands each unified native ad that loads successfully to the NativeAdCallback given at
 * construction.
 */
package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Used to detect when a [UnifiedNativeAd] was successfully loaded.
 */
public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final NativeAdCallback callback;

    public NativeAdLoadedListener(NativeAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // A null ad throws here, so the callback never receives null.
        Intrinsics.checkNotNullParameter(ad, "ad");
        callback.onNativeAdReady(ad);
    }

}
