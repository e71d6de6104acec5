/*
 * Fills the gender and tag option lists from the remote selection config and leaves isSaved
 * unchanged.
 */
package com.teltavik.book.main.selectchannel

import app.remoteconfig.RemoteSettings

internal fun selectChannelReducer(state: SelectChannelState) =
	state.copy(
		genderList = RemoteSettings.selectChannelConfig.genderList,
		tagList = RemoteSettings.selectChannelConfig.tagList
	)
