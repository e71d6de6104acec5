/*
 * Forwards both flags unchanged to getMayLikeBooks without further handling.
 */
package com.teltavik.book.story.main.home.recommend

/**
 * 加载“你可能喜欢的书籍”（异步）
 */
internal suspend fun RecommendViewModel.loadMayLikeAsync(manual: Boolean, onlyRequest: Boolean) {
    getMayLikeBooks(manual, onlyRequest)
}
