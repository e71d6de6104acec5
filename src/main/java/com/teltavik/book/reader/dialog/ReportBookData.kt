package com.teltavik.book.reader.dialog

/**
 * A single display name for one report-reason option.
 */
data class ReportBookData(
  val name: String
)
