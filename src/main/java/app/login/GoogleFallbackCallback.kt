/*
 * No-argument function holding the GoogleLogin and the activity, so invoking it later starts
 * sign-in on that activity without passing anything.
 */
package app.login

import android.app.Activity

/**
 * Last step of the Google sign-in chain, after One Tap could not offer an account: the classic
 * Google sign-in screen, whose result comes back under request code 1002.
 */
class GoogleFallbackCallback(private val googleLogin: GoogleLogin, private val activity: Activity) :
    Function0<Unit> {

    override fun invoke() {
        googleLogin.startSignIn(activity)
    }
}
