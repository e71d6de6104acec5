/*
 * Callback that downloads the held story through BookDownloadManager, passing true and the
 * fragment's host activity.
 */
package com.teltavik.book.reader.main

import androidx.fragment.app.FragmentActivity
import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.story.export.data.TelraLio

class BookDownloadAction(
    private val story: TelraLio,
    private val fragment: BookReaderFragment
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached when this runs.
        val activity: FragmentActivity = fragment.requireActivity()
        BookDownloadManager.download(story, true, activity)
    }
}
