package app.bookcategory

import app.book.api.BooksResult
import cache.keys.CachePolicy
import com.teltavik.book.story.export.data.BookCategory

class BookCategoryConfig(private val category:BookCategory?,private val type: Int):CachePolicy(){
    override val enabled: Boolean
        get() = true

    override val name: String
        get() = "BookCategoryConfig"

    override fun cacheKey(): String {
        // A null category shares one "_foryou" key, e.g. "BookCategoryConfig_foryou".
        if (category == null) return  "${name}_foryou"
        return "${name}_${category.categoryId}"
    }

    override fun isForYou(): Boolean {
        // Only type 1 counts as for-you.
        return type == 1
    }

    override fun hasData(data: Any?): Boolean {
        // Assumes data is a BooksResult; any other type throws ClassCastException.
        return (data as BooksResult).books.isEmpty().not()
    }

}
