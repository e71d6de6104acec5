/*
 * Gson request body holding one token, written under the JSON key token.
 */
package app.token

import com.google.gson.annotations.SerializedName

data class RegisterTokenRequest(
    @SerializedName("token")
    val token: String
)
