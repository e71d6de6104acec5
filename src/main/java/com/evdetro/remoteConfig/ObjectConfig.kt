/*
 * Reads a JSON string from Remote Config and parses it into T with the shared Gson, returning
 * defaultValue on empty text, a parse error or a null result; it does not extend ConfigDelegate.
 */
package com.evdetro.remoteConfig

import android.util.Log
import com.google.gson.Gson
import kotlin.reflect.KProperty

class ObjectConfig<T : Any>(val key: String, default: T, val valueClass: Class<T>?) {
    val defaultValue: T = default

    // 共享的 Gson 实例
    private val gson: Gson get() = GsonHolder.gson

    operator fun getValue(thisRef: RemoteConfigSource, property: KProperty<*>): T {
        val jsonString = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(key)
        return runCatching {
            if (jsonString=="") {
                defaultValue
            }else{
                // Without valueClass, JsonTypeToken makes Gson build generic maps and lists.
                val result= if (valueClass==null) {
                    gson.fromJson<T>(jsonString, JsonTypeToken().type)
                } else {
                    gson.fromJson(jsonString, valueClass)
                }
                Log.d("remote_config", "json data:key=$key, result=$result")
                // A null parse result throws here and is caught by getOrElse below.
                result!!
            }
        }.getOrElse {
            Log.d("remote_config", "json data error:e=$it, key=$key, val=$jsonString")
            defaultValue
        }
    }

    fun setValue(thisRef: RemoteConfigSource, property: KProperty<*>) {
    }
}
