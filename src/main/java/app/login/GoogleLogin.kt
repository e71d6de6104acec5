/*
 * Holds lazily created Google sign-in clients for one activity reference and listener. Each client
 * is built on first request and reused afterwards, so startSignIn, logout and the one-tap flow
 * share the same instances. startSignIn opens the standard sign-in screen with request code 1002,
 * and the activity receives that result through its own result handling.
 */
package app.login

import android.app.Activity
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.teltavik.book.login.data.ThirdType
import java.lang.ref.WeakReference

class GoogleLogin(
    val activity: WeakReference<Activity>,
    val listener: LoginListener? = null
) {

    val type = ThirdType.GOOGLE


    var identityClient: SignInClient? = null
    var signInClient: GoogleSignInClient? = null

    fun getIdentityClient(activity: Activity): SignInClient {
        // Once a client is cached, the activity passed on later calls is ignored.
        identityClient?.let { return it }

        val client = Identity.getSignInClient(activity)

        identityClient = client
        return client
    }

    fun getSignInClient(activity: Activity): GoogleSignInClient {
        signInClient?.let { return it }

        // Asks for an ID token for the server client ID and the account email, on top of default
        // sign-in.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("your-server-client-id.apps.googleusercontent.com")
            .requestEmail()
            .build()

        val client = GoogleSignIn.getClient(activity, gso)

        signInClient = client
        return client
    }

    fun startSignIn(activity: Activity) {
        val client = getSignInClient(activity)

        val signInIntent = client.signInIntent

        activity.startActivityForResult(signInIntent, 1002)
    }

    /**
     * Signs out of both Google clients; does nothing once the activity is gone.
     */
    fun logout() {
        val activity = activity.get() ?: return
        getSignInClient(activity).signOut()
        getIdentityClient(activity).signOut()
    }


}
