/*
 * Sealed set of user actions passed to the feedback view model's dispatchAction.
 */
package com.teltavik.book.setting.feedback

sealed class FeedbackAction {
    data class SubmitFeedback(val content: String, val contact: String?) : FeedbackAction()
}
