package app.home.post;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.aromaticnectarineapps.facebooksaver.R;
import com.tallalin.android.mediadownloader.home.post.PostGridFragment;

import app.home.post.viewmodel.PostViewModel;

public final class NavigateToPositionFunction extends l0.x.c.l implements l0.x.b.b<Integer, l0.r> {
    public final PostGridFragment fragment;

    public NavigateToPositionFunction(PostGridFragment postGridFragment) {
        super(1);
        this.fragment = postGridFragment;
    }

    @Override
    public Object f(Object obj) {
        int intValue = ((Number) obj).intValue();
        NavController navController = i0.o.a.e(this.fragment.C0(), R.id.nav_host_post_content);
        l0.x.c.k.d(navController, "Navigation.findNavContro…id.nav_host_post_content)");
        Bundle bundle = new Bundle();
        // The tapped index becomes the list's "position" argument, the same key
        // NavigateToListFunction sets to 0.
        bundle.putInt("position", intValue);
        navController.h(R.id.action_postGridFragment_to_postListFragment, bundle, null);
        PostViewModel postViewModel = this.fragment.homePostViewModel;
        // If homePostViewModel is missing, navigation has already happened and this call never
        // returns normally.
        if (postViewModel != null) {
            postViewModel.listOpened.call();
            return l0.r.a;
        }
        l0.x.c.k.k("homePostViewModel");
        throw null;
    }
}
