/*
 * Pairs the privacy page's scroll root with its web view. Nothing is looked up here, so both
 * fields hold whatever the caller passes, null included.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/fragment_legal_sub_privacy_policy (Kotlin code names it
 * FragmentLegalSubPrivacyPolicyBinding). FragmentSubLegalPrivacyPolicy builds it from the views it
 * looked up, so the constructor is public.
 */
public final class PrivacyPolicyBinding implements ViewBinding {
    private final ScrollView rootView;
    public final WebView webView;

    public PrivacyPolicyBinding(ScrollView rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
