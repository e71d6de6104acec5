/*
 * Message-list row for a book update, carrying an optional MessageInfo that alone decides equality
 * and hashing.
 */
package app.message

import com.teltavik.book.user.export.data.MessageInfo

class BookUpdateMessageItem(
    val messageInfo: MessageInfo? = null,
) : MessageItem() {
    /**
     * Equality depends only on type and messageInfo, so null-wrapping items all match each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rows of another MessageItem subclass never match, even when they hold the same
        // messageInfo, so a diff treats them as different rows.
        if (other !is BookUpdateMessageItem) return false

        if (messageInfo != other.messageInfo) return false

        return true
    }

    /**
     * A null messageInfo hashes to 0, matching equals.
     */
    override fun hashCode(): Int {
        return messageInfo?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BookUpdateMessageItem(messageInfo=$messageInfo)"
    }
}
