/*
 * Gathers aliases under one object so PostAdapter can reach them through one qualifier. Each alias
 * is the same type as its target, so values pass between both names without conversion.
 */
package app.home.post.adapter.common

/** The adapter's row types and header listeners under the names PostAdapter uses. */
object PostListItems {
    typealias PostDataItem = app.home.post.adapter.common.PostDataItem
    typealias AdDataItem = app.home.post.adapter.common.PostDataItem.AdDataItem
    typealias DatabaseItem = app.home.post.adapter.common.PostDataItem.DatabaseItem
    typealias PostDiffCallback = app.home.post.adapter.common.PostDiffCallback
    typealias AdapterTypeListener = app.home.post.adapter.AdapterTypeListener
    typealias FilterClickListener = app.home.post.adapter.FilterClickListener
}
