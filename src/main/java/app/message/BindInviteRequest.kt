/*
 * Gson request body that sends an invite code under the key invite_code.
 */
package app.message

import com.google.gson.annotations.SerializedName

data class BindInviteRequest(
    @SerializedName("invite_code") val inviteCode: String = "",
)
