/*
 * Gson body for a report: book and chapter ids, the report text for the book, a list of report
 * content entries and a free report text, all non-null.
 */
package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class ReportBookRequest(
    @SerializedName("book_id") val bookId: String,
    @SerializedName("chapter_id") val chapterId: String,
    @SerializedName("report_book_text") val reportBook: String,
    @SerializedName("report_content_list") val reportContent: List<String>,
    @SerializedName("report_text") val reportText: String
)
