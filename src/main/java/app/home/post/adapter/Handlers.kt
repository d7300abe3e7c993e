package app.home.post.adapter

import android.view.View
import app.data.posts.DatabasePostItem

/** A saved-post row's name: opens the post's link. */
class DownloadHandler(@JvmField val listener: (String) -> Unit)

/** A saved-post row's menu icon: opens the post's context menu. */
class ContextMenuClickListener(@JvmField val listener: (DatabasePostItem) -> Unit)

/** A saved-post row's open icon: opens the post's preview. */
class OpenHandler(@JvmField val listener: (DatabasePostItem) -> Unit)

/** A saved-post row's delete icon. */
class DeleteClickListener(@JvmField val listener: (DatabasePostItem) -> Unit)

/** A saved-post row's remove icon. */
class RemoveHandler(@JvmField val listener: (DatabasePostItem) -> Unit)

/** A saved-post row's quick-save icon (and a double tap on its video). */
class ElementLongClickHandler(@JvmField val listener: (View, DatabasePostItem) -> Unit) {
    fun checkElement(view: View, element: DatabasePostItem) = listener(view, element)
}
