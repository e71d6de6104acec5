/*
 * String delegate that returns Firebase's value for key5, or defaultValue when that value is
 * empty.
 */
package com.evdetro.remoteConfig

import kotlin.reflect.KProperty

class StringConfig(val key5: String, default: String) : ConfigDelegate<String>(default, key5) {
    operator fun getValue(thisRef: RemoteConfigSource, property: KProperty<*>): String {
        val stringVal = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(key5)
        return if (stringVal.isNotEmpty()) stringVal else defaultValue
    }
}
