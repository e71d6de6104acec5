/*
 * A list row that wraps the whole search history. Any two SearchHistory rows count as the same
 * item, and their contents are equal only when the two lists match in order.
 */
package com.teltavik.book.story.search

import app.book.api.HistoryItem
import com.teltavik.book.story.export.data.ItemDiffCallback

data class SearchHistory(val history: MutableList<HistoryItem>) : ItemDiffCallback {

    /**
     * Returns false for a non-SearchHistory item or for a different size; otherwise it compares
     * entries by index, so [a, b] against [b, a] fails at index 0.
     */
    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean = (newItem as? SearchHistory)?.let {
        if (it.history.size != history.size) {
            return@let false
        }
        for ((index, item) in history.withIndex()) {
            if (item != it.history[index]) {
                return@let false
            }
        }
        return@let true
    } ?: false

    /**
     * Because identity ignores the list, an edited history counts as a content change to one row
     * rather than as a new row.
     */
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean = newItem is SearchHistory

    override fun getChangePayload(newItem: ItemDiffCallback): Any? = null
}
