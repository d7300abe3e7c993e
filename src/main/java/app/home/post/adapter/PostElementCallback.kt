package app.home.post.adapter

import app.data.posts.DatabasePostItem
import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment

/** What a row's video page needs to quick-save its post on a double tap. */
class PostElementCallback(
    val clickHandler: ElementLongClickHandler,
    val viewHolder: ListItemViewHolder,
    val element: DatabasePostItem
) : VideoFragment.PlaybackCallback
