/*
 * Serves login data and logout to other modules through a router path, reading each account field
 * from a new AccountPrefs per call. Being logged in is decided only by whether the network
 * session's cookie jar holds any cookies. Logout runs in a fixed order: it clears cookies, signs
 * out of Google or Facebook according to the stored third-party type, resets local flags, closes
 * and drops the shared Room database, blanks the reward-ad user id, and finally calls the user
 * service's logout.
 */
package app.login2

import user.store.AccountPrefs
import android.content.Context
import android.util.Log
import androidx.room.RoomDatabase
import app.login.GoogleLogin
import app.tab.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.login.LoginManager
import com.teltavik.ads.admob.RewardAdManager
import com.teltavik.book.login.data.ThirdType
import com.teltavik.book.login.export.LoginService
import com.evdetro.framework.core.utils.AppContext
import app.http.NetworkClientFactory
import java.lang.ref.WeakReference
import network.NetworkManager
import app.dratetix.AppStorageHolder

/**
 * 登录服务模块 接口实现
 */
@Route(path = "/login/service", name = "登录服务")
class LoginServiceImpl : LoginService {
    override fun init(context: Context?) {

    }

    override fun getUserId(): Long = AccountPrefs().userId

    override fun getLoginType(): Int = AccountPrefs().loginType

    /**
     * A null stored token comes back as an empty string, as does a null refresh token, so callers
     * never receive null.
     */
    override fun getToken(): String = AccountPrefs().token ?: ""

    override fun getNickname(): String = AccountPrefs().userName

    override fun getAvatar(): String? = AccountPrefs().userAvatarUrl

    override fun isLoggedIn(context: Context): Boolean {
        val client = NetworkManager.getClient()
        // The cast assumes the client is a NetworkClientFactory; any other client type throws
        // ClassCastException. No cookie expiry is checked here.
        val session = (client as NetworkClientFactory).session
        val cookieJar = session.cookieJar
        val value = cookieJar.value
        return value.getCookies().isNotEmpty()
    }

    /** Callers use this as the login check: it answers isLoggedIn and starts no flow itself. */
    override fun startLoginFlow(context: Context): Boolean = isLoggedIn(context)

    /**
     * 登出逻辑：通知所有需要的模块清理状态
     */
    override fun logout() {
        // 1. 清除 cookie
        val client = NetworkManager.getClient()
        val session = (client as NetworkClientFactory).session
        session.clearCookies()

        // 2. 取消第三方授权
        when (AccountPrefs().thirdPartyType) {
            ThirdType.GOOGLE.value -> {
                // With no top activity, Google sign-out is skipped and the rest of logout still
                // runs.
                val getActivity = AppContext.getTopActivity()
                if (getActivity != null) {
                    GoogleLogin(WeakReference(getActivity)).logout()

                }
            }

            ThirdType.FACEBOOK.value -> {
                val getActivity = AppContext.getTopActivity()
                if (getActivity != null) {
                    // A failed Facebook logout is only logged, so the cleanup that follows still
                    // happens.
                    try {
                        LoginManager.getInstance().logOut()
                    } catch (e: Exception) {
                        Log.e("tag_fb_auth", "logout exp:$e")
                    }
                }
            }
        }

        // 3. 清除本地登录信息
        AccountPrefs().apply {
            // Only these two fields are reset; the token, user id and name stay as stored.
            loggedIn = false
            thirdPartyType = ""

        }


        // 退出后关闭数据库连接并清空引用
        val database: RoomDatabase? = AppStorageHolder.database
        // The holder is cleared only inside this branch, so a database that is already closed
        // stays referenced.
        if (database != null && database.isOpen) {
            database.close()
            AppStorageHolder.database = null
        }

        // 清空激励广告的用户 ID
        RewardAdManager.getInstance().userId = ""

        ServiceLocator.userService.logout()

    }

    override fun logoutQuietly() {
        // Runs exactly the same steps as logout.
        logout()
    }
    override fun getRefreshToken(): String = AccountPrefs().refreshToken ?: ""
}
