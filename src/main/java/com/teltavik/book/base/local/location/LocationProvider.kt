/*
 * Maps a caseIndex to one of six callbacks. Cases 0, 1, 2 and 4 are state reducers that return
 * copies of the given state. Case 3 handles a click, and any other index accepts a String and
 * returns Unit with no other effect.
 */
package com.teltavik.book.base.local.location

import android.view.View
import com.teltavik.book.story.download.fragment.downloading.DownloadingState
import com.teltavik.book.story.main.explore.category.ExplorePageState
import com.teltavik.book.user.me.UserState
import com.teltavik.book.user.stat.MePageStatEvent
import com.teltavik.global.statistics.CommonEventValue
import router.ArouterNavigator

// Shared callback: caseIndex selects the behavior.
class LocationProvider(@JvmField val caseIndex: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (caseIndex) {
        0 -> {
            val state = p1 as CountryLanguagesState
            // Clears only the located entry and keeps the rest of the state.
            state.copy(myCountryLangEntity = null)
        }
        1 -> {
            val state = p1 as DownloadingState
            state.copy(isRequest = true)
        }
        2 -> {
            val state = p1 as ExplorePageState
            state.copy(isRefreshing = true, isError = false)
        }
        3 -> {
            val it = p1 as View
            ArouterNavigator.getInstance().build("/history/list").navigation()
            // After opening the history list, a Me page click event is sent with the button set to
            // SETTINGS.
            MePageStatEvent(CommonEventValue.Action.CLICK).apply {
                button.set(MePageStatEvent.Btn.SETTINGS)
            }.sendEvent()
            Unit }
        4 -> (p1 as UserState).copy(saveSuccess = false)
        else -> {
            val it = p1 as String
            Unit }
    }
}
