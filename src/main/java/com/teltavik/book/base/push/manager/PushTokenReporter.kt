package com.teltavik.book.base.push.manager

/**
 * Reports push tokens. reportFCMTokenFromLocal suspends and tells whether the upload succeeded.
 */
interface PushTokenReporter {

    suspend fun reportFCMTokenFromLocal(fcmToken: String): Boolean


    fun getFCMPushTokenAndReport()


    fun reportXGToken(token: Any)


    fun reportFCMToken(token: String)

}
