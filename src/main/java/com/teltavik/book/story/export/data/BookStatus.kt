/*
 * Lists the book states, each tied to a fixed integer status from 1 to 4.
 */
package com.teltavik.book.story.export.data

enum class BookStatus(val status: Int) {
    Review(1),
    ON(2),
    OFF(3),
    END(4)
}
