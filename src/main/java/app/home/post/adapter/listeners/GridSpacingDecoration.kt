/*
 * Pads every grid cell on all four sides by a fixed number of pixels.
 */
package app.home.post.adapter.listeners

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacing] pixels round each grid cell. */
class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring cells each add their own padding, so the gap between two cells is twice
        // spacing: 8 px gives 16 px.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
