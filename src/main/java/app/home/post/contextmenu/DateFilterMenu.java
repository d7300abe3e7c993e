/*
 * Top-level builder for the date filter popup. It picks the menu style from the app theme and adds
 * one group, filled by DateFilterGroup. It keeps the context and view model passed at construction
 * so nested builders can reach them through their parent fields.
 */
package app.home.post.contextmenu;

import android.content.Context;

import com.aromaticnectarineapps.facebooksaver.R;

import app.common.menu.GroupBuilder;
import app.common.menu.MenuBuilder;
import app.config.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.home.post.viewmodel.PostViewModel;

public final class DateFilterMenu extends Lambda<Unit> implements Function1<MenuBuilder, Unit> {
    public DateFilterMenu(Context context, PostViewModel postViewModel) {
        super(1);
        this.context = context;
        this.viewModel = postViewModel;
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
        DateFilterGroup dateFilterGroup = new DateFilterGroup(this);
        Intrinsics.checkParameterIsNotNull(dateFilterGroup, "init");
        GroupBuilder groupBuilder = new GroupBuilder();
        dateFilterGroup.invoke(groupBuilder);
        // The group is fully populated by DateFilterGroup before it is appended to the menu's
        // groups.
        menuBuilder1.groups.add(groupBuilder);
        return Unit.INSTANCE;
    }

    public final Context context;
    public final PostViewModel viewModel;
}
