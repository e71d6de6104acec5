/*
 * Function2 callback typed to take a download task and the ResumeFailedCause given when resuming
 * it fails.
 */
package com.teltavik.book.base

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause

class DownloadResumeFailHandler : Function2<DownloadTask, ResumeFailedCause, Unit> {
  override fun invoke(p1: DownloadTask, p2: ResumeFailedCause) {
    throw NullPointerException()
  }
}
