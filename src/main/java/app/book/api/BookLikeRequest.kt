package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

// 点赞
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookLikeRequest(
    @SerializedName("book_id") val bookId: String,
    @SerializedName("status") val status: Int,
    @SerializedName("rec_id") val recId: String?
)
