/*
 * Message-list row for a text message, compared and hashed by its optional MessageInfo so that
 * list diffing can match it.
 */
package app.message

import com.teltavik.book.user.export.data.MessageInfo

class TextMessageItem(
    val messageInfo: MessageInfo? = null,
) : MessageItem() {
    /**
     * Equal only to another TextMessageItem with equal messageInfo; two null messageInfo
     * values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMessageItem) return false

        if (messageInfo != other.messageInfo) return false

        return true
    }

    /**
     * A null messageInfo hashes to 0, matching equals.
     */
    override fun hashCode(): Int {
        // Equal items share a hash, but a NewBookMessageItem or BookUpdateMessageItem with the
        // same info gets that hash too.
        return messageInfo?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TextMessageItem(messageInfo=$messageInfo)"
    }
}
