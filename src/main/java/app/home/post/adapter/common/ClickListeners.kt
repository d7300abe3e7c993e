/*
 * Re-exports the two header listener classes into this package without creating new types.
 */
package app.home.post.adapter.common

/** The header's listeners under the names the adapters use. */
typealias AdapterTypeListener = app.home.post.adapter.AdapterTypeListener
typealias FilterClickListener = app.home.post.adapter.FilterClickListener
