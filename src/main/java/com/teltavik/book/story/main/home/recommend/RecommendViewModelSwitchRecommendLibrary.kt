/*
 * Switching the recommend library just reruns the full recommend refresh.
 */
package com.teltavik.book.story.main.home.recommend

suspend fun RecommendViewModel.switchRecommendLibrary() {
    refreshRecommend()
}
