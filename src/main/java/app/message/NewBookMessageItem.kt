/*
 * Message-list row announcing a new book; its identity and hash come only from its optional
 * MessageInfo.
 */
package app.message

import com.teltavik.book.user.export.data.MessageInfo

class NewBookMessageItem(
    val messageInfo: MessageInfo? = null,
) : MessageItem() {
    /**
     * Equal only to another NewBookMessageItem with equal messageInfo; two null messageInfo
     * values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The subclass check comes first: a TextMessageItem or BookUpdateMessageItem with the same
        // messageInfo is still not equal.
        if (other !is NewBookMessageItem) return false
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
        return "NewBookMessageItem(messageInfo=$messageInfo)"
    }
}
