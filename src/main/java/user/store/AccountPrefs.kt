package user.store

import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.boolProperty
import com.evdetro.framework.core.repository.mmkv.intProperty
import com.evdetro.framework.core.repository.mmkv.longProperty
import com.evdetro.framework.core.repository.mmkv.stringProperty
import com.teltavik.book.user.export.data.UserInfo

class AccountPrefs : MmkvOwner {
    var userId: Long by longProperty(0)

    var userName: String by stringProperty("")

    /**
     * Nullable, so an unset avatar reads as null rather than an empty
     * string.
     */
    var userAvatarUrl: String? by stringProperty(null)

    var needToComplete: Boolean by boolProperty(false)

    var loginType: Int by intProperty(0)

    var isGuestLogin: Boolean by boolProperty(false)

    var regReward: Int by intProperty(0)

    var loggedIn: Boolean by boolProperty(false)

    /**
     * The third-party sign-in in use ("google" or "facebook"), empty for none.
     */
    var thirdPartyType: String by stringProperty("")

    var token: String? by stringProperty(null)

    var refreshToken: String? by stringProperty(null)

    /** Keeps the user a login returned as the signed-in one; logout clears loggedIn again. */
    fun setUserInfo(user: UserInfo) {
        userId = user.uid
        userName = user.nickName
        userAvatarUrl = user.avatar
        loggedIn = true
    }

    fun setNeedPerfect(need: Boolean) {
        needToComplete = need
    }

    fun setNewUserReward(reward: Int) {
        regReward = reward
    }

    /** The third-party type's value, which logout reads back to sign out of that platform. */
    fun setLoginType(type: String) {
        thirdPartyType = type
    }

    /**
     * AccountPrefs, UserProfileProvider and ReferrerPreferences all return this same id.
     */
    override val id: String
        get() = "evdetro.app"
}
