/*
 * Holds the gender and tag options offered for selection and whether the latest choice was saved.
 * Both lists stay empty until InitAction runs.
 */
package com.teltavik.book.main.selectchannel

import com.airbnb.mvrx.MavericksState
import app.remoteconfig.BookCategorySelect
import app.remoteconfig.GenderSelectItem

data class SelectChannelState(
    val genderList: List<GenderSelectItem> = emptyList(),
    val tagList: List<BookCategorySelect> = emptyList(),
    val isSaved: Boolean = false
) : MavericksState
