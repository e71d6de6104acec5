/*
 * When clicked, builds the detail link from the message's book id and passes it to the delegate's
 * listener, which is read at click time.
 */
package message.delegate

import android.view.View
import com.teltavik.book.user.export.data.MessageInfo

/**
 * Click on a new-book message: opens the book's detail page through the fragment listener.
 */
class BookDetailState(
    private val messageInfo: MessageInfo,
    private val delegate: NewBookMessageDelegate
) : View.OnClickListener {
    override fun onClick(v: View) {
        delegate.listener.navigateTo(BOOK_DETAIL_LINK + messageInfo.bookId)
    }
}
