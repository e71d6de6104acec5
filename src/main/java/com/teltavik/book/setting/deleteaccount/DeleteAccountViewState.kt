/*
 * Holds the latest deletion outcome; event is null before any outcome is set.
 */
package com.teltavik.book.setting.deleteaccount

import com.airbnb.mvrx.MavericksState

data class DeleteAccountViewState(val event: DeleteAccountEvent? = null) : MavericksState
