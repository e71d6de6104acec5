package com.teltavik.book.story.tag

import com.airbnb.mvrx.MavericksState

/**
 * State of the tag picking page: finish closes it, pickScrollTop scrolls the picked tags to the top.
 */
data class TagState(
    val finish: Boolean = false,
    val pickScrollTop: Boolean = false,
) : MavericksState
