/*
 * Clears the saved flag before a Save writes the user's choice.
 */
package com.teltavik.book.main.selectchannel

internal fun selectChannelNavigator(state: SelectChannelState) =
	state.copy(isSaved = false)
