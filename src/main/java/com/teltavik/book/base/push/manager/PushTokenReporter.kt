package com.teltavik.book.base.push.manager

/**
 * Callbacks around a push token. reportToken suspends and returns an untyped result.
 */
interface PushTokenReporter {

    suspend fun reportToken(token: String):Any


    fun onTokenError()


    fun onResult(o:Any)


    fun onToken(token: String)

}
