/*
 * Turns each DownloadAction into state updates for the downloaded-books list: paging and refresh,
 * edit mode, toggling one or all selections, and deletion. Most of the work is handed to reducer
 * objects passed to setState, or to withState blocks that read the current state before acting.
 */
package com.teltavik.book.story.download.fragment.downloaded

import com.teltavik.book.base.BaseEffect
import com.teltavik.book.main.selectchannel.SelectChannelNavigator
import com.teltavik.book.reader.main.DownloadedPageLoader
import com.teltavik.book.reader.main.ReaderStateUpdater2
import com.teltavik.book.reader.main.StateReducer as ShowLoadingAction
import com.teltavik.book.story.category.fragment.DispatchLambda
import com.evdetro.framework.core.mvi.MviViewModel
import download.DownloadAction

class DownloadedView(initialState: DownloadedState) : MviViewModel<DownloadedState, DownloadAction, BaseEffect>(
    initialState) {

    override fun dispatch(action: DownloadAction) {
        when (action) {
            is DownloadAction.LoadMore -> {
                val page = action.page
                // LoadMore and Refresh both apply the same SelectChannelNavigator(4) update first;
                // Refresh differs only in always loading page 1 through DownloadedPageLoader.
                setState(SelectChannelNavigator(4))
                withState(DownloadedPageLoader(page, 1, this))
            }

            is DownloadAction.Refresh -> {
                setState(SelectChannelNavigator(4))
                withState(DownloadedPageLoader(1, 1, this))
            }

            is DownloadAction.SetEditMode -> {
                val isEdit = action.edit
                withState(ReaderStateUpdater2(isEdit, this))
            }

            is DownloadAction.SelectItem -> {
                val index = action.pos
                // This goes through withState because the toggle needs the current books list and
                // edit flag.
                withState(ToggleBookSelectionState(this, index))
            }

            is DownloadAction.DeleteBooks -> {
                withState(DispatchLambda(this, 2))
            }

            is DownloadAction.ToggleSelectAll -> {
                setState(ShowLoadingAction(3))
            }

            else -> Unit
        }
    }
}
