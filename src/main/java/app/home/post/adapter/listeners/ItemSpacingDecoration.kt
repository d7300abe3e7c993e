/*
 * Adds a bottom gap under every list row, sized once from dp.
 */
package app.home.post.adapter.listeners

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves 8dp under each row of the list. */
class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Converts dp to pixels and truncates the result. At density 2.75, 8 dp is 22 px; at density
     * 1.5 it is 12 px.
     */
    private val spacing = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, spacing)
    }
}
