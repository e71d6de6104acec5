/*
 * Calls UserApi for invite binding and invite info, and turns each ApiResult into a plain Boolean
 * or nullable value without caching.
 */
package com.teltavik.book.user.repository

import result.ApiResult
import app.message.BindInviteRequest
import com.teltavik.book.user.api.UserApi
import com.teltavik.book.user.export.data.InviteInfo
import network.ServiceCreator

/**
 * 远程用户数据源 (RemoteDataSource)
 * 职责：纯粹调用 userApi.*，不处理缓存，只返回网络结果。
 */
class UserRemoteDataSource {

    private val userApi: UserApi by ServiceCreator(UserApi::class.java)

    /**
     * 绑定邀请码
     * @param inviteCode 邀请码
     * @return 是否绑定成功
     */
    suspend fun bindInvite(inviteCode: String): Boolean {
        val result = userApi.bindInvite(BindInviteRequest(inviteCode))
        // Any result that is not Success, such as a server error, becomes false, and its details
        // are dropped.
        return result is ApiResult.Success
    }

    /**
     * 获取我的邀请信息
     * 注意：请求失败或无数据时返回 null
     */
    suspend fun getMyInviteInfo(): InviteInfo? {
        // A Success whose data is null also gives null, so callers cannot tell empty data from a
        // failed request.
        return when (val result = userApi.getInviteInfo()) {
            is ApiResult.Success -> result.value.data
            else -> null
        }
    }
}
