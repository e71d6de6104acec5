/*
 * Gson model that pairs a country with a language, read from the JSON keys "country" and "lang".
 */
package app.config

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
internal data class CountryResult(
    @SerializedName("country")  val country: String,
    @SerializedName("lang") val lang: String
)
