/*
 * Retrofit service for the user endpoints. Every call is a suspending POST whose reply arrives as
 * ApiResult around the server's ResponseWrapper, so callers check for ApiResult.Success before
 * reading the wrapper's data.
 */
package com.teltavik.book.user.api

import app.message.BindInviteRequest
import app.model.request.AuthUrlRequest
import app.model.request.UpdateAvatarRequest
import app.model.request.UserProfileUpdate
import com.teltavik.book.user.export.data.AuthUrlResponse
import com.teltavik.book.user.export.data.InviteInfo
import com.teltavik.book.user.export.data.UserInfo
import response.ResponseWrapper
import result.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Endpoint paths are relative to the base URL the Retrofit instance is built with.
 */
interface UserApi {

    /**
     * The avatar upload and profile save both return the updated UserInfo.
     */
    @POST("v1/upload/saveavatar")
    suspend fun uploadAvatar(@Body req: UpdateAvatarRequest): ApiResult<ResponseWrapper<UserInfo>>

    /**
     * The reply type is Any, so only the wrapper itself is typed.
     */
    @POST("v1/user/bindinvite")
    suspend fun bindInvite(@Body req: BindInviteRequest): ApiResult<ResponseWrapper<Any>>

    /**
     * This is a POST that sends no body.
     */
    @POST("v1/user/myprofile")
    suspend fun getProfile(): ApiResult<ResponseWrapper<UserInfo>>

    /**
     * 获取上传地址
     */
    @POST("v1/upload/authurl")
    suspend fun getAuthUrls(@Body req: AuthUrlRequest): ApiResult<ResponseWrapper<List<AuthUrlResponse>>>

    @POST("v1/user/saveprofile")
    suspend fun updateProfile(@Body req: UserProfileUpdate): ApiResult<ResponseWrapper<UserInfo>>

    /**
     * Sends no body, like getProfile, and returns the invite info.
     */
    @POST("v1/user/invite")
    suspend fun getInviteInfo(): ApiResult<ResponseWrapper<InviteInfo>>

    /**
     * The membership coin claim is untyped, so callers get only the wrapper.
     */
    @POST("v1/user/vip/receive")
    suspend fun receiveVipCoins(): ApiResult<ResponseWrapper<Any>>

}
