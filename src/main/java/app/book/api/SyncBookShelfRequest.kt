/*
 * Gson body sending a list of book ids under book_id_list, converted through the declared adapter
 * factory.
 */
package app.book.api

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class SyncBookShelfRequest(@SerializedName("book_id_list") val bookIds:List<String>)
