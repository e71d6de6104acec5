/*
 * Holds the user profile read from the JSON key "profile", parsed through the custom Gson adapter
 * factory and Parcelable so it can be placed in intents or bundles.
 */
package com.teltavik.book.login.data

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.user.export.data.UserInfo
import kotlinx.parcelize.Parcelize

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
@Parcelize
data class AddProfileResult(
    @SerializedName("profile") val userInfo: UserInfo
) : Parcelable
