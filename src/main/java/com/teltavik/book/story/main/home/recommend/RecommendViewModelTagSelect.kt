/*
 * Toggles one interest tag in the user's saved selection, then recomputes each interest tag's
 * selected flag from the saved list and loads books for the toggled tag alone.
 */
package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.export.data.BookTag
import com.teltavik.global.remoteconfig.SelectedTags
import app.prefs.UserProfileProvider

suspend fun RecommendViewModel.tagSelect(tag: BookTag) {
    val userProfileProvider = UserProfileProvider()
    val nextTags = userProfileProvider.selectedTags.tags.toMutableList()
    // A tag that is already selected is removed and any other tag is added, so calling this twice
    // restores the selection.
    if (nextTags.contains(tag.tagId)) nextTags.remove(tag.tagId)
    else nextTags.add(tag.tagId)
    val userProfileProvider2 = UserProfileProvider()
    userProfileProvider2.selectedTags = SelectedTags(nextTags)
    setState {
        copy(
            interestTags = interestTags.map {
                it.copy(selected = UserProfileProvider().selectedTags.tags.contains(it.tagId))
            }
        )
    }
    getInterestTagBooks(arrayListOf(tag))
}
