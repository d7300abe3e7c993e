/*
 * Fills the main filter menu's single group. It titles the group from the menu's context and
 * appends two chips, the first and then the second. Each chip is configured on a fresh ChipBuilder
 * before it is added. The chips keep this section as their parent, which is how they reach the
 * menu's context, view and view model.
 */
package app.home.post.contextmenu;

import com.aromaticnectarineapps.facebooksaver.R;

import app.common.menu.ChipBuilder;
import app.common.menu.GroupBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Main two chips group
 */
public final class MainFilterSection extends Lambda<Unit> implements Function1<GroupBuilder, Unit> {
    public MainFilterSection(MainFilterMenu mainFilterMenu) {
        super(1);
        this.parent = mainFilterMenu;
    }

    @Override
    public Unit invoke(GroupBuilder groupBuilder) {
        GroupBuilder groupBuilder1 = groupBuilder;
        Intrinsics.checkNotNullParameter(groupBuilder1, "$receiver");
        // parent.context is the Context the main filter menu was created with.
        groupBuilder1.title = this.parent.context.getString(R.string.filter_section_main_title);
        FirstFilterChip firstFilterChip = new FirstFilterChip(this);
        Intrinsics.checkParameterIsNotNull(firstFilterChip, "init");
        ChipBuilder chipBuilder = new ChipBuilder();
        firstFilterChip.invoke(chipBuilder);
        // The chip is appended only after its init has run, so the first chip always precedes the
        // second in items.
        groupBuilder1.items.add(chipBuilder);
        SecondFilterChip secondFilterChip = new SecondFilterChip(this);
        Intrinsics.checkParameterIsNotNull(secondFilterChip, "init");
        ChipBuilder chipBuilder2 = new ChipBuilder();
        secondFilterChip.invoke(chipBuilder2);
        groupBuilder1.items.add(chipBuilder2);
        return Unit.INSTANCE;
    }

    public final MainFilterMenu parent;
}
