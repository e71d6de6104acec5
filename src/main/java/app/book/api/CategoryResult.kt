/*
 * Holds the book categories read from the list key of a response.
 */
package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.story.export.data.BookCategory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * categories is a var, so it can be reassigned after parsing.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CategoryResult(
    @SerializedName("list") var categories: List<BookCategory>,
)
