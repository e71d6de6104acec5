/*
 * Diff item for the weekly ranking row, holding its books. It follows RecommendBooks exactly: one
 * row per type, contents equal only when both lists have the same length and the same bookId at
 * each index, and no payload.
 */
package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.ItemDiffCallback

data class WeeklyRankItem(
    val books: List<TelraLio>,
) : ItemDiffCallback {

    override fun getChangePayload(newItem: ItemDiffCallback): Any? {
        return null
    }

    /**
     * Type alone is the identity, so any two instances are the same row.
     */
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        return newItem is WeeklyRankItem
    }

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        if (newItem !is WeeklyRankItem) {
            return false
        }
        //size change
        if (newItem.books.size != books.size) {
            // Example: 10 books against 9 returns false before any id is read.
            return false
        }
        // Compared by bookId in order; same ids in a new order count as a change.
        books.indices.forEach { index ->
            if (books[index].bookId != newItem.books[index].bookId) {
                return false
            }
        }
        return true
    }

}
