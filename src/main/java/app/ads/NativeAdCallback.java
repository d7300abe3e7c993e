package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Receives a [UnifiedNativeAd] that is ready for use.
 */
public interface NativeAdCallback {
    /**
     * Called by NativeAdLoadedListener each time a native ad finishes loading.
     */
    void onNativeAdReady(UnifiedNativeAd nativeAd);
}
