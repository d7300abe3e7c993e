/*
 * Builds the NavDirections for the preview action. The companion factory wraps the post and the id
 * array in a private class, and that class's getArguments fills a new Bundle on each call. The
 * Bundle's keys must match those the destination reads, and the action id must exist in the
 * navigation graph.
 */
package com.tallalin.android.mediadownloader.home.post

import android.os.Bundle
import androidx.navigation.NavDirections
import app.data.posts.DatabasePostItem
import com.aromaticnectarineapps.facebooksaver.R

/**
 * Navigation from PostFragment in nav_graph_home, as Safe Args writes it: the post preview plays
 * the post's video (arguments storage_url and index) and gets the shown posts' ids.
 */
class PostFragmentDirections private constructor() {
    private class ActionPostFragmentToPostPreview(
        val item: DatabasePostItem,
        val selectedIds: LongArray
    ) : NavDirections {
        override fun getActionId() = R.id.action_postFragment_to_postPreview

        override fun getArguments() = Bundle().apply {
            putString("storage_url", item.storageUrl)
            putLong("index", item.id)
            putLongArray("selected_ids", selectedIds)
        }
    }

    companion object {
        fun actionPostFragmentToPostPreview(item: DatabasePostItem, selectedIds: LongArray): NavDirections =
            ActionPostFragmentToPostPreview(item, selectedIds)
    }
}
