/*
 * A generic message that pairs a type string with nullable data under fixed Gson keys.
 */
package app.bridge.model

import com.google.gson.annotations.SerializedName

data class NativeMessage<T>(
  @SerializedName("type")
  var type: String,
  @SerializedName("data")
  var data: T?
) {
}
