/*
 * Holds the tag row and interested-book list as a single diffable item, plus an error flag for
 * those books. Any two instances are the same item; contents differ on book count, error flag, tag
 * count, tag selection or any bookId at a position.
 */
package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.export.data.ItemDiffCallback

data class TrendingRankData(
    val tags: List<BookTag>,
    val interestedBooks: List<TelraLio>,
    val getInterestedBooksError: Boolean
) : ItemDiffCallback {

    override fun getChangePayload(newItem: ItemDiffCallback): Any? {
        return null
    }

    override fun areItemsTheSame(newItem: ItemDiffCallback) = newItem is TrendingRankData
    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        if (newItem !is TrendingRankData) {
            return false
        }
        //size change
        if (newItem.interestedBooks.size != interestedBooks.size) {
            return false
        }
        // Toggling the error flag alone, with identical books and tags, still reports a change.
        if (newItem.getInterestedBooksError != getInterestedBooksError) {
            return false
        }
        // A tag count change, or a selection flip on the same tag id at the same index, counts as a change.
        if (newItem.tags.size != tags.size) {
            return false
        }
        tags.indices.forEach { index ->
            //tag not change
            if (tags[index].tagId == newItem.tags[index].tagId) {
                //select change
                if (tags[index].selected != newItem.tags[index].selected) {
                    return false
                }
            }
        }
        interestedBooks.indices.forEach { index ->
            if (interestedBooks[index].bookId != newItem.interestedBooks[index].bookId) {
                return false
            }
        }
        return true
    }
}
