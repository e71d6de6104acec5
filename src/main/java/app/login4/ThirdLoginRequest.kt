/*
 * Gson body for third-party login; fields serialize under snake_case keys such as third_token.
 */
package app.login4

import com.google.gson.annotations.SerializedName

data class ThirdLoginRequest(
    @SerializedName("platform")
    val platform: String,
    @SerializedName("third_token")
    val thirdToken: String,
    @SerializedName("invite_code")
    val inviteCode: String
)
