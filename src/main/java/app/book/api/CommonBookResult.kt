/*
 * Response that holds a list of TelraLio items, read from the JSON key list.
 */
package app.book.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.story.export.data.TelraLio

/**
 * The empty list is the default when this is built in Kotlin without arguments.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CommonBookResult(
    @SerializedName("list")
    val list: List<TelraLio> = emptyList(),
)
