/*
 * Parses a JSON array string into BookTag objects with the shared Gson instance; a TypeToken keeps
 * the generic element type at runtime.
 */
package app.book.api

import com.teltavik.book.story.export.data.BookTag
import com.evdetro.framework.core.utils.JsonUtils
import com.google.gson.reflect.TypeToken as GsonTypeToken

object ListConverters {
    @JvmStatic
    fun parseBookTags(content: String?): List<BookTag>? {
        // Null or empty input yields null, not an empty list.
        if (content.isNullOrEmpty()) {
            return null
        }
        val gson = JsonUtils.gson()
        return gson.fromJson<List<BookTag>>(
            content,
            object : GsonTypeToken<List<BookTag>>() {}.getType()
        )
    }

}
