/*
 * Sets up remote config on a background thread that the main thread does not wait for, with a
 * minimum fetch interval of 1800 s and the AdConfig and RemoteSettings models.
 */
package com.teltavik.book.startup.app

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.evdetro.remoteConfig.RemoteConfigInitializer
import app.remoteconfig.AdConfig
import app.remoteconfig.RemoteSettings

class AsyncInitRemoteConfigStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        // 1800 s is 30 minutes between fetches; keep these values the same as in
        // configureRemoteConfig.
        RemoteConfigInitializer.initialize {
            minimumFetchIntervalInSeconds = 1800L
            addModels(AdConfig, RemoteSettings)
        }
        return true
    }

    override fun waitOnMainThread(): Boolean = false

    companion object {
        /**
         * The remote config settings of this startup: a 1800 s fetch interval and the ad and
         * settings models.
         */
        fun configureRemoteConfig(options: RemoteConfigInitializer.Settings) {
            options.minimumFetchIntervalInSeconds = 1800L
            options.addModels(AdConfig, RemoteSettings)
        }
    }
}
