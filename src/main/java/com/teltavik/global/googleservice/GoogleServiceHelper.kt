/*
 * Java-callable static utilities kept in a companion object. The factory returns a
 * GoogleServiceImpl typed only as GoogleService. The remaining functions are independent checks
 * and a byte-string escaper, and they share no state.
 */
package com.teltavik.global.googleservice

import campaign.TrackingReporter
import com.google.protobuf.ByteString
import shared.SharedContract

class GoogleServiceHelper : SharedContract {
    companion object {
        /**
         * Callers get the interface type, so only init is reachable without a cast.
         */
        @JvmStatic
        fun create(config: TrackingReporter): GoogleService = GoogleServiceImpl(config)

        /**
         * Throws IllegalArgumentException with no message when the condition is false, and returns
         * normally otherwise.
         */
        @JvmStatic
        fun checkTrue(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean {
            // The identity test makes two nulls equal. A null a with a non-null b gives false, and
            // otherwise a's equals decides.
            return a === b || (a != null && a == b)
        }

        /**
         * Escapes each byte on its own, C-style, producing a string that contains only printable
         * ASCII.
         */
        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val ch = input.byteAt(i)
                when (ch.toInt()) {
                    0x07 -> builder.append("\\a")
                    '\b'.code -> builder.append("\\b")
                    '\t'.code -> builder.append("\\t")
                    '\n'.code -> builder.append("\\n")
                    0x0B -> builder.append("\\v")
                    0x0C -> builder.append("\\f")
                    '\r'.code -> builder.append("\\r")
                    '\\'.code -> builder.append("\\\\")
                    '\''.code -> builder.append("\\'")
                    '"'.code -> builder.append("\\\"")
                    else -> {
                        // Bytes 0x20 to 0x7E are copied as is. Byte is signed, so values 0x80 to
                        // 0xFF are negative here and take the octal branch.
                        if (ch >= 0x20 && ch <= 0x7E) {
                            builder.append(ch.toChar())
                        } else {
                            // Three-digit octal escape
                            builder.append('\\')
                            // The masks keep only the low eight bits of the sign-extended int. For
                            // example, byte 0xFF (int -1) gives the digits 3, 7, 7, so it is
                            // written as \377, and byte 0x01 becomes \001.
                            builder.append(((ch.toInt() ushr 6 and 0x3) + '0'.code).toChar())
                            builder.append(((ch.toInt() ushr 3 and 0x7) + '0'.code).toChar())
                            builder.append(((ch.toInt() and 0x7) + '0'.code).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }
    }
}
