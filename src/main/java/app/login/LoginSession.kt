/*
 * Groups the state for one Facebook login: a weak activity reference, an optional listener and a
 * callback manager owned by the session.
 */
package app.login

import android.app.Activity
import com.facebook.internal.CallbackManagerImpl
import com.teltavik.book.login.data.ThirdType
import java.lang.ref.WeakReference

class LoginSession(
    val activity: WeakReference<Activity>,
    val listener: LoginListener?
) {

    val type = ThirdType.FACEBOOK

    val callbackManager = CallbackManagerImpl()
}
