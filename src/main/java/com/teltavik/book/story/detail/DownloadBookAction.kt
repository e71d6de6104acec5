/*
 * Function object that, when invoked, starts downloading the given book with the fragment's
 * activity. requireActivity throws if the fragment is detached.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.story.export.data.TelraLio

/**
 * 下载书籍
 */
class DownloadBookAction(
    val fragment: BookInfoFragment,
    private val story: TelraLio
) :
    () -> Unit {
    override fun invoke() {
        BookDownloadManager.downloadBook(story, false, fragment.requireActivity())
    }
}
