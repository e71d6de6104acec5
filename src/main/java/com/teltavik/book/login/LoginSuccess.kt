/*
 * Effect emitted after sign-in succeeds. It tells the screen whether to open the profile step and
 * which sign-up reward applies.
 */
package com.teltavik.book.login

import com.teltavik.book.base.BaseEffect

data class LoginSuccess(
    val gotoProfile: Boolean,
    val isReg: Boolean,
    val regReward: Int
) : BaseEffect()
