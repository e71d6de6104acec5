/*
 * Turns each MainEvent into a side effect: a tab index is posted to countEvent, Idle posts a null
 * message, and GetBannerAds hands a BannerAdsCheck to withState.
 */
package com.teltavik.book.main

import com.teltavik.book.base.BaseEffect
import com.evdetro.framework.core.mvi.MviViewModel
import androidx.lifecycle.MutableLiveData as CacheKey

class MainViewModel(initialState: MainState) : MviViewModel<MainState, MainEvent, BaseEffect>(initialState) {
    /**
     * CacheKey is MutableLiveData under an import alias.
     */
    val messageEvent = CacheKey<String>()
    val countEvent = CacheKey<Int>()

    override fun handleAction(action: MainEvent) {
        when (action) {
            is MainEvent.SelectTabIndex -> countEvent.postValue(action.index)
            is MainEvent.Idle -> messageEvent.postValue(null)
            is MainEvent.GetBannerAds -> withState(BannerAdsCheck(this, action.activity))
        }
    }
}
