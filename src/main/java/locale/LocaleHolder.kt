/*
 * getLanguage exposes the debugLocale property, which is kept through stringProperty in the store
 * named by id.
 */
package locale

import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.stringProperty

/**
 * 调试页面手动设置的地区码；未设置时为空串
 */
object LocaleHolder : MmkvOwner {
    override val id: String
        get() = "evdetro.app"

    private var debugLocale: String? by stringProperty("")

    @JvmStatic
    fun getLanguage(): String? = debugLocale
}
