/*
 * Mavericks state for the feedback screen, holding the latest submit event.
 */
package com.teltavik.book.setting.feedback

import com.airbnb.mvrx.MavericksState

data class FeedbackViewState(
    val feedbackNotEmpty: Boolean = false,
    val event: FeedbackViewEvents? = null
) : MavericksState {
}
