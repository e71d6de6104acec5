/*
 * Request body of the "log" bridge call, parsed from JSON by JsBridgeMethod.handleDiffType.
 */
package app.log.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
@Suppress("UNUSED")
data class LogResult(
    @Expose
    @SerializedName("tag")
    val tag: String,
    @Expose
    @SerializedName("msg")
    val msg: String,
    @SerializedName("xlog")
    val xlog: Boolean
)
