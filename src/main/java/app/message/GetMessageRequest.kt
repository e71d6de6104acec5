/*
 * Gson request body that asks for a page of messages of one type. The count defaults to 10, and
 * offset and max default to 0. The type has no default, so every caller must supply it.
 */
package app.message

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

/**
 * Gson uses this factory, instead of its default reflection, to serialize this type.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class GetMessageRequest (
    @SerializedName("count") val count: Int = 10,
    @SerializedName("offset") val offset: Long = 0,
    @SerializedName("max") val max: Long = 0,
    @SerializedName("type") val type: Int,
)
