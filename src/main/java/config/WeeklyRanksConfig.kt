/*
 * Cache policy under its own fixed tag key that treats a CommonBookResult as valid only with a
 * non-empty list; enabled is always true.
 */
package config

import app.book.api.CommonBookResult
import cache.keys.CachePolicy

class WeeklyRanksConfig(val visible:Boolean) : CachePolicy() {

    private val tag = "WeeklyRanksConfig"
    override fun cacheKey(): String {
        return tag
    }

    val enabled: Boolean = true
    override fun isValid(data: Any): Boolean {
        return (data as CommonBookResult).list.isNotEmpty()
    }
}
