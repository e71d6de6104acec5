/*
 * Turns a SubmitFeedback action into a call to the feedback API inside a coroutine, then writes
 * the outcome into state as an event. Success sets SubmitSuccess through toSubmitSuccess. Failure
 * sets SubmitFeedBackFailed carrying the API's error message, which FeedbackActivity shows as a
 * toast.
 */
package com.teltavik.book.setting.feedback

import com.teltavik.book.base.BaseEffect
import app.network.FeedbackApi as SettingApi
import com.evdetro.framework.core.mvi.MviViewModel
import feedback.SubmitFeedbackRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.ServiceCreator
import result.ApiResult

class FeedbackViewModel(
    initialState: FeedbackViewState,
) : MviViewModel<FeedbackViewState, FeedbackAction, BaseEffect>(initialState),CoroutineScope by CoroutineScope(
    Dispatchers.Default + Job()
){
    private val feedbackService: SettingApi by ServiceCreator(SettingApi::class.java)

    // 初始状态
    fun createInitialState(): FeedbackViewState {
        return FeedbackViewState()
    }

    // 响应用户操作
    fun dispatchAction(action: FeedbackAction) {
        when (action) {
            is FeedbackAction.SubmitFeedback -> {
                // A null contact skips the request entirely and leaves the state unchanged.
                action.contact?.let {
                    // Runs in viewModelScope, so a request still in flight is cancelled when the
                    // view model is cleared.
                    viewModelScope.launch {
                        val result = feedbackService.submitFeedback(SubmitFeedbackRequest(action.content,it))
                        when (result) {
                            is ApiResult.Success -> setState(::toSubmitSuccess)
                            is ApiResult.Failure -> setState {
                                copy(
                                    event = FeedbackViewEvents.SubmitFeedBackFailed(result.error.msg)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Written as a state-to-state function so it can be passed by reference to setState.
         */
        fun toSubmitSuccess(state: FeedbackViewState) = state.copy(
            event = FeedbackViewEvents.SubmitSuccess
        )
    }
}
