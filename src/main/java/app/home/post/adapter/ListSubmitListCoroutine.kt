/*
 * Builds the list adapter's list with the ad header always first and each post after it wrapped as
 * a database item, then submits that list on the main thread. A null list still yields a list
 * holding only the header. The class wraps that work as a coroutine body.
 */
package app.home.post.adapter

import app.data.posts.DatabasePostItem
import app.home.post.adapter.common.PostDataItem.AdDataItem
import app.home.post.adapter.common.PostDataItem.DatabaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PostListAdapter.addHeaderAndSubmitList(list: List<DatabasePostItem>?) {
    val item = AdDataItem
    val adItems = if (list == null) {
        listOf(item)
    } else {
        listOf(item) + list.map { DatabaseItem(it) }
    }
    // submitList is called on Main, since the work can be launched from a background scope.
    withContext(Dispatchers.Main) {
        submitList(adItems)
    }
}

/**
 * [addHeaderAndSubmitList] as the coroutine body FileListObserver launches in the adapter's scope.
 */
class ListSubmitListCoroutine(
    private val adapter: PostAdapter,
    private val list: List<DatabasePostItem>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = adapter.addHeaderAndSubmitList(list)
}
