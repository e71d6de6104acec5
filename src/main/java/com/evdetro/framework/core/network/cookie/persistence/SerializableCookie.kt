/*
 * Writes an OkHttp cookie's fields in a fixed order with DataOutputStream and renders the bytes as
 * lowercase hex text. decode reads the same fields back in the same order, so the two field lists
 * must change together.
 */
package com.evdetro.framework.core.network.cookie.persistence

import okhttp3.Cookie
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * 把 Cookie 编码成可存入 MMKV 的十六进制字符串，并能还原
 */
class SerializableCookie {

    fun encode(cookie: Cookie): String {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeUTF(cookie.name)
            out.writeUTF(cookie.value)
            // Session cookies store -1 here, and decode then leaves the builder's expiry unset.
            out.writeLong(if (cookie.persistent) cookie.expiresAt else NON_PERSISTENT)
            out.writeUTF(cookie.domain)
            out.writeUTF(cookie.path)
            out.writeBoolean(cookie.secure)
            out.writeBoolean(cookie.httpOnly)
            out.writeBoolean(cookie.hostOnly)
        }
        // Each byte becomes two hex digits; for example, 10 gives "0a" and -1 gives "ff", so the
        // text is twice as long as the byte count.
        return bytes.toByteArray().joinToString("") { "%02x".format(it) }
    }

    /**
     * Null when the text is not a cookie written by encode.
     */
    fun decode(encodedCookie: String): Cookie? {
        return try {
            // Two characters make one byte: "ff".toInt(16) is 255, and toByte turns that into -1.
            // An odd trailing character is dropped.
            val bytes = ByteArray(encodedCookie.length / 2) {
                encodedCookie.substring(it * 2, it * 2 + 2).toInt(16).toByte()
            }
            DataInputStream(ByteArrayInputStream(bytes)).use { input ->
                val builder = Cookie.Builder()
                    .name(input.readUTF())
                    .value(input.readUTF())
                val expiresAt = input.readLong()
                if (expiresAt != NON_PERSISTENT) {
                    builder.expiresAt(expiresAt)
                }
                // The domain is held until the hostOnly flag has been read, because that flag
                // picks which builder call receives it.
                val domain = input.readUTF()
                builder.path(input.readUTF())
                if (input.readBoolean()) builder.secure()
                if (input.readBoolean()) builder.httpOnly()
                if (input.readBoolean()) builder.hostOnlyDomain(domain) else builder.domain(domain)
                builder.build()
            }
        } catch (e: Exception) {
            // Bad hex, a truncated record or an exception from the cookie builder all end here.
            null
        }
    }

    private companion object {
        const val NON_PERSISTENT = -1L
    }
}
