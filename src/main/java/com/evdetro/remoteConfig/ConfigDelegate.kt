/*
 * Base for the typed config delegates: it holds the key and default, and register records that
 * default in the shared registry.
 */
package com.evdetro.remoteConfig

import android.util.Log
import kotlin.reflect.KProperty

/**
 * 指定远端配置属性的key以及默认值
 * 通过register把默认值登记到注册表中
 */
abstract class ConfigDelegate<T : Any>(
    default: T,
    val key: String,
) {
    val defaultValue: T = default

    fun register(thisRef: RemoteConfigSource, property: KProperty<*>){
        val source = thisRef::class.java
        val key = key
        with(RemoteConfigInitializer.registry) {
            // A repeated key only logs a warning, so the first registered default stays.
            if (containsKey(key)) {
                Log.w("fire_remote_config", "Key $key of ${source.simpleName} is already registered.")
            } else {
                put(key, defaultValue)
            }
        }
    }
}
