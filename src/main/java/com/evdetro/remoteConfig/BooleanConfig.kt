/*
 * Property delegate that returns the Boolean Firebase Remote Config holds for key2; the default
 * goes to ConfigDelegate for registration.
 */
package com.evdetro.remoteConfig

import kotlin.reflect.KProperty

class BooleanConfig(val key2: String, defaultValue: Boolean) : ConfigDelegate<Boolean>(defaultValue, key2) {
    operator fun getValue(thisRef: RemoteConfigSource, property: KProperty<*>): Boolean {
        val remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        return remoteConfig.getBoolean(key2)
    }
}
