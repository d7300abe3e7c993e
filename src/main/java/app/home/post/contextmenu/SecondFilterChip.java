/*
 * Configures the second chip of the main filter section. It sets the home filter chip layout, a
 * FilterLabelBinder created with 1 and this chip, and a click listener created with this chip.
 */
package app.home.post.contextmenu;

import com.aromaticnectarineapps.facebooksaver.R;

import app.common.menu.ChipBuilder;
import unnamed.FilterLabelBinder;
import app.common.ui.ItemClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
        * Second chip of the main filter section
        */
public final class SecondFilterChip extends Lambda<Unit> implements Function1<ChipBuilder, Unit> {
    /**
     * parent gives the binder and listener a path back to the section, and from there to the main
     * filter menu's context, view and view model.
     */
    public SecondFilterChip(MainFilterSection mainFilterSection) {
        super(1);
        this.parent = mainFilterSection;
    }

    @Override
    public Unit invoke(ChipBuilder chipBuilder) {
        ChipBuilder chipBuilder1 = chipBuilder;
        Intrinsics.checkNotNullParameter(chipBuilder1, "$receiver");
        chipBuilder1.layoutRes = R.layout.view_home_filter_chip;
        FilterLabelBinder filterLabelBinder = new FilterLabelBinder(1, this);
        // binder is a non-null property, so null is rejected before assignment; a binder built on
        // the line above always passes.
        Intrinsics.checkParameterIsNotNull(filterLabelBinder, "<set-?>");
        chipBuilder1.binder = filterLabelBinder;
        chipBuilder1.setOnClick(new ItemClickListener(4, this));
        return Unit.INSTANCE;
    }

    public final MainFilterSection parent;
}
