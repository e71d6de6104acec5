/*
 * Holds the latest report event, which is null until a submission finishes.
 */
package com.teltavik.book.setting.report

import com.airbnb.mvrx.MavericksState

data class ReportViewState(val events: ReportViewEvents? = null) : MavericksState
