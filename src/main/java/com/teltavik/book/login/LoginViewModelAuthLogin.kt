/*
 * Finishes a third-party sign-in by trading the provider token for a server login, then announces
 * the outcome on the view model's eventFlow. On success it clears the loading state and stores the
 * user in the network client and data source. It also tags the ad and attribution SDKs with the
 * uid, and only after that emits LoginSuccess. On failure it clears the loading state and emits
 * LoginFailure.
 */
package com.teltavik.book.login

import com.appsflyer.AppsFlyerLib
import com.teltavik.ads.admob.RewardAdManager
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.login.data.ThirdType
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ToastUtils
import app.prefs.ReferrerPreferences
import app.login4.ThirdLoginRequest
import result.ApiResult
import app.dratetix.AppStorageHolder

// 第三方授权后的服务端登录处理
internal suspend fun LoginViewModel.authLogin(authType: ThirdType, authToken: String) {
    val ref = ReferrerPreferences()
    // The referral code is sent only when the referrer source is "invite". Otherwise, or when the
    // content is null, an empty string is sent.
    val referralCode = if (ref.gpReferrerSource == "invite") ref.gpReferrerContent ?: "" else ""
    val response = loginApiHolder.thirdPartyLogin(
        ThirdLoginRequest(authType.value, authToken, referralCode)
    )
    when (response) {
        is ApiResult.Success -> {
            // A success response whose data is null emits nothing, not even Idle.
            response.value.data?.let { data ->
                eventFlow.emit(BaseEffect.Idle)
                data.userInfo.let { user ->
                    AppStorageHolder.initPrivateDatabase()
                    networkClient.apply {
                        setUserInfo(user)
                        setNeedPerfect(!data.isCompleted)
                        // Example: isReg false with regReward 50 stores 0 here, while LoginSuccess
                        // below still carries 50.
                        setNewUserReward(if (data.isReg) data.regReward else 0)
                        setLoginType(authType.value)
                    }
                    dataSource.setUserInfo(data.userInfo)
                    RewardAdManager.getInstance().userId = data.userInfo.uid.toString()
                    AppsFlyerLib.getInstance().setCustomerUserId(data.userInfo.uid.toString())
                    BookDownloadManager.onLogin()
                    // Emitted last, so observers reacting to it find the user already stored by
                    // every step above.
                    eventFlow.emit(
                        LoginSuccess(
                            regReward = data.regReward,
                            gotoProfile = !data.isCompleted,
                            isReg = data.isReg
                        )
                    )
                }
            }
        }
        is ApiResult.Failure -> {
            // Idle is emitted before the failure effect, and both branches below send the
            // login_error text.
            eventFlow.emit(BaseEffect.Idle)
            if (response.error.serverCode == 6010) {
                val msg = AppContext.getString2(R.string.login_error)
                eventFlow.emit(LoginFailure(msg))
            } else {
                val msg = AppContext.getString2(R.string.login_error)
                eventFlow.emit(LoginFailure(msg))
            }
        }
    }
}
