/*
 * Request body of the "stat" bridge call, parsed from JSON by JsBridgeMethod.handleDiffType.
 */
package app.log.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

/**
 * The "event_id" key names the analytics event and "events" holds its string parameters.
 */
@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
@Suppress("UNUSED")
data class StatRequestData(
    @Expose
    @SerializedName("event_id")
    val eventId: String,
    @Expose
    @SerializedName("events")
    val events: Map<String, String>
)
