/*
 * Shares one lazily built Gson instance, and turns conversion exceptions into a tag_gson log line
 * and a null result.
 */
package com.evdetro.framework.core.utils

import android.util.Log
import com.google.gson.Gson

object JsonUtils {


    /**
     * Built on the first gson() call and reused after that.
     */
    val gsonLazy = lazy {
        Gson()
    }

    fun gson(): Gson = gsonLazy.value

    fun toJson(obj: Any?): String? {
        return try {
            gson().toJson(obj)
        } catch (e: Exception) {
            Log.e("tag_gson", "toJsonErrorNull, e:$e")
            null
        }
    }

    /**
     * Returns null instead of throwing when json cannot be parsed as T.
     */
    inline fun <reified T> fromJson(json: String?): T? {
        return try {
            gson().fromJson(json, T::class.java)
        } catch (e: Exception) {
            Log.e("tag_gson", "fromJsonErrorNull, e:$e")
            null
        }
    }
}
