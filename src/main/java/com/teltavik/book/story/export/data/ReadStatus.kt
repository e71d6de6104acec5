/*
 * Maps the read state to its integer code. READ is declared first, so its ordinal 0 differs from
 * its status 1.
 */
package com.teltavik.book.story.export.data

enum class ReadStatus(val status: Int) {
    READ(0x01),
    UNREAD(0x00)
}
