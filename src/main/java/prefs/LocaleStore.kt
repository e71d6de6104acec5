package prefs

import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.stringProperty

/**
 * The app's chosen locale, stored as its three parts; an empty language means none is stored yet.
 */
class LocaleStore : MmkvOwner {
    override val id: String
        get() = "evdetro.app"

    var language: String? by stringProperty("")
    var country: String? by stringProperty("")
    var variant: String? by stringProperty("")
}
