package app.home.post;

import android.content.Intent;

import androidx.navigation.NavController;

import com.aromaticnectarineapps.facebooksaver.R;
import com.tallalin.android.mediadownloader.home.post.PostListFragment;

public final class ReleaseAndDismissFunction extends l0.x.c.l implements l0.x.b.a<l0.r> {
    public final PostListFragment fragment;

    public ReleaseAndDismissFunction(PostListFragment postListFragment) {
        super(0);
        this.fragment = postListFragment;
    }

    @Override
    public Object a() {
        NavController navController = i0.o.a.e(this.fragment.C0(), R.id.nav_host_post_content);
        l0.x.c.k.d(navController, "Navigation.findNavContro…id.nav_host_post_content)");
        // The order is navController.j(), then the "release_sound" intent, then clearing
        // callback.a.
        navController.j();
        i0.t.a.d.a(this.fragment.E0()).c(new Intent("release_sound"));
        i0.a.d callback = this.fragment.callback;
        // A missing callback fails only after the navigation and the broadcast have already run.
        if (callback != null) {
            callback.a = false;
            return l0.r.a;
        }
        l0.x.c.k.k("callback");
        throw null;
    }
}
