/*
 * Gson body with one private offset sent as offset_system, which is 0 when no value is passed.
 */
package message

import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class MessageUnReadRequest(@SerializedName("offset_system") private val offsetNotify: Long = 0L)
