/*
 * Lists the four main tabs: home, classification, bookshelf and mine.
 */
package com.teltavik.book.base.tab

enum class ETab {
    HOME, CLASSIFICATION, BOOKSHELF, MINE
}
