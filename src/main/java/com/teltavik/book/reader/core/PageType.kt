/*
 * Kinds of page the reader can lay out.
 */
package com.teltavik.book.reader.core

/**
 * What a reader page shows: chapter text, the book cover, or the trailer after the last chapter.
 */
enum class PageType {
    TEXT,
    COVER,
    TRAILER,
}
