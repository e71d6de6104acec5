/*
 * Feedback payload whose Gson names are "text" for the content and "contact" for the optional
 * contact.
 */
package feedback

import com.google.gson.annotations.SerializedName

data class SubmitFeedbackRequest(
    @SerializedName("text")
    val content: String,
    @SerializedName("contact")
    val contact: String?,
)
