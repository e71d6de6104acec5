// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served by
// Maven Central): values come only from the registered defaults, and fetching finds nothing new.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()
    private val listeners = ArrayList<ConfigUpdateListener>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this.defaults) {
            this.defaults.clear()
            this.defaults.putAll(defaults)
        }
        return Tasks.forResult(null)
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(listeners) { listeners.add(listener) }
        return ConfigUpdateListenerRegistration { synchronized(listeners) { listeners.remove(listener) } }
    }

    fun fetch(): Task<Void?> = Tasks.forResult(null)

    /** Nothing is ever fetched, so there is nothing to activate. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaultValue(key)?.toString() ?: ""

    fun getBoolean(key: String): Boolean = when (val value = defaultValue(key)) {
        is Boolean -> value
        null -> false
        else -> value.toString().lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    }

    fun getLong(key: String): Long = when (val value = defaultValue(key)) {
        is Number -> value.toLong()
        null -> 0L
        else -> value.toString().toLongOrNull() ?: 0L
    }

    private fun defaultValue(key: String): Any? = synchronized(defaults) { defaults[key] }

    companion object {
        private val instance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
