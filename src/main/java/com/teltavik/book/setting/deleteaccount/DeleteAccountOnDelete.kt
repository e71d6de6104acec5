/*
 * onDelete calls cancelUser inside viewModelScope. On success it sets the state's event to
 * DeleteAccountSuccess via startDelete; on failure it stores DeleteAccountFailed with the API's
 * error message. The activity reacts to that event.
 */
package com.teltavik.book.setting.deleteaccount

import kotlinx.coroutines.launch
import result.ApiResult

/**
 * The launched coroutine belongs to viewModelScope, so it is cancelled along with the view model.
 */
fun DeleteAccountViewModel.onDelete() {
    viewModelScope.launch {
        when (val result = deleteAccountService.cancelUser()) {
            is ApiResult.Success -> setState { startDelete() }
            is ApiResult.Failure -> setState {
                copy(event = DeleteAccountEvent.DeleteAccountFailed(result.error.msg))
            }
        }
    }
}

/**
 * Replaces only the event; every other state field keeps its current value through copy.
 */
fun DeleteAccountViewState.startDelete(): DeleteAccountViewState {
    return this.copy(
        event = DeleteAccountEvent.DeleteAccountSuccess
    )
}
