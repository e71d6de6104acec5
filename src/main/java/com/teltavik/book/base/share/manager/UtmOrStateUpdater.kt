/*
 * Applies one of two updates to the receiver, chosen by mode. Mode 0 sets value as the source on a
 * Google Analytics parameters builder and returns Unit. Any other mode returns a copy of a
 * BookNewState whose lastUpdateBookList comes from value's books. Both casts are unchecked, so a
 * receiver or value of the wrong type throws ClassCastException.
 */
package com.teltavik.book.base.share.manager

import app.book.api.BooksResult
import com.google.firebase.dynamiclinks.DynamicLink
import com.teltavik.book.story.main.home.newtab.BookNewState

class UtmOrStateUpdater(
    private val value: Any?,
    private val mode: Int,
) : Function1<Any?, Any> {

    override fun invoke(receiver: Any?): Any {
        return when (mode) {
            0 -> {
                (receiver as DynamicLink.GoogleAnalyticsParameters.Builder).setSource(value as String?)
                Unit
            }

            else -> {
                // A null result or null book list clears lastUpdateBookList to an empty list.
                val r = (value as BooksResult?)?.books ?: emptyList()
                (receiver as BookNewState).copy(
                    lastUpdateBookList = r
                )
            }
        }
    }
}
