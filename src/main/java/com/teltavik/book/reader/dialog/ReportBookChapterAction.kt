/*
 * Lists the actions the report dialog sends to its view model: Init, or Submit carrying the book
 * and chapter ids, the chosen reason, the selected content items and the free text.
 */
package com.teltavik.book.reader.dialog

sealed class ReportBookChapterAction {
  data object Init : ReportBookChapterAction()

  data class Submit(
    val bookId: String,
    val chapterId: String,
    val reportBookText: String,
    val reportContentText: ArrayList<String>,
    val reportText: String
  ) : ReportBookChapterAction()

  /**
   * SubmitReport takes reportText before reportContentText but passes them to Submit in the
   * constructor's own order.
   */
  companion object {
    /** The dialog's submit: a [Submit] whose missing ids are sent as empty strings. */
    fun SubmitReport(
      bookId: String?,
      chapterId: String?,
      reportBookText: String,
      reportText: String,
      reportContentText: ArrayList<String>
    ): ReportBookChapterAction =
      Submit(bookId.orEmpty(), chapterId.orEmpty(), reportBookText, reportContentText, reportText)
  }
}
