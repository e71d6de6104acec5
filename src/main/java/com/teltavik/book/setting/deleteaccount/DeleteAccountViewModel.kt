package com.teltavik.book.setting.deleteaccount

import com.teltavik.book.base.BaseEffect
import com.teltavik.book.setting.api.SettingApi
import com.evdetro.framework.core.mvi.MviViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0
import network.ServiceCreator as ServiceDelegate

/**
 * @Description 注销账号ViewModel
 */
class DeleteAccountViewModel(initialState: DeleteAccountViewState) : MviViewModel<DeleteAccountViewState, DeleteAccountAction, BaseEffect>(initialState),
    CoroutineScope by CoroutineScope(r0.b + com.google.android.material.internal.g_2.d()) {

    private val deleteAccountService: SettingApi by ServiceDelegate(SettingApi::class.java)

    fun mviDoAction(action: DeleteAccountAction) {
        // None is the only action handled, and it always triggers deletion.
        when(action){
            is DeleteAccountAction.None -> {
                onDelete()
            }
        }
    }

    private fun onDelete() {
        // Each call launches a new request, so repeated confirms send repeated requests.
        viewModelScope.launch {
            val response = deleteAccountService.deleteAccount()
            // A null response and a false isSuccess both count as failure. A missing errorMsg
            // becomes an empty string, never null.
            if (response?.isSuccess() == true) {
                sendEvent(DeleteAccountEvent.DeleteAccountSuccess)
            } else {
                sendEvent(DeleteAccountEvent.DeleteAccountFailed(response?.errorMsg.orEmpty()))
            }
        }
    }

}
