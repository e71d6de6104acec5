/*
 * Builds a route to /book/detail carrying three extras, keyed extra_book_id, extra_book and
 * extra_rec_id, and navigates immediately.
 */
package app.rank

import com.teltavik.book.story.export.data.TelraLio
import router.ArouterNavigator

/**
 * Opens this book's detail page, passing the book, its id and its recommendation id.
 */
fun TelraLio.gotoBookDetail() {
    ArouterNavigator.build("/book/detail")
        .withString("extra_book_id", bookId)
        .withParcelable("extra_book", this)
        .withString("extra_rec_id", recId)
        .navigation()
}
