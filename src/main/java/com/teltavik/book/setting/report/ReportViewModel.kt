/*
 * Turns report actions into a feedback API call and publishes the outcome as an event in state.
 * submitAction launches a coroutine, sends the reason through the service built by ServiceCreator,
 * and maps ApiResult success or failure to SubmitSuccess or SubmitFailed, which ReportActivity
 * observes and reacts to.
 */
package com.teltavik.book.setting.report

import app.network.FeedbackApi
import com.teltavik.book.base.BaseEffect
import com.evdetro.framework.core.mvi.MviViewModel
import feedback.SubmitFeedbackRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.ServiceCreator
import result.ApiResult

class ReportViewModel(initialState: ReportViewState) :
    MviViewModel<ReportViewState, ReportAction, BaseEffect>(initialState), CoroutineScope {

    /**
     * Backs this class's own CoroutineScope; the SupervisorJob stops one failed child from
     * cancelling its siblings.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val reportService: FeedbackApi by ServiceCreator(FeedbackApi::class.java)

    fun submitAction(action: ReportAction) {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            when (action) {
                is ReportAction.SubmitReport -> {
                    // The chosen reason text is sent as the request content; the contact is
                    // always null here.
                    when (val result = reportService.submitFeedback(SubmitFeedbackRequest(action.content, null))) {
                        is ApiResult.Success -> {
                            //成功
                            setState {
                                copy(events = ReportViewEvents.SubmitSuccess)
                            }
                        }
                        is ApiResult.Failure -> {
                            //失败显示错误
                            setState {
                                // The failure's error msg is passed unchanged to the activity's
                                // toast.
                                copy(
                                    events = ReportViewEvents.SubmitFailed(result.error.msg)
                                )
                            }
                        }
                    }
                }
            }

        }
    }
}
