/*
 * Lists the third-party sign-in requests a screen can send, each with the activity that runs the
 * sign-in.
 */
package com.teltavik.book.login

import androidx.fragment.app.FragmentActivity

sealed class LoginAction {
    data class OnFaceBookLogin(val activity: FragmentActivity) : LoginAction()
    data class OnGoogleLogin(val activity: FragmentActivity) : LoginAction()
}
