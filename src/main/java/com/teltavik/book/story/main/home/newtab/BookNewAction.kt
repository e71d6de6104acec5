/*
 * Actions passed to BookNewViewModel.onAction; the fragment sends RefreshAction(false) for its
 * first load and GetMoreBook when the list asks for more.
 */
package com.teltavik.book.story.main.home.newtab

/**
 * Requests the "new" home tab sends to its view model.
 */
sealed class BookNewAction {
    /** Reloads the tab; a manual refresh fetches from the network even after showing the cache. */
    data class RefreshAction(val manual: Boolean = true) : BookNewAction()

    /** Loads the next page of the latest-update list. */
    data object GetMoreBook : BookNewAction()

    /** Reloads only when the last load failed. */
    data object CheckPreload : BookNewAction()

    data object GetAds : BookNewAction()
}
