/*
 * Saves the ids of the tags marked selected in the given state to the user profile.
 */
package com.teltavik.book.story.main.home.recommend

import app.prefs.UserProfileProvider
import com.teltavik.global.remoteconfig.SelectedTags

/**
 * 保存已选中的 BookTag
 */
internal suspend fun RecommendViewModel.handleSelectedTags(state: RecommendState) {
    val tags = state.tags.filter { it.selected }.map { it.tagId }
    UserProfileProvider().selectedTags = SelectedTags(tags)
}
