/*
 * Marks the state saved once the channel choice has been written.
 */
package com.teltavik.book.main.selectchannel

internal fun selectChannelUpdater(state: SelectChannelState) =
	state.copy(isSaved = true)
