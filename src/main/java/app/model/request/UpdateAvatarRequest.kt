/*
 * Gson request body carrying one required id under the "id" key.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class UpdateAvatarRequest(
    @SerializedName("id")
    val id: String
)
