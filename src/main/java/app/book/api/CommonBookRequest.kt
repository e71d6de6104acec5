/*
 * Request body with one integer field, written under the JSON key rec_gender and defaulting to 0.
 */
package app.book.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CommonBookRequest(
    @SerializedName("rec_gender")
    val channelId: Int = 0
)
