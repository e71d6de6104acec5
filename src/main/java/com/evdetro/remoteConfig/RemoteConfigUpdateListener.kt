/*
 * Realtime listener that activates fetched values on each Remote Config update and then logs every
 * updated key; errors are only logged with their code.
 */
package com.evdetro.remoteConfig

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * 远端配置更新监听器
 */
class RemoteConfigUpdateListener(
    val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig
) : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        Log.w("fire_remote_config", "Config update error with code: ${error.code}", error)
    }
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // Keys are logged in the completion callback, so they print whether activation succeeded
        // or failed.
        remoteConfig.activate().addOnCompleteListener {
            val updatedKeys = configUpdate.updatedKeys
            updatedKeys.forEach {
                Log.d("fire_remote_config", "onUpdate: $it")
            }
        }
    }
}
