/*
 * Builds the row click handler for the downloading fragment. Outside edit mode a click switches
 * the book between downloading and paused in the download manager. In edit mode it asks the view
 * model to toggle that row's selection.
 */
package com.teltavik.book.story.download.fragment.downloading

import com.teltavik.book.base.BookDownloadManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import download.DownloadAction
import download.DownloadBookItem
import kotlinx.coroutines.Dispatchers

typealias DownloadingItemClick = (Int, DownloadBookItem) -> Unit

fun DownloadingFragment.downloadingClick(): DownloadingItemClick = click@{ position: Int, item: DownloadBookItem ->
    if (position < 0) return@click
    // Edit mode is read from the adapter's current item at that position, while the status and
    // bookId come from the item captured at bind time.
    with(adapter.items[position] as DownloadBookItem) {
        if (!isEditMode) {
            val downloadStatus = item.status
            // toggle between downloading and paused
            val status = if (downloadStatus == BookDownloadManager.DownloadStatus.DOWNLOADING.status) {
                BookDownloadManager.DownloadStatus.PAUSE.status
            } else {
                BookDownloadManager.DownloadStatus.DOWNLOADING.status
            }
            // The status write runs on the IO dispatcher inside the fragment's lifecycle scope.
            lifecycleScope.launch(Dispatchers.IO) {
                BookDownloadManager.updateStatus(status, item.telraLio.bookId)
            }
        } else {
            viewModel.handleAction(DownloadAction.SelectItem(position))
        }
    }
}
