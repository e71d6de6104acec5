/*
 * Drives third-party sign-in for the login screen. An action posts a Loading effect and asks the
 * lazily built LoginManager to start Google or Facebook login. Activity results passed to
 * handleActivityResult go to the Facebook callback manager or are decoded as a Google result.
 * Either path ends in authCallback, which records a stat through LoginResultLambda and, on error
 * or cancel, posts Idle to clear the loading effect. Success hands the provider token to authLogin
 * on an IO coroutine.
 */
package com.teltavik.book.login

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.teltavik.book.base.BaseEffect
import app.login.api.LoginApi
import com.teltavik.book.login.data.ThirdType
import com.teltavik.book.login.export.data.LoginStatus
import com.teltavik.book.strings.R
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import app.login.LoginListener
import app.login.LoginManager
import network.ServiceCreator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.teltavik.book.user.export.UserService
import user.store.AccountPrefs
import kotlinx.coroutines.withContext

class LoginViewModel(initialState: LoginViewState) :
    MviViewModel<LoginViewState, LoginAction, BaseEffect>(initialState), CoroutineScope {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope; the same IO context backs coroutineContext below.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    internal val loginApiHolder: LoginApi by ServiceCreator(LoginApi::class.java)

    /**
     * Built on first use only; the cast throws if the factory's result is not a UserService.
     */
    internal val dataSource: UserService by lazy { ServiceFactory(0).invoke() as UserService }
    internal val networkClient by lazy { AccountPrefs() }

    override fun handleAction(action: LoginAction) {
        when (action) {
            is LoginAction.OnGoogleLogin -> {
                // A null activity skips both the Loading effect and the login call, so no loading
                // state is left to clear.
                action.activity?.let {
                    postEffect(BaseEffect.Loading)
                    loginHelper.login(ThirdType.GOOGLE, it)
                }
            }
            is LoginAction.OnFaceBookLogin -> {
                action.activity?.let {
                    postEffect(BaseEffect.Loading)
                    loginHelper.login(ThirdType.FACEBOOK, it)
                }
            }
        }
    }

    /**
     * 调用LoginManager
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loginHelper.apply {
            LogUtils.d("login", "handleActivityResult reqCode=$requestCode, resultCode=$resultCode, data:$data")
            // Facebook is handed every result whatever its request code; the Google handling below
            // then branches on 1001 and 1002 and ignores any other code.
            facebookSession?.apply {
                callbackManager?.onActivityResult(requestCode, resultCode, data)
            }
            googleSession?.apply {
                var listener = googleSession?.listener
                // Captured from the Google session, so each listener call reports the provider
                // that session was opened for.
                val type = type
                when (requestCode) {
                    // One Tap sign-in result
                    1001 -> {
                        try {
                            // With no credential, or no token in it, the else branch reports code
                            // 10002 instead of success.
                            val credential = identityClient?.getSignInCredentialFromIntent(data)
                            val idToken = credential?.googleIdToken
                            if (idToken != null) {
                                listener?.onSuccess(type, idToken)
                            } else {
                                Log.e("tag_google_auth", "No ID token")
                                listener?.onError(type, "no id token", 10002)
                            }
                        } catch (e: ApiException) {
                            Log.e(
                                "tag_google_auth",
                                "Get ID Token Exception, e:" + e.localizedMessage
                            )
                            // Network errors and all other codes reach onError alike, with the
                            // status code. Only cancellation becomes onCancel, which posts Idle
                            // without a failure message.
                            when (e.statusCode) {
                                CommonStatusCodes.CANCELED -> {
                                    listener?.onCancel(type)
                                }
                                CommonStatusCodes.NETWORK_ERROR -> {
                                    listener?.onError(type, e.message.orEmpty(), e.statusCode)
                                }
                                else -> {
                                    listener?.onError(type, e.message.orEmpty(), e.statusCode)
                                }
                            }
                        }
                    }
                    // Google sign-in result
                    1002 -> {
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                        try {
                            // getResult throws ApiException when sign-in failed, so the catch
                            // below decides between cancel and error.
                            val account = task.getResult(ApiException::class.java)
                            val id = account.id
                            LogUtils.d("tag_google_auth", "account id:$id")
                            val idToken = account.idToken

                            // An expired account or an empty token is reported as an error, so
                            // the loading state is cleared on that path too.
                            if (!(account.isExpired || idToken.isNullOrEmpty())) {
                                listener?.onSuccess(type, idToken)
                            } else {
                                // The null code ends up in the log as text: errorMsg plus null
                                // gives "expired account or no id tokennull".
                                listener?.onError(type, "expired account or no id token", null)
                            }

                        } catch (e: ApiException) {
                            Log.e(
                                "tag_google_auth",
                                "signInResult:failed code=" + e.statusCode + ", errorMsg:" + e.message
                            )
                            if (GoogleSignInStatusCodes.SIGN_IN_CANCELLED == e.statusCode) {
                                listener?.onCancel(type)
                            } else {
                                listener?.onError(type, e.message.orEmpty(), e.statusCode)
                            }
                        }
                    }
                    else -> {
                        // nothing to do
                    }
                }
            }
        }
    }

    /**
     * This is lazy so that authCallback, declared below, is already set when the first action
     * reaches the manager. An eager initializer here would read authCallback before its own
     * initializer ran.
     */
    private val loginHelper by lazy { LoginManager(authCallback) }

    val authCallback = object : LoginListener {
        override fun onSuccess(authType: ThirdType, token: String) {
            LogUtils.d("login", "$authType login success")
            val loginStatus = LoginStatus.SUCCESS
            // The stat is recorded with the current LoginViewState, whose loginFrom goes into the
            // event, and with no error message.
            withState {
                LoginResultLambda(authType, loginStatus.value, null, 0)(it)
            }
            // 网络请求
            // Exchanges the provider token for this app's own login; authLogin reports the
            // result through the view model's effects.
            viewModelScope.launch(Dispatchers.IO) {
                authLogin(authType, token)
            }
        }

        override fun onError(authType: ThirdType, errorMsg: String, errorCode: Int?) {
            when (authType) {
                ThirdType.GOOGLE -> {
                    Log.e("tag_google_auth", errorMsg + errorCode)
                }
                ThirdType.FACEBOOK -> {
                    Log.e("tag_fb_auth", errorMsg + errorCode)
                }
            }
            val loginStatus = LoginStatus.FAILED
            withState {
                LoginResultLambda(authType, loginStatus.value, errorMsg, 0)(it)
            }
            // Idle goes out first to end the loading started by handleAction; then LoginFailure
            // carries the localized login error text.
            postEffect(BaseEffect.Idle)
            postEffect(LoginFailure(AppContext.getString(R.string.login_error)))
        }

        override fun onCancel(authType: ThirdType) {
            postEffect(BaseEffect.Idle)
            val loginStatus = LoginStatus.CANCEL
            // Cancel records a CANCEL stat with this fixed message but posts no LoginFailure
            // effect, so no error text is shown.
            val errorMsg = "user cancel auth"
            withState {
                LoginResultLambda(authType, loginStatus.value, errorMsg, 0)(it)
            }
        }

    }
}
