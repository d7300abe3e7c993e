package app.home.post.adapter.common

import android.view.View

/** The header's grid/list switch. */
class AdapterTypeListener(@JvmField val listener: () -> Unit)

/** The header's filter button. */
class FilterClickListener(@JvmField val listener: (View) -> Unit)
