/*
 * Holds one country and language choice with its display text and selection flag. Gson reads and
 * writes it under the serialized names, with the flag under "choose", and Parcelize lets it travel
 * between Android components.
 */
package com.teltavik.book.base.local.data

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CountryLangEntity(
    @SerializedName("lang")
    val lang: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("show")
    val show: String,
    @SerializedName("choose")
    val isChoose: Boolean
) : Parcelable
