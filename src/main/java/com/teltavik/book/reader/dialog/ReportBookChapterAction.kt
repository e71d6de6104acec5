package com.teltavik.book.reader.dialog

sealed class ReportBookChapterAction {
  data object Init : ReportBookChapterAction()

  /**
   * Carries everything the report request needs; the view model copies each field into the request
   * unchanged.
   */
  data class Submit(
    val bookId: String,
    val chapterId: String,
    val reportBookText: String,
    val reportContentText: ArrayList<String>,
    val reportText: String
  ) : ReportBookChapterAction()
}
