/*
 * Login response holding the user profile, the registration-complete flag, the is_reg flag and the
 * integer reg_reward. Gson reads it through the custom adapter factory, and Parcelable lets it
 * travel in intents.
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
data class LoginResult(
    @SerializedName("user_profile") val userInfo: UserInfo,
    @SerializedName("is_reg_complete") val isCompleted: Boolean,
    @SerializedName("is_reg") val isReg: Boolean,
    @SerializedName("reg_reward") val regReward: Int,
) : Parcelable
