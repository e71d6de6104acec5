/*
 * Screen state for the downloading list: the books, the next page to request, edit and select-all
 * flags, whether more pages exist, and whether a request is running.
 */
package com.teltavik.book.story.download.fragment.downloading

import com.airbnb.mvrx.MavericksState
import download.DownloadBookItem

data class DownloadingState(
    val books: List<DownloadBookItem> = emptyList(),
    val page: Int = 1,
    val isEdit: Boolean = false,
    val selectAll: Boolean = false,
    val hasMore: Boolean = true,
    val isRequest: Boolean = false
) : MavericksState
