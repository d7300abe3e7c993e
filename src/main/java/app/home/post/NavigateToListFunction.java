/*
 * No-argument callback that, from the post grid screen, navigates the post content host to the
 * list screen, opened at its first item.
 */
package app.home.post;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.aromaticnectarineapps.facebooksaver.R;
import com.tallalin.android.mediadownloader.home.post.PostGridFragment;

public final class NavigateToListFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final PostGridFragment fragment;

    public NavigateToListFunction(PostGridFragment postGridFragment) {
        super(0);
        this.fragment = postGridFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        // The controller is found through the activity's nav_host_post_content container, and
        // requireActivity throws if the fragment is not attached.
        NavController navController = androidx.navigation.Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_post_content);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavContro…id.nav_host_post_content)");
        Bundle bundle = new Bundle();
        // Position 0 is fixed here, while NavigateToPositionFunction passes the chosen one.
        bundle.putInt("position", 0);
        navController.navigate(R.id.action_postGridFragment_to_postListFragment, bundle, null);
        return kotlin.Unit.INSTANCE;
    }
}
