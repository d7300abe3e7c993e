/*
 * Picks the privacy policy page by connectivity at the moment the view is created. When connected,
 * it inflates a ScrollView holding a WebView and runs PrivacyPolicyCoroutine on the main thread to
 * load it. Otherwise it shows a no-internet view whose Try Again button checks again. If the
 * device is online by then, the button detaches and reattaches this fragment, so onCreateView runs
 * again and takes the online branch.
 */
package com.tallalin.android.mediadownloader.legal.sub

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.aromaticnectarineapps.facebooksaver.R
import app.ui.binding.FragmentLegalSubPrivacyPolicyBinding
import app.ui.binding.ViewNoInternetBinding
import app.legal.licenses.PrivacyPolicyCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentSubLegalPrivacyPolicy : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val connMgr: ConnectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network; both that case and a network
        // that is not connected lead to the offline view.
        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo

        if (networkInfo != null && networkInfo.isConnected) {
            val privacyPolicyView: View = layoutInflater.inflate(R.layout.fragment_legal_sub_privacy_policy, null, false)
            val webView: WebView = privacyPolicyView.findViewById(R.id.webView) ?:
            throw NullPointerException("Missing required view with ID: "
                    + privacyPolicyView.resources.getResourceName(R.id.webView))
            // The binding is built by hand from the views just found, so the layout's root must be
            // a ScrollView or the cast throws.
            val binding: FragmentLegalSubPrivacyPolicyBinding = FragmentLegalSubPrivacyPolicyBinding(privacyPolicyView as ScrollView, webView)
            try {
                // Switched to Main because the WebView must be used on the main thread. The try
                // only covers starting the coroutine, since launch returns before the block runs.
                CoroutineScope(Dispatchers.Default).launch {
                    withContext(Dispatchers.Main) {
                        (PrivacyPolicyCoroutine(PrivacyPolicyLoadCoroutine(binding), null) as suspend CoroutineScope.() -> Unit).invoke(this)
                    }
                }
            } catch (e: Exception) { /* do nothing */ }
            return binding.root
        } else {
            val binding: ViewNoInternetBinding = ViewNoInternetBinding.inflate(inflater)
            // Connectivity is read again at click time, because it may have changed since the view
            // was created.
            binding.buttonTryAgain.setOnClickListener {
                // double check internet is switched on
                val connMgr: ConnectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) {
                    // fragment switch attach detach
                    val fragmentTransaction: FragmentTransaction = parentFragmentManager.beginTransaction()
                    // A detach and attach in one transaction destroys and rebuilds this fragment's
                    // view, calling onCreateView again; if the device is still offline, the click
                    // does nothing.
                    fragmentTransaction.detach(this@FragmentSubLegalPrivacyPolicy)
                    fragmentTransaction.attach(this@FragmentSubLegalPrivacyPolicy)
                    fragmentTransaction.commit()
                }
            }
            // Set Text
            binding.pleaseGoOnline.text = getString(R.string.please_go_online_privacy_policy)
            return binding.root
        }
    }
}
