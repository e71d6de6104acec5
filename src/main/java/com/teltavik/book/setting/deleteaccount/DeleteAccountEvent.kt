/*
 * Sealed set of deletion outcomes: success, or failure carrying the server's message.
 */
package com.teltavik.book.setting.deleteaccount

import com.teltavik.book.base.BaseEffect

sealed class DeleteAccountEvent(): BaseEffect() {
    object DeleteAccountSuccess : DeleteAccountEvent()

    /**
     * 注销账号失败回调
     */
    data class DeleteAccountFailed(val msg: String) : DeleteAccountEvent()
}
