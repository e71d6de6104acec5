/*
 * When invoked, starts BookDownloadManager's download of the book with the fragment's activity;
 * requireActivity throws IllegalStateException if the fragment is detached.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.story.export.data.TelraLio

/** The pay prompt's name for the silent download. */
typealias BookDownloadStartAction = DownloadBookTask

class DownloadBookTask(val book: TelraLio, val fragment: BookReaderFragment) : () -> Unit {
  override fun invoke() {
    BookDownloadManager
        .download(
            book,
            false,
            fragment.requireActivity())
  }
}
