/*
 * Holds one inflated grid cell binding and fills it with a post, the cell's current adapter
 * position and the click handler. It then flushes the bindings at once so the cell shows the new
 * values before it is drawn.
 */
package app.home.post.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.posts.DatabasePostItem
import app.ui.binding.ViewHomePostGridItemBinding

class GridItemViewHolder private constructor(val binding: ViewHomePostGridItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DatabasePostItem, gridViewItemClickListener: PositionClickHandler) {
        binding.item = item
        // The position is read when the cell is bound, so it stays fixed until the cell is bound
        // again.
        binding.position = adapterPosition
        binding.clickListener = gridViewItemClickListener
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup): GridItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewHomePostGridItemBinding.inflate(layoutInflater, parent, false)
            return GridItemViewHolder(binding)
        }
    }
}
