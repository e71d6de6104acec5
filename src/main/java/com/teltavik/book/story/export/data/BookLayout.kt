package com.teltavik.book.story.export.data

/**
 * Layout used to show a book, identified by its [type].
 */
enum class BookLayout(val type: Int) {
    /**
     * type values 1 to 4 are the stored layout codes; do not renumber them.
     */
    ONLY_TITLE_LAYOUT(1),
    RIGHT_SMALL_IMAGE_TITLE_LAYOUT(2),
    LEFT_SMALL_IMAGE_TITLE_LAYOUT(3),
    BIG_IMAGE_TITLE_LAYOUT(4)
}
