/*
 * Plain value holding uid, offset, max and type, each zero by default.
 */
package app.model.request

data class MessageOffset(val uid: Long = 0,
                         val offset: Long = 0,
                         val max: Long = 0,
                         val type: Int = 0)
