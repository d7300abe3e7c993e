/*
 * One-argument callback that opens the post list screen at a given position and then tells the
 * post view model that the list was opened. It uses the same navigation action as
 * NavigateToListFunction but puts the received position in the "position" argument.
 */
package app.home.post;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.aromaticnectarineapps.facebooksaver.R;
import com.tallalin.android.mediadownloader.home.post.PostGridFragment;

import app.home.post.viewmodel.PostViewModel;

public final class NavigateToPositionFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final PostGridFragment fragment;

    public NavigateToPositionFunction(PostGridFragment postGridFragment) {
        super(1);
        this.fragment = postGridFragment;
    }

    @Override
    public kotlin.Unit invoke(Integer obj) {
        // A null position throws on unboxing before any navigation happens.
        int intValue = ((Number) obj).intValue();
        NavController navController = androidx.navigation.Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_post_content);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavContro…id.nav_host_post_content)");
        Bundle bundle = new Bundle();
        bundle.putInt("position", intValue);
        navController.navigate(R.id.action_postGridFragment_to_postListFragment, bundle, null);
        // The listOpened event fires only after navigate returns. If the view model field is not
        // yet set, the navigation has already happened when the uninitialized-property exception
        // is thrown.
        PostViewModel postViewModel = PostGridFragment.getViewModel(this.fragment);
        if (postViewModel != null) {
            postViewModel.listOpened.call();
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homePostViewModel");
        throw null;
    }
}
