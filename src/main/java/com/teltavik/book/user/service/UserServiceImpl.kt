/*
 * Implements the UserService contract, registered with ARouter, on top of the shared state in
 * UserManager and two remote APIs. userInfo reads the LiveData value first, then the stored cache,
 * then the empty user. setUserInfo and logout write both the cache and the LiveData directly.
 * loadFirstFrameData and syncMessages ask UserManager.updateUserInfoAsync to fetch the user again.
 * syncMessages verifies each billing purchase with the payment API before that refresh.
 */
package com.teltavik.book.user.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.Purchase
import app.api.PaymentApi
import com.teltavik.book.user.api.UserApi
import com.teltavik.book.user.export.UserService
import com.teltavik.book.user.export.data.InviteInfo
import com.teltavik.book.user.export.data.UserInfo
import com.teltavik.book.user.export.data.VerifyOrderBody
import com.teltavik.book.user.me.MeFragment
import com.teltavik.book.user.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ServiceCreator
import result.ApiResult

/**
 * 功能：实现用户数据查询
 */
@Route(name = "用户服务", path = "/user/service")
class UserServiceImpl : UserService {

    private val repository by lazy { UserRepository() }
    /**
     * Set while a refresh started by loadFirstFrameData is running, so calls that overlap it start
     * no second fetch.
     */
    private var loadingFirstFrame = false

    /**
     * The ServiceCreator instance is the property delegate that supplies the paymentApi client.
     */
    private val paymentApiDelegate = ServiceCreator(PaymentApi::class.java)
    private val paymentApi: PaymentApi by paymentApiDelegate

    private val userApiDelegate = ServiceCreator(UserApi::class.java)
    private val userApi: UserApi by userApiDelegate


    /**
     * Before anything has been posted and with nothing stored, this falls through to
     * UserManager.emptyUserInfo.
     */
    override val userInfo: UserInfo
        get() = UserManager.userInfoLiveData.value ?: UserManager.userCache ?: UserManager.emptyUserInfo

    /**
     * Any result other than ApiResult.Success, a Failure included, becomes null, which the callers
     * in UserManager treat as "keep the current user".
     */
    override suspend fun fetchUserInfo(): UserInfo? {
        return when (val result = userApi.getProfile()) {
            is ApiResult.Success -> result.value.data
            else -> null
        }
    }

    override val userId: Long?
        get() = UserRepository().userCache?.uid

    override val meFragment: MeFragment
        get() = MeFragment()

    override fun setUserInfo(userInfo: UserInfo) {
        UserManager.userCache = userInfo
        UserManager.updateCache(userInfo)
    }

    // Called once a login succeeds: reloads the signed-in user in the background.
    override fun clearUser() {
        loadFirstFrameData()
    }

    fun loadFirstFrameData() {
        CoroutineScope(Dispatchers.IO).launch {
            if (loadingFirstFrame) return@launch
            loadingFirstFrame = true
            try {
                UserManager.updateUserInfoAsync()
            } finally {
                // Runs even if the refresh throws, so a failed refresh does not block later ones.
                loadingFirstFrame = false
            }
        }
    }

    override fun init(context: Context) {

    }

    override suspend fun verifyPassword(code: String): Boolean {
        val repo = UserRepository()
        return repo.bindInvite(code)
    }

    /**
     * When the repository returns null, nothing is saved and null is returned.
     */
    suspend fun getInviteInfo(): InviteInfo? {
        var inviteInfo: InviteInfo? = null
        repository.getInviteInfo()?.let {
            // 拉取成功后写入本地缓存
            repository.saveInviteInfo(it)
            inviteInfo = it
        }
        return inviteInfo
    }

    override fun logout() {
        UserManager.userCache = null
        // Observers get the empty user, so observeUserInfo reports false for logged in.
        UserManager.updateCache(UserManager.emptyUserInfo)
    }

    override suspend fun syncMessages(list: List<Purchase>): Boolean {
        // Stays true only while no Failure is seen, so an empty list returns true and triggers no
        // refresh.
        var isSuccessAll = true

        // 准备所有订单内容
        val orderBodies = list.map { purchase ->
            val accountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
            // Only the first product is used, and missing values become empty strings.
            val productId = purchase.products.firstOrNull() ?: ""
            val purchaseToken = purchase.purchaseToken
            val orderId = purchase.orderId ?: ""

            VerifyOrderBody(accountId, productId, purchaseToken, orderId)
        }

        var isSuccess = false

        // 逐个校验订单内容，只要有一个是 ApiResult.Success，isSuccess 为 true
        orderBodies.forEach { orderBody ->
             val result = paymentApi.verifyOrder(orderBody)

            // Results that are neither Success nor Failure change neither flag. For example,
            // Success, Failure, Success refreshes the user once and returns false.
            when (result) {
                is ApiResult.Failure -> {
                    // 只要有一个订单失败，isSuccessAll 就为 false
                    if (isSuccessAll) {
                        isSuccessAll = false
                    }
                }
                is ApiResult.Success -> {
                    // 只要有任何一个请求成功，isSuccess 就为 true
                    if (!isSuccess) {
                        isSuccess = true
                    }
                }
                else -> {}
            }

        }

        // One refresh runs after all the orders, not one per successful order.
        if (isSuccess) {
            UserManager.updateUserInfoAsync()
        }
        return isSuccessAll
    }

}
