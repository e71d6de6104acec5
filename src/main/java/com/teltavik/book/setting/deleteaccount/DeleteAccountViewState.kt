package com.teltavik.book.setting.deleteaccount

import com.airbnb.mvrx.w_2

/**
 * Immutable state whose only field, event, defaults to null.
 */
data class DeleteAccountViewState(val event: DeleteAccountEvent? = null) : w_2
