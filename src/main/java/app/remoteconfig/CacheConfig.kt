/*
 * Holds book and video cache lifetimes read from the JSON keys book_ttl and video_ttl, both
 * defaulting to 10800000 in the constructor.
 */
package app.remoteconfig

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class CacheConfig(
    @SerializedName("book_ttl")
    var bookTTL: Int = 10800000,

    @SerializedName("video_ttl")
    var videoTTL: Int = 10800000
)
