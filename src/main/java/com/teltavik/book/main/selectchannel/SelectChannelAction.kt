/*
 * Defines the two screen actions: load the option lists, or save the chosen gender and tags.
 */
package com.teltavik.book.main.selectchannel

sealed class SelectChannelAction {
	data object InitAction : SelectChannelAction()

	data class Save(val selectedGenderId: Int, val selectedTagsId: ArrayList<String>) :
		SelectChannelAction()
}
