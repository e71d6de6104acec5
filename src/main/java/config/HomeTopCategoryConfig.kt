/*
 * Cache policy under a fixed tag key, with caller-supplied enabled and visible flags, that accepts
 * a CategoryResult only when it has categories.
 */
package config

import app.book.api.CategoryResult
import cache.keys.CachePolicy

class HomeTopCategoryConfig(val enabled: Boolean, val visible: Boolean) : CachePolicy() {
    override fun isValid(data: Any): Boolean {
        return (data as CategoryResult).categories.isNotEmpty()
    }

    private val tag = "HomeTopCategoryConfig"
    override fun cacheKey(): String {
        return tag
    }
}
