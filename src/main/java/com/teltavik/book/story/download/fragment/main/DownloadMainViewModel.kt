/*
 * Toggles edit mode in state and reports each new value through a single-shot live event.
 */
package com.teltavik.book.story.download.fragment.main

import com.teltavik.book.base.BaseEffect
import com.evdetro.framework.core.mvi.MviViewModel
import download.DownloadAction
import app.lifecycle.livedata.SingleLiveEvent as LiveEvent

class DownloadMainViewModel(
    initialState: DownloadMainState
) : MviViewModel<DownloadMainState, DownloadAction, BaseEffect>(initialState) {
    val editEvents = LiveEvent<Boolean>()

    fun edit() {
        setState { copy(isEdit = !isEdit) }
        // The state is read after the setState call, so the posted flag is the toggled value:
        // false becomes true, and true is posted.
        withState { state -> editEvents.postValue(state.isEdit) }
    }
}
