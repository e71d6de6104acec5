package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import json.JsonAdapter
import json.SerializedName

/**
 * comment_id is 0 when no id is given.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CommentReportRequest(@SerializedName("comment_id") val commentId: Long = 0L)
