/*
 * Rebuilds the view model's sorted list whenever the observed element source emits, and on every
 * emission also sets up ads and remote config when a network is connected and ads are enabled. For
 * a non-null value it copies viewModel.elements into sortedElements and reapplies the stored order
 * through setOrder, so the order survives database updates. The ad step works through
 * viewModel.appPrefs: it applies a request configuration, initializes MobileAds with a listener
 * built on that manager, and stores a remote config value in its adCounter.
 */
package app.home.post.viewmodel

import android.os.Bundle
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import com.aromaticnectarineapps.facebooksaver.BuildConfig
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.common.ads.AdSettings
import app.ads.InitializationListener

class ElementsObserver<T : Any?>(private val viewModel: PostViewModel) : Observer<T> {
    override fun onChanged(t: T) {
        if (t as List<*>? != null) { // Check if the list is not null
            // The list is read from viewModel.elements, not from t; setOrder then sorts this fresh
            // copy, replacing any earlier sorting or removals.
            viewModel.sortedElements.value = viewModel.elements.value
            // Set current order on elements load
            if (viewModel.isFirstLoad) {
                viewModel.isFirstLoad = false
            }
            // PostViewModel's init sets this to save_desc before adding this observer, so the
            // non-null assertion holds unless a null is set later.
            val currentOrder = viewModel.currentFilterOrder.value!!
            viewModel.setOrder(currentOrder)
        }
        // Inside run, this is the InterstitialAdManager, which is handed to InitializationListener
        // and receives adCounter.
        viewModel.appPrefs.run {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isConnected && !AdSettings.adsDisabled) {
                val extras = Bundle()
                extras.putString("max_ad_content_rating", "")
                val requestConfiguration = MobileAds.getRequestConfiguration()
                    .toBuilder()
                    .setMaxAdContentRating("")
                    .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
                    .build()

                MobileAds.setRequestConfiguration(requestConfiguration)
                MobileAds.initialize(context, InitializationListener(this))
                val remoteConfig = Firebase.remoteConfig
                remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
                    // Debug builds may refetch after 10 seconds, release builds after 3600
                    // seconds.
                    minimumFetchIntervalInSeconds = if (BuildConfig.DEBUG) {
                        10
                    } else {
                        3600
                    }
                })
                // Set default value from resources
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                //get ad interval
                this.adCounter = remoteConfig.getLong("max_interstitial")
            }
        }
    }
}
