/*
 * Holds the Mavericks state for the country and language picker: the list shown, the current,
 * chosen and located entries, and a locating flag. selectedLanguageConfig just reads
 * changeCurrentRegion, so the two always hold the same value.
 */
package com.teltavik.book.base.local.location

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.base.local.data.CountryLangEntity

data class CountryLanguagesState(
    val result: Boolean = false,
    val currentCountryLangChanged: Boolean = false,
    val currentCountryLangConfig: CountryLangEntity? = null,
    val countryCountryLangConfigs: List<CountryLangEntity> = emptyList(),
    // 改变当前地域
    val changeCurrentRegion: CountryLangEntity? = null,
    val currentRefresh: Int = 0,
    val myCountryLangEntity: CountryLangEntity? = null,
    // 正在定位
    val isLocating: Boolean = false,
) : MavericksState {
    /** The entry picked in the language dialog. */
    val selectedLanguageConfig: CountryLangEntity?
        get() = changeCurrentRegion
}
