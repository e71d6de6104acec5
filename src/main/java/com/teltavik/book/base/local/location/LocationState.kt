package com.teltavik.book.base.local.location

import com.teltavik.book.base.local.data.CountryLangEntity

/**
 * ResetState is one shared instance. The others are plain classes, so two instances with equal
 * fields are still not equal.
 */
sealed class LocationState {
    class IdleState : LocationState()
    class ToggledState(val enabled: Boolean = false) : LocationState()
    class LoadingState : LocationState()
    class EmptyState : LocationState()
    object ResetState : LocationState()
    class SelectedState(val item: CountryLangEntity) : LocationState()
}
