/*
 * Effect emitted when sign-in fails, carrying a message that may be null.
 */
package com.teltavik.book.login

import com.teltavik.book.base.BaseEffect

data class LoginFailure(val msg: String?) : BaseEffect()
