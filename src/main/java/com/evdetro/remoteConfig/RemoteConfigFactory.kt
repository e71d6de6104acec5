package com.evdetro.remoteConfig

import app.remoteconfig.AdConfig
import app.remoteconfig.RemoteSettings

/**
 * Only builds the delegate. Its default reaches Firebase only if register is called on it.
 */
fun AdConfig.stringConfig(key: String, default: String): StringConfig {
    return StringConfig(key, default)
}

fun RemoteConfigSource.intConfig(key: String, defaultValue: Int): IntConfig {
    return IntConfig(key, defaultValue)
}

inline fun <reified T : Any> AdConfig.jsonConfig(key: String, default: T, clazz: Class<T>): ObjectConfig<T> {
    return ObjectConfig<T>(key, default, clazz)
}

/**
 * The reified class of T is passed, so Gson parses the value into a T instance.
 */
inline fun <reified T : Any> RemoteSettings.jsonConfig(key: String, default: T): ObjectConfig<T> {
    return ObjectConfig<T>(key, default, T::class.java) // 按 T 的类型解析
}

/**
 * Parsed with JsonTypeToken, so lists and maps of plain values
 * come back as Gson's lists and maps.
 */
inline fun <reified T : Any> AdConfig.objectConfig(key: String, default: T): ObjectConfig<T> {
    return ObjectConfig<T>(key, default, null)
}

fun RemoteConfigSource.booleanConfig(key: String, defaultValue: Boolean): BooleanConfig {
    return BooleanConfig(key, defaultValue)
}
