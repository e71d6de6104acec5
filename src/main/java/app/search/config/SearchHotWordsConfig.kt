/*
 * Cache policy for search hot words: cached data is valid only when it is a non-empty list, and a
 * value that is not a List makes the cast throw.
 */
package app.search.config

import cache.keys.CachePolicy

class SearchHotWordsConfig : CachePolicy() {
    val enabled: Boolean = true
    val configName: String = "SearchHotWordsConfig"
    override fun isValid(data: Any): Boolean {
        return (data as List<String>).isNotEmpty()
    }
}
