/*
 * One-shot submit results, stored in FeedbackViewState.event for FeedbackActivity to act on.
 */
package com.teltavik.book.setting.feedback

import com.teltavik.book.base.BaseEffect

sealed class FeedbackViewEvents : BaseEffect() {
    object SubmitSuccess : FeedbackViewEvents()
    data class SubmitFeedBackFailed(val msg: String) : FeedbackViewEvents()
}
