/*
 * Click handler for book cells that opens the detail route for the captured book.
 */
package app.ui.adapter

import android.view.View
import com.teltavik.book.story.export.data.TelraLio
import router.ArouterNavigator

/**
 * Click on a book cell: opens the book's detail page. kind tells the lists apart (0 the category
 * book list, 1 the GarnoTro list); both open the same page.
 */
class OpenBookDetailAction(private val book: TelraLio, private val kind: Int) : (View) -> Unit {
    /**
     * Sends only the book id and the parcelable book; unlike gotoBookDetail, no extra_rec_id goes
     * along.
     */
    override fun invoke(view: View) {
        ArouterNavigator.getInstance().build("/book/detail")
            .withString("extra_book_id", book.bookId)
            .withParcelable("extra_book", book)
            .navigation()
    }
}
