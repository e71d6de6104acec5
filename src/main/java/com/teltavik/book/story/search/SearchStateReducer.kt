package com.teltavik.book.story.search

/**
 * Maps a sort index to currentChooseSortType; an id matching no SearchSortType entry selects ALL.
 */
class SearchStateReducer(private val id: Int) :
    (SearchState) -> SearchState {
    // Unknown sort indexes fall back to ALL.
    override fun invoke(it: SearchState) = it.copy(
        currentChooseSortType = SearchSortType.entries.find { sort ->
            sort.index == id
        } ?: SearchSortType.ALL
    )
}
