/*
 * Keeps the current user in one process-wide object, as a cached copy stored through MMKV plus a
 * LiveData that screens observe. Both refresh paths first ask the login service; when it returns
 * false they publish emptyUserInfo, otherwise they fetch the profile from the user service. A
 * fetched user is written to userCache and then posted through updateCache. The suspend variant
 * first posts the cached user, or the empty user when nothing is cached, and then fetches on the
 * IO dispatcher. Both services are looked up through ARouter when the object is first used.
 */
package com.teltavik.book.user.service

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.base.launchInProcess
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.user.export.UserService
import com.teltavik.book.user.export.data.UserInfo
import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.MmkvParcelableType
import com.evdetro.framework.core.utils.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The name the profile, avatar and order screens use for [UserManager]. */
typealias UserService2 = UserManager

object UserManager : MmkvOwner{

    /**
     * Reads and writes go through a Parcelable entry in the MMKV storage of this owner, so the
     * value outlives the process.
     */
    var userCache: UserInfo? by MmkvParcelableType(UserInfo::class.java)
    /**
     * Observers tell logged-out from logged-in by the posted value's isEmpty flag, which
     * observeUserInfo turns into its Boolean argument.
     */
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val emptyUserInfo = UserInfo(isEmpty = true)



    private val loginService: LoginService = ARouter.getInstance().navigation(LoginService::class.java)
    internal val userService: UserService = ARouter.getInstance().navigation(UserService::class.java)

    // 与当前值不同时才通知观察者
    fun updateCache(userEntity: UserInfo) {
        // The check uses UserInfo equality, and postValue lets the IO-dispatcher path in
        // updateUserInfoAsync call this off the main thread.
        if (userInfoLiveData.value != userEntity) {
            userInfoLiveData.postValue(userEntity)
        }
    }

    fun updateUserInfo() {
        val context = AppContext.getAppContext()
        if(!loginService.startLoginFlow(context)){
            // This direct assignment, unlike postValue, has to run on the main thread.
            userInfoLiveData.value = emptyUserInfo
        } else {
            // When the fetch returns null, neither the cache nor the LiveData changes.
            launchInProcess(context = Dispatchers.Main.immediate) {
                val userInfo = userService.fetchUserInfo()
                if (userInfo != null) {
                    userCache = userInfo
                    updateCache(userInfo)
                }
            }
        }
    }

    suspend fun updateUserInfoAsync(){
        // 未登录时直接使用空用户
        val context = AppContext.getAppContext()
        if(!loginService.startLoginFlow(context)){
            userInfoLiveData.postValue(emptyUserInfo)
            return
        }
        // 先展示本地缓存，再从服务端刷新
        val userCacheValue = userCache ?: emptyUserInfo
        updateCache(userCacheValue)

        withContext(Dispatchers.IO) {
            val userInfo = userService.fetchUserInfo()
            if (userInfo != null) {
                userCache = userInfo
                updateCache(userInfo)
            }
        }
    }

    /** Fetches the user again from the server when logged in. */
    fun refreshUserInfo() = updateUserInfo()

    /** The wallet comes with the user info, so this refreshes the user. */
    suspend fun fetchWalletInfo() = updateUserInfoAsync()

    /** Calls [observer] with each user info posted and whether it belongs to a logged-in user. */
    fun observeUserInfo(owner: LifecycleOwner, observer: (UserInfo, Boolean) -> Unit) {
        userInfoLiveData.observe(owner) { observer(it, !it.isEmpty) }
    }

    /**
     * The storage scope the MMKV delegate on userCache belongs to.
     */
    override val id: String
        get() = "evdetro.app"
}
