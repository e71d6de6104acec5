/*
 * Gives the cache layer a key per book category, marks type 1 as primary, and rejects results
 * without books.
 */
package app.bookcategory

import app.book.api.BooksResult
import cache.keys.CachePolicy
import com.teltavik.book.story.export.data.BookCategory

class BookCategoryConfig(private val category:BookCategory?,private val type: Int):CachePolicy(){
    val enabled: Boolean
        get() = true

    val name: String
        get() = "BookCategoryConfig"

    override fun cacheKey(): String {
        // No category gives BookCategoryConfig_foryou, while category id 7 gives
        // BookCategoryConfig_7.
        if (category == null) return  "${name}_foryou"
        return "${name}_${category.categoryId}"
    }

    override fun isPrimary(): Boolean {
        return type == 1
    }

    override fun isValid(data: Any): Boolean {
        return (data as BooksResult).books.isEmpty().not()
    }

}
