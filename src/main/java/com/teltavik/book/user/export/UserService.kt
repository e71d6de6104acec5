/*
 * Declares a user-account provider, an ARouter IProvider, that exposes the current user and id,
 * sets or clears them, logs out and supplies the MeFragment. It also has suspend calls to fetch
 * user info, verify a password and sync billing Purchase objects.
 */
package com.teltavik.book.user.export

import com.alibaba.android.arouter.facade.template.IProvider
import com.android.billingclient.api.Purchase
import com.teltavik.book.user.export.data.UserInfo
import com.teltavik.book.user.me.MeFragment

interface UserService : IProvider {
    val userInfo: UserInfo?
    val userId: Long?

    /** The signed-in user's info, as userInfo. */
    fun currentUserInfo(): UserInfo? = userInfo

    fun setUserInfo(userInfo: UserInfo)

    fun logout()

    val meFragment: MeFragment

    fun clearUser()

    suspend fun fetchUserInfo(): UserInfo?

    suspend fun verifyPassword(password: String): Boolean

    suspend fun syncMessages(messages: List<Purchase>): Boolean
}
