/*
 * Top-level builder for the main filter popup opened from the post list. It chooses the menu style
 * from the app theme and adds one group, filled by MainFilterSection. It stores the context,
 * anchor view and view model from its constructor so the nested section and chips can reach them
 * through their parent fields.
 */
package app.home.post.contextmenu;

import android.content.Context;
import android.view.View;

import com.aromaticnectarineapps.facebooksaver.R;

import app.common.menu.GroupBuilder;
import app.common.menu.MenuBuilder;
import app.config.AppConfig;
import app.home.post.viewmodel.PostViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Main filter menu showing the main filter chips
 */
public final class MainFilterMenu extends Lambda<Unit> implements Function1<MenuBuilder, Unit> {
    public MainFilterMenu(Context context, View view, PostViewModel PostViewModel) {
        super(1);
        this.context = context;
        this.view = view;
        this.viewModel = PostViewModel;
    }

    @Override
    public Unit invoke(MenuBuilder menuBuilder) {
        MenuBuilder menuBuilder1 = menuBuilder;
        Intrinsics.checkNotNullParameter(menuBuilder1, "$receiver");
        // Only a theme value of 1 switches to the dark AMOLED menu style; for any other value the
        // builder's style is left as it was.
        if (AppConfig.theme == 1) {
            menuBuilder1.style = R.style.Widget_MPM_Menu_Dark_Amoled;
        }
        MainFilterSection mainFilterSection = new MainFilterSection(this);
        Intrinsics.checkParameterIsNotNull(mainFilterSection, "init");
        GroupBuilder groupBuilder = new GroupBuilder();
        mainFilterSection.invoke(groupBuilder);
        // The group is fully populated by MainFilterSection before it is appended, so the menu
        // holds a single finished group.
        menuBuilder1.groups.add(groupBuilder);
        return Unit.INSTANCE;
    }

    public final Context context;
    public final View view;
    public final PostViewModel viewModel;
}
