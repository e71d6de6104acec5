/*
 * Maps the rating state to its integer code: 0 for unrated, 1 for rated.
 */
package com.teltavik.book.story.export.data

enum class RatingStatus(val status: Int) {
    UNRATED(0x00),
    RATED(0x01)
}
