/*
 * Once the mobile ads SDK reports that initialization is complete, this listener asks the given
 * manager to load its first interstitial and then marks the manager as initialized.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener implements OnInitializationCompleteListener {

    public final InterstitialAdManager manager;

    public InitializationListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        manager.loadInterstitial();
        // The flag is set only after the load request has been made, because loadInterstitial does
        // not read it.
        manager.initialized = true;
    }
}
