/*
 * Routes each DownloadAction either to a reducer given to setState or to a state reader given to
 * withState. Readers such as the progress, edit-mode and selection handlers then call setState
 * themselves with the new list.
 */
package com.teltavik.book.story.download.fragment.downloading

import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.StateReducerFunction
import com.teltavik.book.base.local.location.LocationProvider
import com.teltavik.book.base.share.book.FragmentCallback
import com.teltavik.book.reader.main.ChapterPayCheckLambda
import com.evdetro.framework.core.mvi.MviViewModel
import download.DownloadAction

class DownloadingViewModel(
    initialState: DownloadingState
) : MviViewModel<DownloadingState, DownloadAction, BaseEffect>(
    initialState = initialState
) {

    override fun handleAction(action: DownloadAction) {
        when (action) {
            is DownloadAction.Refresh -> {
                // Refresh first applies a reducer and then reads the state to load page 1.
                setState(LocationProvider(1))
                withState(ChapterPayCheckLambda(1, 1, this))
            }

            is DownloadAction.LoadMore -> {
                setState(LocationProvider(1))
                // LoadMore differs from Refresh only in taking the page from the action.
                withState(ChapterPayCheckLambda(action.page, 1, this))
            }

            is DownloadAction.UpdateBook -> {
                // The action's progress value is used as the chapter index.
                withState(DownloadProgressUpdate(action.progress, this, action.book))
            }

            is DownloadAction.SetEditMode -> {
                withState(SelectAllState(action.edit, this))
            }

            is DownloadAction.SelectItem -> {
                withState(ToggleSelectItem(this, action.pos))
            }

            is DownloadAction.DeleteBooks -> {
                withState(FragmentCallback(this, 8))
            }

            is DownloadAction.ToggleSelectAll -> {
                // Toggling select-all is handled by a reducer alone; unlisted actions are ignored.
                setState(StateReducerFunction(9))
            }

            else -> Unit
        }
    }
}
