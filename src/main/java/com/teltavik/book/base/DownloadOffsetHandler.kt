/*
 * Takes a download task and two Long values, and stores the first on the task under tag key 2.
 */
package com.teltavik.book.base

import com.liulishuo.okdownload.DownloadTask

class DownloadOffsetHandler : Function3<DownloadTask, Long, Long, Unit> {
  override fun invoke(p1: DownloadTask, p2: Long, p3: Long) {
    p1.addTag(2, p2)
    throw NullPointerException()
  }
}
