package app.search.config

import cache.keys.CachePolicy

class SearchHotWordsConfig : CachePolicy() {
    override val enabled: Boolean = true
    override val configName: String = "SearchHotWordsConfig"
    override fun isValidValue(data: Any?): Boolean {
        // Only a non-empty list counts as valid.
        return (data as List<String>).isNotEmpty()
    }
}
