/*
 * Cache policy under a fixed tag key that accepts a cached ChoiceKeywordResult only when its list
 * is not empty.
 */
package config

import app.book.api.ChoiceKeywordResult
import cache.keys.CachePolicy

class ChoiceTagConfig(val visible:Boolean) : CachePolicy() {

    private val tag = "ChoiceTagConfig"
    override fun cacheKey(): String {
        return tag
    }

    val enabled: Boolean = true
    override fun isValid(data: Any): Boolean {
        return (data as ChoiceKeywordResult).list.isNotEmpty()
    }
}
