package com.teltavik.book.user.repository

import com.teltavik.book.base.BookListFactory
import com.teltavik.book.base.push.manager.ServiceDependencyFactory
import com.teltavik.book.user.export.data.InviteInfo
import com.teltavik.book.user.export.data.UserInfo
import com.teltavik.book.user.service.UserManager

class UserRepository {

    val lazyPushManager = lazy(ServiceDependencyFactory(3))
    val lazyAppConfig = lazy(BookListFactory(4))

    /**
     * Stays null until assigned, so callers must null-check before use.
     */
    var inviteCache: InviteCache? = null

    private val remoteDataSource by lazy { UserRemoteDataSource() }

    // The signed-in user as persisted by UserManager.
    val userCache: UserInfo?
        get() = UserManager.userCache

    fun currentUserInfo(): UserInfo? = userCache

    // Persists userInfo as the signed-in user through UserManager.
    fun putUserInfoCache(userInfo: UserInfo) {
        UserManager.userCache = userInfo
    }

    suspend fun bindInvite(inviteCode: String): Boolean = remoteDataSource.bindInvite(inviteCode)

    suspend fun getInviteInfo(): InviteInfo? = remoteDataSource.getMyInviteInfo()

    // Stored under the current user's id; the cache is created on first save and whenever the user changes.
    fun saveInviteInfo(inviteInfo: InviteInfo) {
        val uid = userCache?.uid ?: 0L
        val cache = inviteCache?.takeIf { it.userId == uid } ?: InviteCache(uid).also { inviteCache = it }
        cache.myInviteInfo = inviteInfo
    }
}
