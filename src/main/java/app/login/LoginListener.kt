/*
 * Receives third-party login outcomes, each tagged with the provider type that produced it.
 */
package app.login

import com.teltavik.book.login.data.ThirdType

interface LoginListener {

    fun onSuccess(authType: ThirdType, token: String)

    fun onError(authType: ThirdType, message: String, code: Int?)

    fun onCancel(authType: ThirdType)
}
