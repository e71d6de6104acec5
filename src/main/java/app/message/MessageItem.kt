package app.message

/**
 * One row of the message list; the subclasses compare by their message info.
 */
abstract class MessageItem
