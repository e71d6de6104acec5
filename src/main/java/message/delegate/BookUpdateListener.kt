/*
 * Follows the same click path as the new-book handler, but through BookUpdateMessageDelegate's
 * listener.
 */
package message.delegate

import android.view.View
import com.teltavik.book.user.export.data.MessageInfo

/**
 * Click on a book-update message: opens the book's detail page through the fragment listener.
 */
class BookUpdateListener(
    private val messageInfo: MessageInfo,
    private val delegate: BookUpdateMessageDelegate
) : View.OnClickListener {
    override fun onClick(v: View) {
        delegate.listener.navigateTo(BOOK_DETAIL_LINK + messageInfo.bookId)
    }
}

/**
 * The book id is appended as the link's last query value, so id 42 makes it end with
 * extra_book_id=42.
 */
internal const val BOOK_DETAIL_LINK = "ns://teltavik.com/book/detail?extra_book_id="
