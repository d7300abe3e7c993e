/*
 * Shows the date filter popup anchored at a given view. It builds the popup from DateFilterMenu
 * using the view's context and the supplied view model.
 */
package app.home.post.contextmenu;

import android.content.Context;
import android.view.View;

import app.common.menu.MenuFactory;
import app.common.menu.PopupMenu;
import app.home.post.viewmodel.PostViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton utility class for showing the date filter menu.
 */
public final class FilterMenuLauncher {

    /**
     * Created eagerly in the static initializer, so the one shared instance exists as soon as the
     * class is loaded.
     */
    public static final FilterMenuLauncher instance;

    static {
        FilterMenuLauncher launcher = new FilterMenuLauncher();
        instance = launcher;
    }

    public final void showMenu(View view, PostViewModel homeViewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(homeViewModel, "homeViewModel");
        Context context = view.getContext();
        PopupMenu popup = MenuFactory.build(new DateFilterMenu(context, homeViewModel));
        // The menu was already built with this context; the check only guards the show call.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        popup.show(context, view);
    }
}
