package com.teltavik.book.user.export.data

/**
 * Maps each message type to an integer code; the constants are not listed in code order.
 */
enum class MessageType(val type: Int) {
    All(0),
    NEW_BOOK(16),
    NEW_CHAPTER(17),
    CUSTOM_RECOMMEND(18),
    COIN_ARRIVED(15),
    CHAPTER_REPORTED(13)
}
