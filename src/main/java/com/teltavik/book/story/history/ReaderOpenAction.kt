/*
 * Click handler for a book row: it navigates to /reader/open, passing the book as a parcelable and
 * its bookId as a string extra.
 */
package com.teltavik.book.story.history

import com.teltavik.book.story.export.data.TelraLio
import router.ArouterNavigator

class ReaderOpenAction : Function2<@ParameterName(name = "position") Int, @ParameterName(name = "book") TelraLio, Unit> {
    override fun invoke(position: Int, book: TelraLio) {
        ArouterNavigator.getInstance().build("/reader/open")
            .withParcelable("extra_book", book)
            .withString("extra_booK_id", book.bookId)
            .navigation()
    }
}
