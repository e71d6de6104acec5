/*
 * Lists the states of the location flow as a closed set, so a when over LocationState can cover
 * every case; ResetState is one shared object and the others carry their own data.
 */
package com.teltavik.book.base.local.location

import android.app.Activity
import com.teltavik.book.base.local.data.CountryLangEntity

sealed class LocationState {
    class IdleState(val countryLang: CountryLangEntity? = null) : LocationState()
    class ToggledState(val enabled: Boolean = false) : LocationState()
    class LoadingState(val country: String = "") : LocationState()
    class EmptyState(val activity: Activity) : LocationState()
    object ResetState : LocationState()
    class SelectedState(val item: CountryLangEntity) : LocationState()
}
