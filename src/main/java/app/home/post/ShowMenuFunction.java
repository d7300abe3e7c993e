/*
 * One-argument callback that shows the main filter popup menu anchored on the tapped view of the
 * post grid. It builds a MainFilterMenu from the view's context, the view and the post view model,
 * turns it into a PopupMenu through MenuFactory, and shows it at that view.
 */
package app.home.post;

import android.content.Context;
import android.view.View;

import com.tallalin.android.mediadownloader.home.post.PostGridFragment;

import app.home.post.contextmenu.MainFilterMenu;
import app.home.post.viewmodel.PostViewModel;

public final class ShowMenuFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final PostGridFragment fragment;

    public ShowMenuFunction(PostGridFragment postGridFragment) {
        super(1);
        this.fragment = postGridFragment;
    }

    @Override
    public kotlin.Unit invoke(View obj) {
        View view = (View) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        PostViewModel postViewModel = PostGridFragment.getViewModel(this.fragment);
        // If the view model field was never set, no menu is built and the uninitialized-property
        // exception is thrown instead.
        if (postViewModel != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postViewModel, "homeViewModel");
            Context context = view.getContext();
            app.common.menu.PopupMenu menu = app.common.menu.MenuFactory.build(new MainFilterMenu(context, view, postViewModel));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            menu.show(context, view);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homePostViewModel");
        throw null;
    }
}
