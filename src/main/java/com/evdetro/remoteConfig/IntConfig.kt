/*
 * Int property delegate backed by Firebase Remote Config.
 */
package com.evdetro.remoteConfig

import kotlin.reflect.KProperty

class IntConfig(val key3: String, defaultValue: Int) : ConfigDelegate<Int>(defaultValue, key3) {
    operator fun getValue(thisRef: RemoteConfigSource, property: KProperty<*>): Int {
        val configValue = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong(key3).toInt()
        // Only positive values are used: a remote 0 or -5 both return defaultValue.
        return if (configValue > 0) configValue else defaultValue
    }
}
