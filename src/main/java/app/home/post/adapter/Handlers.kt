/*
 * Defines the click contracts of the saved-post rows and the header, and the small holders that
 * carry them into data binding layouts. Each holder wraps one listener in a public field that the
 * layout expressions read. OnClick, OnLongClick and OnSwitch are fun interfaces, so callers can
 * pass lambdas. Only ElementLongClickHandler adds a method, and it forwards straight to its
 * listener.
 */
package app.home.post.adapter

import android.view.View
import app.data.posts.DatabasePostItem

/** What a click hands its value to (the bindings call onClick). */
fun interface OnClick<T> {
    /**
     * T is the value each holder fixes: a link string, a post, a view or a grid position.
     */
    fun onClick(value: T)
}

/** A saved-post row's name: opens the post's link. */
class DownloadHandler(@JvmField val listener: OnClick<String>)

/** A saved-post row's menu icon: opens the post's context menu. */
class ContextMenuClickListener(@JvmField val listener: OnClick<DatabasePostItem>)

/** A saved-post row's open icon: opens the post's preview. */
class OpenHandler(@JvmField val listener: OnClick<DatabasePostItem>)

/** A saved-post row's delete icon. */
class DeleteClickListener(@JvmField val listener: OnClick<DatabasePostItem>)

/** A saved-post row's remove icon. */
class RemoveHandler(@JvmField val listener: OnClick<DatabasePostItem>)

/** What a long click or quick save hands its view and post to. */
fun interface OnLongClick {
    fun onLongClick(view: View, element: DatabasePostItem)
}

/** A saved-post row's quick-save icon (and a double tap on its video). */
class ElementLongClickHandler(@JvmField val listener: OnLongClick) {
    fun checkElement(view: View, element: DatabasePostItem) = listener.onLongClick(view, element)
}

/** What the header's grid/list switch calls. */
fun interface OnSwitch {
    fun onClick()
}

/** The header's grid/list switch. */
class AdapterTypeListener(@JvmField val listener: OnSwitch)

/** The header's filter button. */
class FilterClickListener(@JvmField val listener: OnClick<View>)
