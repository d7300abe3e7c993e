/*
 * No-argument callback that closes the post list screen. It pops the post navigation back stack,
 * broadcasts "release_sound" within the app, and disables the fragment's back-press callback.
 */
package app.home.post;

import android.content.Intent;

import androidx.navigation.NavController;

import com.aromaticnectarineapps.facebooksaver.R;
import com.tallalin.android.mediadownloader.home.post.PostListFragment;

public final class ReleaseAndDismissFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final PostListFragment fragment;

    public ReleaseAndDismissFunction(PostListFragment postListFragment) {
        super(0);
        this.fragment = postListFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        NavController navController = androidx.navigation.Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_post_content);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavContro…id.nav_host_post_content)");
        // The order is navController.popBackStack(), then the "release_sound" intent, then clearing
        // callback.a.
        navController.popBackStack();
        // LocalBroadcastManager delivers only to receivers registered with it in this process, and
        // the intent carries no extras.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.fragment.requireContext()).sendBroadcast(new Intent("release_sound"));
        androidx.activity.OnBackPressedCallback callback = PostListFragment.getCallback(this.fragment);
        if (callback != null) {
            // Disabling the callback lets later back presses go to the default handling. If the
            // callback was never set, the pop and the broadcast have already happened when the
            // exception is thrown.
            callback.setEnabled(false);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
        throw null;
    }
}
