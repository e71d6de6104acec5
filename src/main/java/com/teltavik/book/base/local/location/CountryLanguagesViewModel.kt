/*
 * Builds and keeps the country/language list shown in a picker, and works out which
 * country/language the user is in. Actions arrive through handleAction and fan out to coroutines
 * on the IO dispatcher. Most of them read rows from the local DAO, move the chosen entry and its
 * same-country siblings to the front, and publish the result through setState. A reset action
 * pulls configs from the server and rewrites local storage when the row count differs. Location
 * detection tries the device location and Geocoder first and falls back to an IP-based server
 * lookup. The last sorted list is kept in a file-level weak reference so the next load can show it
 * at once.
 */
package com.teltavik.book.base.local.location

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.local.AppLocalConfigManager
import com.teltavik.book.base.local.data.CountryLangEntity
import com.teltavik.book.strings.R
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.locale2.ConfigHolder
import locator.LocationListener
import locator.LocationManager
import errors.ApiError
import result.ApiResult
import network.ServiceCreator
import app.remote.AppConfigApi
import app.settings.AppSettings
import app.dratetix.AppStorageHolder

// Last sorted list, shown right away on the next load
private var cachedCountryLangs: Reference<MutableList<CountryLangEntity>>? = null

/**
 * Turns LocationState actions into CountryLanguagesState updates, and also serves as the coroutine
 * scope for its own background work.
 */
class CountryLanguagesViewModel constructor(
    initialState: CountryLanguagesState,
) : MviViewModel<CountryLanguagesState, LocationState, BaseEffect>(initialState),
    CoroutineScope {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and work runs on
     * Dispatchers.IO unless a launch chooses otherwise.
     */
    override val coroutineContext: CoroutineContext =
        CoroutineScope(Dispatchers.IO + SupervisorJob()).coroutineContext

    private val appHttpService by ServiceCreator(AppConfigApi::class.java)
    /**
     * Resolves country and language from the server's IP lookup; this is the fallback when the
     * device location or geocoding fails. On failure, or on null data, the state is left
     * untouched.
     */
    fun getLocationFromServer() {
        launch(Dispatchers.IO) {
            when (val response = appHttpService.fetchIpInfo()) {
                is ApiResult.Success -> {
                    response.value.data?.let {
                        // When either code is missing, a placeholder entity with lang "retry" and
                        // the app name as its label is published instead.
                        if (it.lang.isEmpty() || it.country.isEmpty()) {
                            val countryCountryLang =
                                CountryLangEntity(
                                    "retry",
                                    "",
                                    AppContext.getString2(R.string.app_name),
                                    false,
                                )
                            setState { copy(myCountryLangEntity = countryCountryLang) }
                        } else {
                            val loc1 = Locale(it.lang, it.country)
                            // Matches an installed locale case-insensitively so readable names can
                            // be shown. For lang "pt" and country "BR" on a device that has pt_BR,
                            // the label becomes "Brazil - Portuguese" in the default display
                            // locale.
                            val loc2 =
                                Locale.getAvailableLocales().firstOrNull { ll ->
                                    ll.country.lowercase() == loc1.country.lowercase() &&
                                        ll.language.lowercase() == loc1.language.lowercase()
                                }
                            // With no match the label uses the raw codes; Locale normalizes them,
                            // so the label reads like "BR - pt".
                            val country2 =
                                if (loc2 != null) {
                                    "${loc2.displayCountry} - ${loc2.displayLanguage}"
                                } else {
                                    "${loc1.country} - ${loc1.language}"
                                }
                            // The country is stored in lowercase, which matches the lowercase
                            // country values the list actions compare against.
                            val countryCountryLang =
                                CountryLangEntity(
                                    loc1.language,
                                    loc1.country.lowercase(),
                                    country2,
                                    false,
                                )
                            setState { copy(myCountryLangEntity = countryCountryLang) }
                        }
                    }
                }
                is ApiResult.Failure -> {}
            }
        }
    }

    /**
     * Setting result to false is how a failed or empty reset is signalled.
     */
    private fun changeLoadingState(state: CountryLanguagesState): CountryLanguagesState {
        return state.copy(result = false)
    }

    override fun handleAction(action: LocationState) {
        when (action) {
            is LocationState.LoadingState -> {
                launch(Dispatchers.IO) {
                    // A non-empty cached list is shown right away, and the freshly sorted list
                    // replaces it below. If the weak reference has been cleared, this step is
                    // skipped.
                    val cached = cachedCountryLangs?.get()
                    if (!cached.isNullOrEmpty()) {
                        setState {
                            copy(
                                result = true,
                                countryCountryLangConfigs = cached,
                            )
                        }
                    }
                    val allCountries = AppStorageHolder.getNoteDao().getAll()
                    val customCountryLangList = mutableListOf<CountryLangEntity>()
                    var customCountryLang: CountryLangEntity? = null
                    val currentLang = ConfigHolder.provider.locale.language
                    val otherCountryLangList = mutableListOf<CountryLangEntity>()
                    // Sorts rows into three groups: the row for action.country in the current app
                    // language becomes the chosen copy, other languages of that country go to a
                    // side list, and all other countries keep DB order. If several rows match, the
                    // last one wins.
                    allCountries.forEach { countryLangConfig ->

                        if (countryLangConfig.country == action.country) {
                            if (countryLangConfig.lang == currentLang) {
                                customCountryLang = countryLangConfig.copy(isChoose = true)
                            } else {
                                otherCountryLangList.add(countryLangConfig)
                            }
                        } else {
                            customCountryLangList.add(countryLangConfig)
                        }
                    }

                    // The final order is chosen entry, then same-country siblings, then the rest.
                    // For DB [fr/fr, us/en, us/es], country "us" and language "en", the result is
                    // [us/en (chosen), us/es, fr/fr].
                    var current = 0
                    customCountryLang?.let {
                        customCountryLangList.add(current, it)
                        current++
                    }
                    otherCountryLangList.forEachIndexed { index, countryLangEntity ->
                        customCountryLangList.add(current + index, countryLangEntity)
                    }
                    setState {
                        copy(
                            result = true,
                            countryCountryLangConfigs = customCountryLangList,
                        )
                    }
                    // The cached list is the same object just put into state, held weakly so the
                    // cache alone does not keep it alive.
                    cachedCountryLangs = WeakReference(customCountryLangList)
                }
            }
            is LocationState.ResetState -> {
                launch(Dispatchers.IO) {
                    when (val response = appHttpService.fetchLocalConfig()) {
                        is ApiResult.Success -> {
                            response.value.data?.apply {
                                // Null or empty configs change nothing: the elvis branch runs only
                                // when data itself is null.
                                configs?.let {
                                    if (it.isNotEmpty()) {
                                        // Changes are detected by row count alone; with an equal
                                        // count the stored rows are kept and only the state and
                                        // the manager get the new list.
                                        if (AppStorageHolder.getNoteDao().count() != it.size) {
                                            AppStorageHolder.getNoteDao().deleteAll()
                                            it.forEach { item ->
                                                AppStorageHolder.getNoteDao().insert(item)
                                            }
                                        }
                                        // The remote list is published in server order, without
                                        // the chosen-first sorting the other actions apply.
                                        setState {
                                            copy(
                                                result = true,
                                                countryCountryLangConfigs = it,
                                            )
                                        }
                                        AppLocalConfigManager.replaceConfigs(version, it)
                                    }
                                }
                            } ?: setState {
                                changeLoadingState(this)
                            }
                        }
                        is ApiResult.Failure -> {
                            setState {
                                changeLoadingState(this)
                            }
                        }
                    }
                }
            }
            is LocationState.SelectedState -> {
                setState { copy(changeCurrentRegion = action.item) }
            }
            is LocationState.ToggledState -> {
                // Rebuilds the list around AppLocalConfigManager.currentCountryLang rather than an
                // action country.
                launch(Dispatchers.IO) {
                    val countryConfigs = AppStorageHolder.getNoteDao().getAll()
                    val newConfigs = mutableListOf<CountryLangEntity>()
                    var customCountryLang: CountryLangEntity?
                    customCountryLang = null

                    val otherCountryLangList = mutableListOf<CountryLangEntity>()
                    // With the toggle on, rows whose country is "global" are left out entirely.
                    if (action.enabled) {
                        countryConfigs.forEach { config ->
                            if (config.country != "global") {
                                if (config.country == AppLocalConfigManager.currentCountryLang.country) {
                                    if (config.lang == AppLocalConfigManager.currentCountryLang.lang) {
                                        customCountryLang = config.copy(isChoose = true)
                                    } else {
                                        otherCountryLangList.add(config)
                                    }
                                } else {
                                    newConfigs.add(config)
                                }
                            }
                        }
                    } else {
                        countryConfigs.forEach {
                            if (it.country == AppLocalConfigManager.currentCountryLang.country) {
                                if (it.lang == AppLocalConfigManager.currentCountryLang.lang) {
                                    customCountryLang = it.copy(isChoose = true)
                                } else {
                                    otherCountryLangList.add(it)
                                }
                            } else {
                                newConfigs.add(it)
                            }
                        }
                    }
                    // The chosen row goes in at index 0 and current moves past it so the siblings
                    // follow it.
                    var current = 0
                    if (customCountryLang != null) {
                        newConfigs.add(current, customCountryLang!!)
                        current++
                    }
                    // When no stored row matches the current selection and the setting allows it,
                    // the current selection itself is inserted as the chosen first entry.
                    var autoConfig: CountryLangEntity? = null
                    if (customCountryLang == null) {
                        if (AppSettings().initDefaultCountryLang) {
                            autoConfig = AppLocalConfigManager.currentCountryLang.copy(isChoose = true)
                            newConfigs.add(current, autoConfig!!)
                            current++
                        }
                    }
                    // Siblings go after the chosen or auto entry. For current us/en with rows
                    // [de/de, us/es] and no us/en row, the result is [us/en (auto, chosen), us/es,
                    // de/de] when the setting is on.
                    otherCountryLangList.forEachIndexed { index, countryLangEntity ->
                        newConfigs.add(current + index, countryLangEntity)
                    }
                    setState {
                        copy(
                            result = true,
                            countryCountryLangConfigs = newConfigs,
                        )
                    }
                }
            }
            is LocationState.IdleState -> {
                // Lets a caller set the detected country/language directly, bypassing location
                // lookup.
                setState { copy(myCountryLangEntity = action.countryLang) }
            }
            is LocationState.EmptyState -> {
                // isLocating is raised here, and no branch in this class clears it.
                setState { copy(isLocating = true) }
                LocationManager.init(config = this)
                LocationManager.getLocation(
                    activity = action.activity,
                    l =
                        object : LocationListener {
                            override fun onSuccess(location: Location) {
                                // Geocoding runs off the main thread because getFromLocation
                                // blocks on a lookup.
                                launch(Dispatchers.IO) {
                                    val context = AppContext.getAppContext()
                                    val geocoder = Geocoder(context)
                                    val addresses: List<Address>? =
                                        try {
                                            // Asks for at most one address, so only the nearest
                                            // match is used.
                                            geocoder.getFromLocation(location.latitude, location.longitude, 1)
                                        } catch (e: IOException) {
                                            Log.e("ChooseCountryFragment", "geocoder getFromLocation failed ${e.message}")
                                            getLocationFromServer()
                                            null
                                        }
                                    // A null or empty address list leaves myCountryLangEntity
                                    // unchanged, and isLocating stays set.
                                    if (addresses != null && addresses.isNotEmpty()) {
                                        val address = addresses.first()
                                        // The address's countryCode wins; the locale country is
                                        // used only when it is null. The language comes from the
                                        // address locale, not from the place itself.
                                        val firstAddr = Locale(address.locale.language, address.countryCode ?: address.locale.country)
                                        LogUtils.i(
                                            "ChooseCountryFragment",
                                            firstAddr.country,
                                            firstAddr.language,
                                            firstAddr.displayCountry,
                                        )
                                        val lang = firstAddr.language
                                        val country = firstAddr.country
                                        // The label uses display names, such as "Germany -
                                        // German", and the entity stores the country code in
                                        // lowercase like the server path.
                                        val countryLang = "${firstAddr.displayCountry} - ${firstAddr.displayLanguage}"
                                        val countryCountryLang = CountryLangEntity(lang, country.lowercase(), countryLang, false)
                                        setState { copy(myCountryLangEntity = countryCountryLang) }
                                    }
                                }
                            }

                            // Any location error falls back to the IP-based server lookup.
                            override fun onFailed(error: ApiError) {
                                Log.e("ChooseCountryFragment", "locationManager getLocation onFailed ${error.msg}")
                                getLocationFromServer()
                            }
                        },
                )
            }
        }
    }
}

/** The chosen country/language, handed from the language dialog to the screen that owns the view model. */
data class EventSelectedCountryLang(val config: CountryLangEntity) : BaseEffect()
