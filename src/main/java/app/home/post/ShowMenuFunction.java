package app.home.post;

import android.content.Context;
import android.view.View;

import com.tallalin.android.mediadownloader.home.post.PostGridFragment;

import app.home.post.contextmenu.MainFilterMenu;
import app.home.post.viewmodel.PostViewModel;

public final class ShowMenuFunction extends l0.x.c.l implements l0.x.b.b<View, l0.r> {
    public final PostGridFragment fragment;

    public ShowMenuFunction(PostGridFragment postGridFragment) {
        super(1);
        this.fragment = postGridFragment;
    }

    @Override
    public Object f(Object obj) {
        View view = (View) obj;
        l0.x.c.k.e(view, "view");
        PostViewModel postViewModel = this.fragment.homePostViewModel;
        // Without homePostViewModel no menu is built and the call never returns normally.
        if (postViewModel != null) {
            l0.x.c.k.e(view, "view");
            l0.x.c.k.e(postViewModel, "homeViewModel");
            Context context = view.getContext();
            // The menu wraps a MainFilterMenu for this view and view model, then is shown from the
            // same context and view.
            j0.d.a.a.e menu = j0.c.a.b.a(new MainFilterMenu(context, view, postViewModel));
            l0.x.c.k.d(context, "context");
            menu.a(context, view);
            return l0.r.a;
        }
        l0.x.c.k.k("homePostViewModel");
        throw null;
    }
}
