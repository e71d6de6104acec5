/*
 * Singleton row of the search list with no data of its own: a diff keeps only its position, and
 * its payload is null.
 */
package com.teltavik.book.story.search

import com.teltavik.book.story.export.data.ItemDiffCallback

object SearchSortItem : ItemDiffCallback {

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean = true

    /**
     * Matches only itself, and its contents always compare equal, so a diff never marks it
     * changed.
     */
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean =
        newItem is SearchSortItem

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null

}
