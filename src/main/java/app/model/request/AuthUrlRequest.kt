/*
 * Gson request body carrying file strings under "files", empty by default.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class AuthUrlRequest(
    @SerializedName("files")
    val files: List<String> = listOf()
)
