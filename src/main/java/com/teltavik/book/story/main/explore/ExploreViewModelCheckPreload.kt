/*
 * Fills the category list from cached top categories when any exist, and otherwise calls
 * getTopCategories.
 */
package com.teltavik.book.story.main.explore

import app.book.api.CategoryResult
import app.kvcache.CacheStore
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.story.export.data.BookCategory
import com.evdetro.framework.core.utils.JsonUtils
import config.HomeTopCategoryConfig

suspend fun ExploreViewModel.checkPreload() {
    val categories = mutableListOf<BookCategory>()
    val cachedString = CacheStore.read(
        CacheZone.DEFAULT.zone,
        HomeTopCategoryConfig(true, false).cacheKey()
    )
    // An empty cached string is treated as nothing cached, so parsing is skipped.
    if (cachedString.isNotEmpty()) {
        val categoryResult =
            JsonUtils.gson().fromJson<CategoryResult>(cachedString, CategoryListTypeToken().type)
        categories.addAll(categoryResult.categories)
    }
    // Cached categories replace only the list and leave isRefreshing and isError unchanged, while
    // an empty cache falls back to getTopCategories.
    return if (categories.isNotEmpty()) {
        setState {
            copy(
                categoryList = categories
            )
        }
    } else {
        getTopCategories()
    }
}
