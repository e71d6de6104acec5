/*
 * Turns screen actions into state changes. InitAction loads the option lists. Save resets the
 * saved flag, writes the chosen gender and tags to the user profile, then sets the flag.
 */
package com.teltavik.book.main.selectchannel

import com.teltavik.book.base.BaseEffect
import com.teltavik.global.remoteconfig.SelectedChannel
import com.evdetro.framework.core.mvi.MviViewModel
import app.prefs.UserProfileProvider

class SelectChannelViewModel(
	initialState: SelectChannelState
) : MviViewModel<SelectChannelState, SelectChannelAction, BaseEffect>(initialState) {

	override fun handleAction(action: SelectChannelAction) = when (action) {
		is SelectChannelAction.InitAction -> reduce(::selectChannelReducer)
		is SelectChannelAction.Save -> {
			val selectedGenderId = action.selectedGenderId
			val selectedTagsId = action.selectedTagsId
			// Clearing the flag first means isSaved goes false and then true again, even on a
			// repeated save.
			reduce(::selectChannelNavigator)
			UserProfileProvider().selectedChannel = SelectedChannel(
				selectedGenderId,
				selectedTagsId
			)
			// Recorded apart from the channel values; each write goes through its own provider
			// instance.
			UserProfileProvider().channelSelected = true
			reduce(::selectChannelUpdater)
		}
	}
}
