/*
 * Holds a request's type, method name, callback id and nullable data, all of which toString
 * prints.
 */
package app.bridge.model

data class JsRequest(
  val type: Int = 0,
  val methodName: String = "",
  val callbackId: String = "",
  val data: String? = null
) {
  override fun toString(): String {
    return "JSRequest(type=$type, methodName=$methodName, callbackId=$callbackId, data=$data)"
  }
}
