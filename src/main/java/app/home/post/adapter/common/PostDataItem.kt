/*
 * Row model of the post adapters; every row has a stable id for diffing.
 */
package app.home.post.adapter.common

import app.data.posts.DatabasePostItem

/**
 * One row of the post adapters: the header row (filters, grid/list switch) or a saved post.
 */
sealed class PostDataItem {
    abstract val id: Long

    object AdDataItem : PostDataItem() {
        /**
         * Long.MIN_VALUE keeps the header's id apart from every post whose id is not that value,
         * so diffing keeps the header as one row.
         */
        override val id = Long.MIN_VALUE
    }

    data class DatabaseItem(val databaseElement: DatabasePostItem) : PostDataItem() {
        override val id = databaseElement.id

        /** The saved post, as the list adapter reads it. */
        val post get() = databaseElement
    }
}
