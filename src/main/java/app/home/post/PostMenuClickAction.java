/*
 * Opens the main filter popup when the post list's filter control is clicked. It reads the
 * fragment's view model, builds a MainFilterMenu with the clicked view's context, and shows the
 * popup anchored at that view.
 */
package app.home.post;

import android.content.Context;
import android.view.View;

import com.tallalin.android.mediadownloader.home.post.PostListFragment;

import app.home.post.contextmenu.MainFilterMenu;
import app.home.post.viewmodel.PostViewModel;
import app.common.menu.MenuFactory;
import app.common.menu.PopupMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostMenuClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public PostMenuClickAction(PostListFragment postListFragment) {
        super(1);
        this.fragment = postListFragment;
    }

    @Override
    public Unit invoke(View view) {
        View view1 = view;
        Intrinsics.checkNotNullParameter(view1, "view");
        // The view model is looked up at click time through the fragment's static accessor; this
        // action stores only the fragment.
        PostViewModel viewModel = PostListFragment.getViewModel(fragment);
        Intrinsics.checkNotNullParameter(view1, "view");
        Intrinsics.checkNotNullParameter(viewModel, "homeViewModel");
        Context context = view1.getContext();
        // The whole menu is built before show is called, and show is given the view's context,
        // which must not be null.
        PopupMenu popup = MenuFactory.build(new MainFilterMenu(context, view1, viewModel));
        Intrinsics.checkNotNullExpressionValue(context, "context");
        popup.show(context, view1);
        return Unit.INSTANCE;
    }

    public final PostListFragment fragment;
}
