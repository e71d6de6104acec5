/*
 * The single intent the report screen sends: submit reason text.
 */
package com.teltavik.book.setting.report

sealed class ReportAction {
    data class SubmitReport(val content: String) : ReportAction()
}
