/*
 * Diffs post rows by id for identity and by equality for contents.
 */
package app.home.post.adapter.common

import androidx.recyclerview.widget.DiffUtil

class PostDiffCallback : DiffUtil.ItemCallback<PostDataItem>() {
    override fun areItemsTheSame(oldItem: PostDataItem, newItem: PostDataItem) = oldItem.id == newItem.id

    /**
     * Data-class equality compares the whole wrapped post; the header object equals only itself.
     */
    override fun areContentsTheSame(oldItem: PostDataItem, newItem: PostDataItem) = oldItem == newItem
}
