package com.teltavik.book.reader.dialog

/**
 * A single display name for one report-reason option.
 */
data class ReportBookData(
  val name: String
) {
  /** Whether this reason is the chosen one; kept out of equals so a row matches by name alone. */
  var isSelect: Boolean = false

  /** The reason text sent with a report: the option's name. */
  val reason: String get() = name
}
