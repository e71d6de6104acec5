package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

// 章节解锁

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookPayChapterRequest(
    @SerializedName("book_id") val bookId: String,
    @SerializedName("chapter_id") val chapterId: String,
    @SerializedName("is_download") val isDownload: Boolean
)
