/*
 * Names the Long codes for a push's message_type; DEFAULT, code 0, is PushMessage's fallback.
 */
package com.teltavik.book.base.push.data

enum class PushMessageType(val type: Long) {
    DEFAULT(0),     // default message
    TYPE1(1),
    TYPE2(2),
    ;

    companion object
}
