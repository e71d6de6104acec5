package com.teltavik.book.user.export.data

/**
 * Pairs each message status with an integer code, starting with Ready at 0.
 */
enum class MessageStatus(val status: Int) {
    Ready(0),
    Read(1),
    Delete(2),
}
