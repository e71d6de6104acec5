/*
 * Function4 callback for the end of a download, typed to take the task, its EndCause, an optional
 * Exception and the Listener1Assist model.
 */
package com.teltavik.book.base

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist

class DownloadEndHandler : Function4<DownloadTask, EndCause, Exception?, Listener1Assist.Listener1Model, Unit> {
  override fun invoke(p1: DownloadTask, p2: EndCause, p3: Exception?, p4: Listener1Assist.Listener1Model) {
    throw NullPointerException()
  }
}
