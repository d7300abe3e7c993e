/*
 * Configures the ascending entry of the date filter group. It sets the ascending title and the
 * up-arrow icon on the given ItemBuilder, then attaches a click listener built with this object.
 */
package app.home.post.contextmenu;

import com.aromaticnectarineapps.facebooksaver.R;

import app.common.menu.ItemBuilder;
import app.common.ui.ItemClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
    * Save ascending
     */
public final class AscendingSortItem extends Lambda<Unit> implements Function1<ItemBuilder, Unit> {
    /**
     * parent links back to the group, and through it to the date filter menu's context and view
     * model.
     */
    public AscendingSortItem(DateFilterGroup dateFilterGroup) {
        super(1);
        this.parent = dateFilterGroup;
    }

    @Override
    public Unit invoke(ItemBuilder itemBuilder) {
        ItemBuilder itemBuilder1 = itemBuilder;
        Intrinsics.checkNotNullParameter(itemBuilder1, "$receiver");
        // Only resource ids are stored, so the text and icon are resolved later by whoever renders
        // the item.
        itemBuilder1.titleRes = R.string.save_ascending;
        itemBuilder1.iconRes = R.drawable.ic_arrow_up;
        itemBuilder1.setOnClick(new ItemClickListener(2, this));
        return Unit.INSTANCE;
    }

    public final DateFilterGroup parent;
}
