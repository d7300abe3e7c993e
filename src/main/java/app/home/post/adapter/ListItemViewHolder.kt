package app.home.post.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeContentBinding

/**
 * The selected flag lives on the holder, not the bound item, so it follows the view when rows are
 * recycled.
 */
class ListItemViewHolder(val binding: HomeContentBinding) : RecyclerView.ViewHolder(binding.root) {
    var selected = false
}
