/*
 * Deferred action that starts a book download with the flag false. requireActivity throws if the
 * fragment is not attached at the moment it is invoked.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.story.export.data.TelraLio

class DownloadBookSilently(
    private val book: TelraLio,
    private val fragment: BookReaderFragment,
) : Function0<Unit> {
    override fun invoke() {
        BookDownloadManager.downloadBook(book, false, fragment.requireActivity())
    }
}
