/*
 * Sorts BookTags so that the user's selected tags come first. The operands are swapped: if o1 is
 * selected and o2 is not, which1 is false and which2 is true, so compareValues returns a negative
 * value and o1 leads.
 */
package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.export.data.BookTag
import app.prefs.UserProfileProvider

class RecommendTagComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val which1 = UserProfileProvider().selectedTags.tags.contains((o2 as BookTag).tagId)
        val which2 = UserProfileProvider().selectedTags.tags.contains((o1 as BookTag).tagId)
        return compareValues(
            which1,
            which2
        )
    }
}

/** Orders a book's tags with the user's selected tags first. */
typealias BookTagImpressionComparator = RecommendTagComparator<BookTag>
