/*
 * Runs the account-deletion request and records its outcome in the view state. mviDoAction routes
 * DeleteAccountAction.None to onDelete. onDelete calls cancelUser inside viewModelScope, then
 * updates state with either a success reducer or a failure event.
 */
package com.teltavik.book.setting.deleteaccount

import com.teltavik.book.base.BaseEffect
import app.network.FeedbackApi
import result.ApiResult
import com.evdetro.framework.core.mvi.MviViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.ServiceCreator as ServiceDelegate

/**
 * @Description 注销账号ViewModel
 */
class DeleteAccountViewModel(initialState: DeleteAccountViewState) : MviViewModel<DeleteAccountViewState, DeleteAccountAction, BaseEffect>(initialState),
    CoroutineScope by CoroutineScope(Dispatchers.IO + SupervisorJob()) {

    /**
     * The service instance comes from the ServiceDelegate property delegate, built with the
     * FeedbackApi interface class.
     */
    internal val deleteAccountService: FeedbackApi by ServiceDelegate(FeedbackApi::class.java)

    fun mviDoAction(action: DeleteAccountAction) {
        when(action){
            is DeleteAccountAction.None -> {
                onDelete()
            }
        }
    }

    private fun onDelete() {
        viewModelScope.launch {
            val response = deleteAccountService.cancelUser()
            // The result goes into the state's event, which the activity observes. A failure
            // carries the server message, possibly empty.
            if (response is ApiResult.Success) {
                setState(DeleteAccountOnDeleteFunction())
            } else {
                // Every result that is not Success is taken to be an ApiResult.Failure here.
                val msg = (response as ApiResult.Failure).error.msg
                setState { copy(event = DeleteAccountEvent.DeleteAccountFailed(msg)) }
            }
        }
    }

}
