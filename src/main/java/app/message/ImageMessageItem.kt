/*
 * Message-list row for an image, with no data of its own.
 */
package app.message

class ImageMessageItem(): MessageItem() {

    // Carries no message info, so every instance is equal to every other
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ImageMessageItem) return false

        return true
    }

    /**
     * A constant zero keeps hashCode consistent with equals, where all instances match.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        // The text always shows messageInfo=null, since this class has no such field.
        return "ImageMessageItem(messageInfo=null)"
    }
}
