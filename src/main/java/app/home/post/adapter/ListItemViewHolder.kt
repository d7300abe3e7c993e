/*
 * Binds one post to a list row. It sets the post, its download, menu, long-click, open, save and
 * remove handlers, and a pager adapter built from the fragment, the post and this holder, then
 * flushes the bindings at once.
 */
package app.home.post.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.posts.DatabasePostItem
import app.ui.binding.HomeContentBinding
import com.aromaticnectarineapps.facebooksaver.R

class ListItemViewHolder(val binding: HomeContentBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Selection flag for this row; the holder passes itself to PagerAdapterHolder, which can read
     * and change this public field.
     */
    var selected = false

    fun bind(
        post: DatabasePostItem,
        downloadHandler: DownloadHandler,
        contextMenuClickListener: ContextMenuClickListener,
        fragment: Fragment,
        longClickHandler: ElementLongClickHandler,
        openHandler: OpenHandler,
        deleteClickListener: DeleteClickListener,
        removeHandler: RemoveHandler
    ) {
        binding.setElement(post)
        binding.downloadHandler = downloadHandler
        binding.elementHandler = contextMenuClickListener
        binding.longClickHandler = longClickHandler
        binding.setOpenHandler(openHandler)
        // The delete listener goes into the layout's save-handler slot.
        binding.setSaveHandler(deleteClickListener)
        binding.setRemoveHandler(removeHandler)
        // A new pager adapter is built on every bind, so a recycled row never keeps the previous
        // post's pages.
        binding.setPagerAdapter(PagerAdapterHolder(fragment, post, longClickHandler, this))
        binding.executePendingBindings()
    }

    companion object {
        /**
         * The row is inflated without attaching it to the parent, because RecyclerView attaches
         * rows itself.
         */
        fun create(parent: ViewGroup): ListItemViewHolder = ListItemViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_home_post_list_item, parent, false)
        )
    }
}
