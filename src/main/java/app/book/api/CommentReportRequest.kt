/*
 * Gson body holding a single comment_id, which is 0L when no value is passed.
 */
package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CommentReportRequest(@SerializedName("comment_id") val commentId: Long = 0L)
