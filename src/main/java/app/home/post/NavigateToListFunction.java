package app.home.post;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.aromaticnectarineapps.facebooksaver.R;
import com.tallalin.android.mediadownloader.home.post.PostGridFragment;

public final class NavigateToListFunction extends l0.x.c.l implements l0.x.b.a<l0.r> {
    public final PostGridFragment fragment;

    public NavigateToListFunction(PostGridFragment postGridFragment) {
        super(0);
        this.fragment = postGridFragment;
    }

    @Override
    public Object a() {
        NavController navController = i0.o.a.e(this.fragment.C0(), R.id.nav_host_post_content);
        l0.x.c.k.d(navController, "Navigation.findNavContro…id.nav_host_post_content)");
        Bundle bundle = new Bundle();
        // Always opens the list at its first item. Unlike NavigateToPositionFunction, listOpened
        // is not called.
        bundle.putInt("position", 0);
        navController.h(R.id.action_postGridFragment_to_postListFragment, bundle, null);
        return l0.r.a;
    }
}
