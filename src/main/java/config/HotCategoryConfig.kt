/*
 * Cache policy under a fixed tag key that accepts a HottestCategoryBookResult only when its
 * bookMap holds an entry; enabled is always true.
 */
package config

import app.book.api.HottestCategoryBookResult
import cache.keys.CachePolicy

class HotCategoryConfig(val visible: Boolean) : CachePolicy() {

    private val tag = "HotCategoryConfig"
    override fun cacheKey(): String {
        return tag
    }

    val enabled: Boolean = true
    override fun isValid(data: Any): Boolean {
        return (data as HottestCategoryBookResult).bookMap.isNotEmpty()
    }
}
