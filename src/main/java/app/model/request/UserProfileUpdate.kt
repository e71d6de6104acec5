/*
 * Gson request body for profile fields; nickName is sent as "nickname", and every field is
 * required.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class UserProfileUpdate(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("nickname")
    val nickName: String,
    @SerializedName("sex")
    val sex: Int,
    @SerializedName("birthday")
    val birthday: String
)
