/*
 * Handles the submit tap: it either rejects overlong input or dispatches a Submit action built
 * from the dialog's current selections.
 */
package com.teltavik.book.reader.dialog

import android.view.View
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.ToastUtils

class ReportSubmitClickListener(
  val dialog: ReportBookChapterDialog,
  val bookId: String?,
  val chapterId: String?
) : (View) -> Unit {
  override operator fun invoke(p1: View) {
    // The limit is exclusive. Input exactly maxLength long is still sent.
    if (dialog.binding.reportInput.length() > dialog.maxLength) {
      ToastUtils.show(R.string.book_comment_message_too_long)
    } else {
      // Unlike SubmitReport, which sends empty strings for missing ids, these non-null assertions
      // throw if either id is null.
      dialog.viewModel.dispatch(
        ReportBookChapterAction.Submit(
          bookId!!,
          chapterId!!,
          dialog.selectedBookReason,
          dialog.selectedContents,
          dialog.feedbackText
        )
      )
    }
  }
}
