/*
 * Function4 callback typed to take a download task, an Int and two Long values.
 */
package com.teltavik.book.base

import com.liulishuo.okdownload.DownloadTask

class DownloadStartHandler : Function4<DownloadTask, Int, Long, Long, Unit> {
    override fun invoke(p1: DownloadTask, p2: Int, p3: Long, p4: Long) {
        throw NullPointerException()
    }
}
