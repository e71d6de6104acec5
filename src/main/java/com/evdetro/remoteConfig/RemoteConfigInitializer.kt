/*
 * Sets up Firebase Remote Config. Settings.addModels walks config sources by reflection and
 * registers each delegate's default into registry. initialize then applies the fetch interval,
 * hands registry to Firebase as defaults and attaches a realtime update listener. fetch, activate
 * and fetchAndActivate turn the matching Firebase tasks into suspend calls that resume from the
 * task's success or failure listener. addModels must be called inside initialize's block, so that
 * registry is full before the defaults are copied.
 */
package com.evdetro.remoteConfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * 远端配置的初始化入口，保存各配置项登记的默认值
 */
object RemoteConfigInitializer {
    /**
     * Defaults keyed by remote key. setDefaultsAsync copies them once during initialize, so keys
     * registered after that step are not included.
     */
    val registry = hashMapOf<String, Any>()

    /**
     * The block runs first, so any addModels call in it fills registry before setDefaultsAsync
     * reads it.
     */
    fun initialize(block: Settings.() -> Unit) {
        val settings = Settings().apply(block)
        val remoteConfig = Firebase.remoteConfig
        val config = remoteConfigSettings {
            // 只有调用方设置了拉取间隔时才覆盖默认值
            settings.minimumFetchIntervalInSeconds?.let { minimumFetchIntervalInSeconds = it }
        }
        // Both listeners hang on the settings task and run whether it succeeds or fails. Adding
        // the update listener does not wait for setDefaultsAsync.
        remoteConfig.setConfigSettingsAsync(config)
            .addOnCompleteListener { remoteConfig.setDefaultsAsync(registry) }
            .addOnCompleteListener { remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfig)) }
    }

    /**
     * Resumes on success, or throws the task's exception on failure.
     */
    suspend fun fetch(): Unit = suspendCoroutine { continuation ->
        Firebase.remoteConfig.fetch().addOnSuccessListener { continuation.resume(Unit) }
            .addOnFailureListener { continuation.resumeWithException(it) }
    }

    /**
     * Resumes with Firebase's activation flag, or throws the task's exception.
     */
    suspend fun activate(): Boolean = suspendCoroutine { continuation ->
        Firebase.remoteConfig.activate().addOnSuccessListener { continuation.resume(it) }
            .addOnFailureListener { continuation.resumeWithException(it) }
    }

    /**
     * Resumes with true only when fetched values were activated.
     */
    suspend fun fetchAndActivate(): Boolean = suspendCoroutine { continuation ->
        Firebase.remoteConfig.fetchAndActivate().addOnSuccessListener { continuation.resume(it) }
            .addOnFailureListener { continuation.resumeWithException(it) }
    }

    class Settings {
        /**
         * Null keeps Firebase's own fetch interval.
         */
        var minimumFetchIntervalInSeconds: Long? = null

        /**
         * Registers the default of every config property the sources delegate, so initialize hands
         * them to Firebase.
         */
        fun addModels(vararg sources: RemoteConfigSource) {
            // Each source contributes every member property of its runtime class.
            for (source in sources) {
                for (property in source::class.memberProperties) {
                    @Suppress("UNCHECKED_CAST")
                    val sourceProperty = property as KProperty1<RemoteConfigSource, *>
                    // Needed because a delegated property keeps its delegate in a private field,
                    // which getDelegate cannot read otherwise. Properties without a ConfigDelegate
                    // give null or another type and are skipped by the safe cast.
                    sourceProperty.isAccessible = true
                    (sourceProperty.getDelegate(source) as? ConfigDelegate<*>)?.register(source, sourceProperty)
                }
            }
        }
    }
}
