/*
 * Fills the single group of the date filter menu. It sets the group title from the menu's context,
 * then adds a descending item followed by an ascending item. Each item is a fresh ItemBuilder
 * configured by its own init object before it is appended, so the list always holds descending
 * first and ascending second.
 */
package app.home.post.contextmenu;

import com.aromaticnectarineapps.facebooksaver.R;

import app.common.menu.GroupBuilder;
import app.common.menu.ItemBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Filter by date group chips
 */
public final class DateFilterGroup extends Lambda<Unit> implements Function1<GroupBuilder, Unit> {
    public DateFilterGroup(DateFilterMenu dateFilterMenu) {
        super(1);
        this.parent = dateFilterMenu;
    }

    @Override
    public Unit invoke(GroupBuilder groupBuilder) {
        GroupBuilder groupBuilder1 = groupBuilder;
        Intrinsics.checkNotNullParameter(groupBuilder1, "$receiver");
        // parent.context is the Context the date filter menu was created with, so the title string
        // is resolved through it.
        groupBuilder1.title = this.parent.context.getString(R.string.filter_by_date_full);
        DescendingSortItem descendingSortItem = new DescendingSortItem(this);
        // This check is on an object created on the line above, so it cannot fail.
        Intrinsics.checkParameterIsNotNull(descendingSortItem, "init");
        ItemBuilder itemBuilder = new ItemBuilder();
        descendingSortItem.invoke(itemBuilder);
        // Each builder is appended only after its init has run, so the list never holds an
        // unconfigured item.
        groupBuilder1.items.add(itemBuilder);
        AscendingSortItem ascendingSortItem = new AscendingSortItem(this);
        Intrinsics.checkParameterIsNotNull(ascendingSortItem, "init");
        ItemBuilder itemBuilder2 = new ItemBuilder();
        ascendingSortItem.invoke(itemBuilder2);
        groupBuilder1.items.add(itemBuilder2);
        return Unit.INSTANCE;
    }

    public final DateFilterMenu parent;
}
