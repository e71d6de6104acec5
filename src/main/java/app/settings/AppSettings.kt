/*
 * Holds app-wide settings as delegated properties of an MmkvOwner, so each read and write of these
 * fields goes through its property delegate rather than a plain backing field.
 */
package app.settings

import com.teltavik.book.base.local.data.CountryLangEntity
import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.ObjectProperty
import com.evdetro.framework.core.repository.mmkv.boolProperty
import com.evdetro.framework.core.repository.mmkv.floatProperty
import com.evdetro.framework.core.repository.mmkv.longProperty

/**
 * Persists under the store id "evdetro.app"; changing the id leaves earlier saved values behind.
 */
class AppSettings : MmkvOwner {
    override val id: String
        get() = "evdetro.app"

    /**
     * Reads as -1 until a version has been written.
     */
    var version by longProperty(-1L)

    var initDefaultCountryLang by boolProperty(false)

    /**
     * Falls back to the English/global entry when nothing has been stored yet.
     */
    var countryLangConfig by ObjectProperty<CountryLangEntity>(
        CountryLangEntity::class.java,
        CountryLangEntity("en", "global", "Global -- English", false)
    )

    var fontScale by floatProperty()

    companion object {
        // Lives on the companion, so it is one flag shared by all instances and has no storage
        // delegate behind it.
        var initialized = false
    }
}
