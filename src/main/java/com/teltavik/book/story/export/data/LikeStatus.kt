/*
 * Maps the liked state to its integer code: 0 for unliked, 1 for liked.
 */
package com.teltavik.book.story.export.data

enum class LikeStatus(val status: Int) {
    UNLIKED(0x00),
    LIKED(0x01)
}
