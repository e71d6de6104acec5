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
 * No class is passed, so Gson parses with JsonTypeToken and yields maps, lists and primitives, not
 * a T instance.
 */
inline fun <reified T : Any> RemoteSettings.jsonConfig(key: String, default: T): ObjectConfig<T> {
    return ObjectConfig<T>(key, default, null) // 不指定类型时按 JsonTypeToken 解析
}

/**
 * Parsed with JsonTypeToken like RemoteSettings.jsonConfig, so lists and maps of plain values
 * come back as Gson's lists and maps.
 */
inline fun <reified T : Any> AdConfig.objectConfig(key: String, default: T): ObjectConfig<T> {
    return ObjectConfig<T>(key, default, null)
}

fun RemoteConfigSource.booleanConfig(key: String, defaultValue: Boolean): BooleanConfig {
    return BooleanConfig(key, defaultValue)
}
