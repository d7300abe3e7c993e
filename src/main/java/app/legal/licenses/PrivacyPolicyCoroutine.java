/*
 * Sets up the WebView in the privacy policy binding and loads the policy page into it. The binding
 * comes from the holder's captured element, which must be a PrivacyPolicyBinding. The view gets a
 * vertical scroll bar but no horizontal one, DOM storage and JavaScript are switched on, and
 * scripts may open windows on their own. Only after that is the page loaded, with AppConfig.theme
 * picking between two addresses. invoke and create each build a fresh instance around the
 * completion, and invoke runs the body at once.
 */
package app.legal.licenses;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.config.AppConfig;
import app.ui.binding.PrivacyPolicyBinding;

import com.tallalin.android.mediadownloader.legal.sub.PrivacyPolicyLoadCoroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.tallalin.android.mediadownloader.legal.sub.FragmentSubLegalPrivacyPolicy$onCreateView$1$1",
        f = "FragmentSubLegalPrivacyPolicy.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PrivacyPolicyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PrivacyPolicyLoadCoroutine holder;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PrivacyPolicyCoroutine(holder, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        PrivacyPolicyCoroutine coroutine = new PrivacyPolicyCoroutine(holder, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        WebView webView = ((PrivacyPolicyBinding)holder.capturedHolder.element).webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
        webView.setVerticalScrollBarEnabled(true);
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        settings.setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        // JavaScript and DOM storage are turned on before loadUrl, so the page's scripts run from
        // the first load.
        settings.setJavaScriptEnabled(true);

        settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // a default WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // theme 1 selects the first address; any other value, e.g. 0, selects the second.
        webView.loadUrl(AppConfig.theme == 1 ? "https://www.policy-site.example/privacy_policy/AMOLED.html" : "https://www.policy-site.example/privacy_policy/Light.html");
        return Unit.INSTANCE;
    }

    public PrivacyPolicyCoroutine(PrivacyPolicyLoadCoroutine holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }
}
