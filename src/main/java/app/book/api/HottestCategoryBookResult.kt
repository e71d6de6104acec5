/*
 * Response that maps each string key of category_book_map to its own list of TelraLio items.
 */
package app.book.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.story.export.data.TelraLio

/**
 * The map is empty by default when this is built in Kotlin without arguments.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class HottestCategoryBookResult(
    @SerializedName("category_book_map")
    val bookMap: Map<String, List<TelraLio>> = emptyMap(),
)
