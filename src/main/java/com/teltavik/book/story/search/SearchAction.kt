package com.teltavik.book.story.search

sealed class SearchAction {

    data object GetDefaultData : SearchAction()

    /**
     * Carries the sort type as a plain Int, not as a SearchSortType.
     */
    data class ChangeSort(val sortType: Int) : SearchAction()

    data class Search(val text: String) : SearchAction()

    data object ClearHistoryAction : SearchAction()

    data object SearchMore : SearchAction()

    /** The text now in the search field, typed or cleared; it is not searched. */
    data class InputKeyword(val text: String) : SearchAction()

}
