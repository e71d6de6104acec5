/*
 * Mavericks login state; loginFrom, null by default, is copied into each login stat event.
 */
package com.teltavik.book.login

import com.airbnb.mvrx.MavericksState

data class LoginViewState(
    val loginFrom: String? = null,
) : MavericksState
