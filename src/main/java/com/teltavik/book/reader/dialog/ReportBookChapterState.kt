/*
 * Holds the immutable Mavericks state for the report dialog: the two option lists plus the
 * submitting and finished flags.
 */
package com.teltavik.book.reader.dialog

import com.airbnb.mvrx.MavericksState

data class ReportBookChapterState(
  val reportBookData: List<ReportBookData> = emptyList(),
  val reportContentData: List<ReportContentData> = emptyList(),
  /** A report is being sent. */
  val isSubmitting: Boolean = false,
  val isReportFinished: Boolean = false
) : MavericksState
