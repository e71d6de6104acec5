/*
 * Holds the current country and language pair, stores it through AppSettings, and keeps the DAO's
 * rows in step with a versioned config list. initDefaultCountryLang runs at most once to
 * completion: it fetches language and locale at the same time on IO, blocks until both finish,
 * then hands the result to updateCountryLang and sets the stored flag and AppSettings.initialized.
 * updateCountryLang sets DeviceIdProvider.overrideLocale before checking for a change, so even an
 * unchanged entity overrides the locale. replaceConfigs swaps the stored list only when the table
 * is empty or the version is newer.
 */
package com.teltavik.book.base.local

import android.util.Log
import com.teltavik.book.base.local.data.CountryLangEntity
import com.evdetro.framework.core.coroutine.ThreadUtil
import app.locale2.ConfigHolder
import app.locale.DeviceIdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import app.settings.AppSettings
import app.dratetix.AppStorageHolder

/** The name the reader's watch-ad dialog uses for [AppLocalConfigManager]. */
typealias AppLocalConfig = AppLocalConfigManager

object AppLocalConfigManager {

    val store = AppSettings()

    /**
     * Starts from the stored value, and only updateCountryLang reassigns it afterwards.
     */
    var currentCountryLang: CountryLangEntity = store.countryLangConfig

    fun initDefaultCountryLang() {
        if (store.initDefaultCountryLang) {
            return
        }
        if (!AppSettings.initialized) {
            val langKeyAsync = ThreadUtil.getGlobalScope().async(Dispatchers.IO) {
                ConfigHolder.provider.init()
                ConfigHolder.provider.language
            }
            val countryCodeAsync = ThreadUtil.getGlobalScope().async(Dispatchers.IO) {
                DeviceIdProvider.getLocale()
            }
            // Blocks the caller until both lookups have finished
            runBlocking {
                try {
                    val start = System.currentTimeMillis()
                    val countryCode = countryCodeAsync.await()
                    val langKey = langKeyAsync.await()
                    // An empty country code leaves both flags unset, so a later call tries again.
                    if (countryCode == "") {
                        return@runBlocking
                    }
                    // Example: country "US" with lang "en" gives "US-en"; with an empty lang it
                    // gives "US".
                    val show =
                        if (langKey.isEmpty()) {
                            countryCode
                        } else {
                            "$countryCode-$langKey"
                        }
                    updateCountryLang(CountryLangEntity(lang = langKey, country = countryCode, show = show, isChoose = true))
                    store.initDefaultCountryLang = true
                    AppSettings.initialized = true
                } catch (t: Throwable) {
                    Log.e("locate", "init locale error=$t")
                }
            }
        }
    }

    fun replaceConfigs(newVersion: Long, configs: List<CountryLangEntity>) {
        val count = try {
            AppStorageHolder.getNoteDao().count()
        } catch (t: Throwable) {
            // If counting fails, nothing is replaced and the version stays as it was.
            return
        }
        try {
            // Example: with stored version 3, a newVersion of 4 replaces every row, while 3 keeps
            // them unless the table is empty.
            if (count == 0 || newVersion > store.version) {
                AppStorageHolder.getNoteDao().deleteAll()
                configs.forEach {
                    AppStorageHolder.getNoteDao().insert(it)
                }
                // Written last, so if an insert throws, the old version remains and a later call
                // with the same newVersion replaces the rows again.
                store.version = newVersion
            }
        } catch (t: Throwable) {

        }
    }

    fun updateCountryLang(entity: CountryLangEntity) {
        DeviceIdProvider.overrideLocale = entity.country
        val lang = entity.lang
        val country = entity.country
        // Only lang and country are compared, so an entity that differs only in show or isChoose
        // is not stored.
        if (lang == store.countryLangConfig.lang && country == store.countryLangConfig.country) {
            return
        }
        store.countryLangConfig = entity
        currentCountryLang = entity
    }
}
