package app.token

import json.SerializedName

/**
 * Serialized with "token" as the JSON key for the field.
 */
data class RegisterTokenRequest(
    @SerializedName("token")
    val token: String
)
