package user.store

import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.boolProperty
import com.evdetro.framework.core.repository.mmkv.intProperty
import com.evdetro.framework.core.repository.mmkv.longProperty
import com.evdetro.framework.core.repository.mmkv.stringProperty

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

    /**
     * AccountPrefs, UserProfileProvider and ReferrerPreferences all return this same id.
     */
    override val id: String
        get() = "evdetro.app"
}
