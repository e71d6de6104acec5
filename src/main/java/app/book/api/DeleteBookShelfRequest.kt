/*
 * Request body that lists the book IDs to delete, sent under the JSON key book_id_list.
 */
package app.book.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

/**
 * There is no default, so callers must pass a list.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class DeleteBookShelfRequest(
    /**
     * 书籍ID列表
     */
    @SerializedName("book_id_list")
    val bookIds: List<String>
)
