/*
 * Diff item for the search history row, carrying only whether that row shows an error. One
 * position is kept for it across diffs, and its contents change exactly when isError flips, with
 * no payload.
 */
package com.teltavik.book.story.search

import com.teltavik.book.story.export.data.ItemDiffCallback

/**
 * equals and hashCode use only isError, the same field that areContentsTheSame compares.
 */
class SearchHistoryItem(val isError: Boolean) : ItemDiffCallback {
    /**
     * Another item type yields false through the elvis rather than a cast failure.
     */
    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean = (newItem as? SearchHistoryItem)?.run {
        return@run this.isError == this@SearchHistoryItem.isError
    } ?: false

    /**
     * Any two SearchHistoryItem rows are the same item, so switching isError shows as a content change.
     */
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean = newItem is SearchHistoryItem

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHistoryItem) return false
        return isError == other.isError
    }

    override fun hashCode(): Int {
        return isError.hashCode()
    }

    override fun toString(): String {
        return "SearchHistoryItem(isError=$isError)"
    }
}
