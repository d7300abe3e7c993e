/*
 * Re-exports the two header listener classes for fragment code without creating new types.
 */
package app.home.post.adapter.listeners

/** The header's listeners under the names the fragments use. */
typealias AdapterTypeListener = app.home.post.adapter.AdapterTypeListener
typealias FilterClickListener = app.home.post.adapter.FilterClickListener
