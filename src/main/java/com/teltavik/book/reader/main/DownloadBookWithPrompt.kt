/*
 * Same as DownloadBookSilently except the flag passed to BookDownloadManager.downloadBook is true;
 * the activity is resolved only when invoked.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.story.export.data.TelraLio

class DownloadBookWithPrompt(
    private val book: TelraLio,
    private val fragment: BookReaderFragment,
) : Function0<Unit> {
    override fun invoke() {
        BookDownloadManager.downloadBook(book, true, fragment.requireActivity())
    }
}
