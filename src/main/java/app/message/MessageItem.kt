package app.message

/**
 * Base of the rows in the message list; MessageItemDiffCallback compares rows with equals, which
 * each kind of row defines.
 */
abstract class MessageItem
