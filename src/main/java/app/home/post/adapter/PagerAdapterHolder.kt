/*
 * Feeds a one-page ViewPager2 with a VideoFragment for one saved post. The post's storage URL and
 * id go in as arguments, and a callback carries the row's long-click handler, view holder and
 * post.
 */
package app.home.post.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.data.posts.DatabasePostItem
import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment

/** A saved-post row's pager: one page playing the post's video. */
class PagerAdapterHolder(
    fragment: Fragment,
    private val element: DatabasePostItem,
    private val clickHandler: ElementLongClickHandler,
    private val viewHolder: ListItemViewHolder
) : FragmentStateAdapter(fragment) {

    /**
     * Always exactly one page, so createFragment ignores its position.
     */
    override fun getItemCount() = 1

    override fun createFragment(position: Int): Fragment = VideoFragment().apply {
        arguments = Bundle().apply {
            putString("storage_url", element.storageUrl)
            putLong("index", element.id)
        }
        callback = PostElementCallback(clickHandler, viewHolder, element)
    }
}
