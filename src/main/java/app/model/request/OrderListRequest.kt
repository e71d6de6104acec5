/*
 * Paged order list query serialized by Gson through ExtReflectiveTypeAdapterFactory; with no
 * arguments it sends next_id 0, page 0 and count 10.
 */
package app.model.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class OrderListRequest(
        @SerializedName("next_id")
        val nextId: Long = 0,
        @SerializedName("page")
        val page: Int = 0,
        @SerializedName("count")
        val count: Int = 10
)
