package user.store

import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.boolProperty
import com.evdetro.framework.core.repository.mmkv.intProperty
import com.evdetro.framework.core.repository.mmkv.longProperty
import com.evdetro.framework.core.repository.mmkv.stringProperty

class AccountPrefs : MmkvOwner {
    var uid: Long by longProperty(0)

    var name: String by stringProperty("")

    /**
     * The only nullable property here, so an unset avatar reads as null rather than an empty
     * string.
     */
    var avatarUrl: String? by stringProperty(null)

    var needToComplete: Boolean by boolProperty(false)

    var loginType: String by stringProperty("")

    var isGuestLogin: Boolean by boolProperty(false)

    var regReward: Int by intProperty(0)

    /**
     * AccountPrefs, UserProfileProvider and ReferrerPreferences all return this same id.
     */
    override val id: String
        get() = "evdetro.app"
}
