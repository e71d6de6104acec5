/*
 * Starts third-party sign-in for Facebook or Google, keeping one session per provider tied to the
 * current activity through a weak reference. login picks the provider and replaces a session whose
 * activity differs. Facebook then gets a registered callback and a read-permission login. Google
 * first checks Play Services, then tries a silent One Tap request and falls back to the wider One
 * Tap flow on failure.
 */
package app.login

import androidx.fragment.app.FragmentActivity
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.teltavik.book.login.data.ThirdType
import com.teltavik.book.reader.main.oneTapSignInLauncher
import loginconfig.FacebookPermissions
import java.lang.ref.WeakReference

class LoginManager(private val listener: LoginListener?) {

    /**
     * Sessions are kept across calls, so repeated logins reuse the activity reference and its
     * callback manager while the same activity logs in.
     */
    var facebookSession: LoginSession? = null

    var googleSession: GoogleLogin? = null


    /**
     * Any other ThirdType value falls through to the empty else branch and does nothing.
     */
    fun login(authType: ThirdType, activity: FragmentActivity) {

        when (authType) {
            ThirdType.FACEBOOK -> {
                // A session made for another activity is replaced with one for this activity.
                if (facebookSession?.activity?.get() !== activity) {
                    // The session keeps only a weak reference, so holding it does not keep the
                    // activity alive.
                    facebookSession = LoginSession(WeakReference(activity), listener)
                }

                facebookSession?.let {

                    // If the activity has already been collected, the let block ends quietly, with
                    // no login and no listener call.
                    val activity = it.activity.get() ?: return@let

                    // Both getInstance calls return the same Facebook singleton, so the callback
                    // and the login share one manager.
                    val fbManager = LoginManager.getInstance()

                    val callbackManager = it.callbackManager
                    val callback = FacebookLoginCallback(it)
                    // A new callback is registered on every login call.
                    fbManager.registerCallback(callbackManager, callback)

                    val fbLoginManager = LoginManager.getInstance()

                    val defaultPermissions = FacebookPermissions.readPermissions
                    // Permissions are always the fixed FacebookPermissions.readPermissions set.
                    val permissions: Collection<String>? = defaultPermissions

                    fbLoginManager.logInWithReadPermissions(activity, permissions)
                }
            }

            ThirdType.GOOGLE -> {
                if (googleSession?.activity?.get() !== activity) {
                    googleSession = GoogleLogin(WeakReference(activity), listener)
                }

                googleSession?.let {

                    val activity = it.activity.get() ?: return@let


                    // Holds the Play Services availability code; only ConnectionResult.SUCCESS
                    // lets sign-in continue.
                    val codeGooglePlayServicesMissing = GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(activity.applicationContext)

                    // Without Play Services the listener gets an error and no sign-in is
                    // attempted.
                    if (codeGooglePlayServicesMissing != ConnectionResult.SUCCESS) {
                        val listener = it.listener
                        listener?.onError(it.type, "google service no support", null)
                        // Because let is inline, this return leaves login itself, not just the
                        // lambda.
                        return
                    }

                    // Both follow-up paths are built before the request so that the task listeners
                    // can capture them.
                    val googleOneTap = GoogleOneTapSignIn(it, activity)
                    val googleLoginCallback = GoogleFallbackCallback(it, activity)

                    // First attempt is silent: only already authorized accounts, auto-selecting
                    // when exactly one matches.
                    val request = BeginSignInRequest.builder()
                        .setGoogleIdTokenRequestOptions(
                            BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                .setSupported(true)
                                .setServerClientId("your-server-client-id.apps.googleusercontent.com")
                                .setFilterByAuthorizedAccounts(true)
                                .build()
                        )
                        .setAutoSelectEnabled(true)
                        .build()

                    val client = it.getIdentityClient(activity)
                    val task = client.beginSignIn(request)

                    // The launcher is given the activity and the fallback callback. The success
                    // listener forwards the BeginSignInResult to it unchanged.
                    val googleSuccessListener = oneTapSignInLauncher(activity, googleLoginCallback)
                    task.addOnSuccessListener { result -> googleSuccessListener.invoke(result) }
                    // On failure, falls back to GoogleOneTapSignIn, which offers all accounts.
                    task.addOnFailureListener { googleOneTap.invoke() }
                }
            }

            else -> {}
        }
    }
}
