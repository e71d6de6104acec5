/*
 * Resolves the app locale in order: language, country and variant saved in LocaleStore, then the
 * system resources configuration, then Locale.getDefault(), then the fallback locale. Each read
 * saves the result back to the store. The language getter and init both run this resolution, and
 * init does so only in the main process.
 */
package app.locale2

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.ProcessUtils
import prefs.LocaleStore
import java.util.Locale

class LocaleProviderImpl : LocaleProvider {
    override val locale: Locale
        get() {
            val storedLanguage = LocaleStore().language!!
            val isCached = storedLanguage.isNotEmpty()
            var locale: Locale? = if (isCached) {
                Locale(storedLanguage, LocaleStore().country!!, LocaleStore().variant!!)
            } else {
                null
            }

            if (locale == null) {
                LogUtils.logVerbose("tag_language", "locale from resources")

                // runCatching turns any exception from the system lookup into null, so the next
                // fallback is tried instead of crashing.
                locale = kotlin.runCatching {
                    val configuration = Resources.getSystem().configuration
                    val sysLocale = ConfigurationCompat.getLocales(configuration)
                    sysLocale[0] ?: sysLocale[1]
                }.getOrNull()
            }

            if (locale == null) {
                LogUtils.logVerbose("tag_language", "locale from Locale.getDefault()")
                locale = Locale.getDefault()
            }
            if (locale == null) {
                LogUtils.logVerbose("tag_language", "locale from defaultLocale")
                locale = LocaleProvider.DEFAULT_LOCALE
            }
            // Saving the resolved locale makes later reads take the stored branch, unless the
            // resolved language is empty.
            locale?.apply {
                LocaleStore().language = language ?: ""
                LocaleStore().country = country ?: ""
                LocaleStore().variant = variant ?: ""
            }
            return locale!!
        }

    override val language: String
        get() {
            val locale = this.locale
            LogUtils.logVerbose("tag_language", locale.toString())
            return locale.language ?: ""
        }

    override fun init() {
        val processName = ProcessUtils.getProcessName()
        // A process name containing a colon marks a secondary process, which skips resolution and
        // so never writes the store.
        val isMainProcess = processName != null && !processName.contains(":")
        if (isMainProcess) {
            val locale = this.locale
            LogUtils.logVerbose("tag_language", "init locale: $locale")
        } else {
            LogUtils.logVerbose("tag_language", "ignore sub process $processName")
        }
    }

}
