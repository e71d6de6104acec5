/*
 * One-off outcomes of a report submission, carried in ReportViewState for the activity.
 */
package com.teltavik.book.setting.report

import com.teltavik.book.base.BaseEffect

sealed class ReportViewEvents: BaseEffect() {
    object SubmitSuccess: ReportViewEvents()

    data class SubmitFailed(val msg: String): ReportViewEvents()
}
