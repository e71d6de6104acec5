/*
 * Runs Google One Tap sign-in as a no-argument function. It builds an ID-token request for the
 * server client ID and starts it on the shared identity client. A successful start goes to the
 * one-tap launcher, and a failure runs the fallback callback directly.
 */
package app.login

import android.app.Activity
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.teltavik.book.reader.main.oneTapSignInLauncher

class GoogleOneTapSignIn(private val googleLogin: GoogleLogin, private val activity: Activity) :
    Function0<Unit> {

    override fun invoke() {
        val fallback = GoogleFallbackCallback(googleLogin, activity)
        val client = googleLogin.getIdentityClient(activity)
        val req = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("your-server-client-id.apps.googleusercontent.com")
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()
        val task = client.beginSignIn(req)
        val successCallback = oneTapSignInLauncher(activity, fallback)
        task.addOnSuccessListener { successCallback.invoke(it) }
        task.addOnFailureListener { fallback.invoke() }
    }

}
