/*
 * Function2 callback typed to take a download task together with its
 * Listener1Assist.Listener1Model.
 */
package com.teltavik.book.base

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist

class DownloadTaskHandler : Function2<DownloadTask, Listener1Assist.Listener1Model, Unit> {
  override fun invoke(p1: DownloadTask, p2: Listener1Assist.Listener1Model) {
    throw NullPointerException()
  }
}
