/*
 * Holds whether the download screen is in edit mode; false by default.
 */
package com.teltavik.book.story.download.fragment.main

import com.airbnb.mvrx.MavericksState

data class DownloadMainState(
    val isEdit: Boolean = false
) : MavericksState
