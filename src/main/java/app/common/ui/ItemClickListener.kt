/*
 * Turns a sort-menu tap into a view-model call. The owner passed in is cast to the entry type that
 * [kind] expects. The owner's parent's parent then supplies the view model, and for kind 3 it also
 * supplies the view that anchors the date menu.
 */
package app.common.ui

import app.home.post.contextmenu.AscendingSortItem
import app.home.post.contextmenu.DescendingSortItem
import app.home.post.contextmenu.FilterMenuLauncher
import app.home.post.contextmenu.FirstFilterChip
import app.home.post.contextmenu.SecondFilterChip

/**
 * A tap on an entry of the sort menus; [kind] is the entry: 1 newest first, 2 oldest first,
 * 3 "Filter by date" (opens the date menu at the same anchor), 4 "Clear filters" (back to newest
 * first, with the cleared-filters message).
 */
class ItemClickListener(private val kind: Int, private val owner: Any) : () -> Unit {
    override fun invoke() {
        // A kind outside 1..4 does nothing. A kind paired with an owner of another type throws
        // ClassCastException at the cast.
        when (kind) {
            1 -> (owner as DescendingSortItem).parent.parent.viewModel.setOrder("save_desc")
            2 -> (owner as AscendingSortItem).parent.parent.viewModel.setOrder("save_asc")
            3 -> (owner as FirstFilterChip).parent.parent.let { FilterMenuLauncher.instance.showMenu(it.view, it.viewModel) }
            // The order is reset first, then showLoading is raised. The apply result is discarded,
            // so invoke still returns Unit.
            4 -> (owner as SecondFilterChip).parent.parent.viewModel.apply {
                setOrder("save_desc")
                showLoading.value = true
            }
        }
    }
}
