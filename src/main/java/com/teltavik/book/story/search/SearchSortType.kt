/*
 * Lists three search sort orders, each with an Int index from 0 to 2.
 */
package com.teltavik.book.story.search

enum class SearchSortType(val index: Int) {
    ALL(0),
    POPULAR(1),
    TIME(2);

    companion object
}
