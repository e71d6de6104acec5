package com.teltavik.book.login.export

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter provider that exposes login actions and the current user's session data.
 */
interface LoginService : IProvider {
    fun logout()
    fun startLoginFlow(context: Context): Boolean
    fun isLoggedIn(context: Context): Boolean

    /** Same as [isLoggedIn]. */
    fun isLogin(context: Context): Boolean = isLoggedIn(context)
    fun getUserId(): Long
    fun getToken(): String
    fun getNickname(): String
    fun getAvatar(): String?
    fun getLoginType(): Int
    fun logoutQuietly()
    fun getRefreshToken(): String

    /** Whether a user is logged in, so that account services may be used. */
    fun isAvailable(context: Context): Boolean = isLoggedIn(context)

    /** Opens the login screen. */
    fun startLogin(context: Context) {
        ARouter.getInstance().build("/login/main").navigation(context)
    }
}
