/*
 * Turns Facebook login outcomes into LoginListener calls for one LoginSession, tagging each call
 * with the session's type. On error it also logs out when an authorization error leaves a current
 * access token. It then unregisters the session's callback manager.
 */
package app.login

import android.util.Log
import com.facebook.AccessToken
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.evdetro.framework.core.utils.LogUtils

class FacebookLoginCallback(private val session: LoginSession) :
    FacebookCallback<LoginResult> {
    override fun onCancel() {
        LogUtils.d("tag_fb_auth")
        // With no listener, a cancellation is dropped silently.
        val listener = session.listener ?: return
        val type = session.type
        listener.onCancel(type)
    }

    override fun onError(error: FacebookException) {
        Log.e("tag_fb_auth", "Facebook auth onError, $error")
        val listener = session.listener
        listener?.onError(session.type, error.message ?: "", null)

        // Logs out only when both hold: the error is an authorization error and a current access
        // token exists.
        if ((error is FacebookAuthorizationException) && (AccessToken.getCurrentAccessToken() != null)) {
            LoginManager.getInstance().logOut()
        }
        val callbackManager = session.callbackManager
        if (callbackManager === null) return

        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    override fun onSuccess(result: LoginResult) {
        LogUtils.d("tag_fb_auth")
        // Success is ignored once the activity has been collected, so no listener call is made.
        session.activity.get() ?: return
        val listener = session.listener

        val loginResult = result
        val ak = loginResult.accessToken
        val token = ak.token
        val type = session.type
        // An empty token is reported as an error with message "token null" and no code.
        when (token.isEmpty()) {
            true -> listener?.onError(type, "token null", null)
            else -> listener?.onSuccess(type, token)
        }
    }
}
