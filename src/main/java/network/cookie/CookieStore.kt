/*
 * Persists OkHttp cookies as encoded strings in an MMKV instance, one key per cookie. save encodes
 * each cookie under a key from CookieKeys, getCookies decodes every key in the store back into a
 * list, and clear empties the whole store. The lateinit mmkv field must be assigned before any of
 * these calls.
 */
package network.cookie

import com.tencent.mmkv.MMKV
import okhttp3.Cookie

/**
 * 基于 MMKV-key/value 的 Cookie 持久化实现。
 */
class CookieStore {
    lateinit var mmkv: MMKV

    object CookieKeys {
        fun buildKey(cookie: Cookie): String = buildString {
            append(if (cookie.secure) "https" else "http")
            append("://")
            append(cookie.domain)
            append(cookie.path)
            append("|")
            append(cookie.name)
        }
    }

    fun getCookies(): List<Cookie> {
        val kv = mmkv

        // allKeys() 可能返回 null，此时按空数组处理
        val allKeys: Array<String> = kv.allKeys() ?: emptyArray()

        if (allKeys.isEmpty()) return emptyList()

        val result = ArrayList<Cookie>(allKeys.size)
        for (i in allKeys.indices) {
            val key = allKeys[i]

            // Every key in the store is read as a cookie; a key with no string value yields the
            // empty default and is skipped, as is a value the decoder turns into null.
            val encodedCookie = kv.decodeString(key, "")

            if (!encodedCookie.isNullOrEmpty()) {
                val deserializedCookie =
                    com.evdetro.framework.core.network.cookie.persistence.SerializableCookie()
                        .decode(encodedCookie)

                if (deserializedCookie != null) {
                    result.add(deserializedCookie)
                }
            }
        }
        return result
    }

    /**
     * Each cookie replaces the stored one with the same scheme, domain, path and name.
     */
    fun save(cookies: List<Cookie>) {
        val serializer = com.evdetro.framework.core.network.cookie.persistence.SerializableCookie()
        for (cookie in cookies) {
            mmkv.encode(CookieKeys.buildKey(cookie), serializer.encode(cookie))
        }
    }

    fun clear() {
        mmkv.clearAll()
    }
}
