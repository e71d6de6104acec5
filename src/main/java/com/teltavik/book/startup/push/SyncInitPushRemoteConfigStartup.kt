package com.teltavik.book.startup.push

import android.content.Context
import app.remoteconfig.AdConfig
import app.remoteconfig.RemoteSettings
import com.rousetime.android_startup.AndroidStartup
import com.evdetro.remoteConfig.RemoteConfigInitializer

class SyncInitPushRemoteConfigStartup : AndroidStartup<Boolean>() {

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    /**
     * Remote config is only started after the Firebase startup has finished.
     */
    override fun dependenciesByName(): List<String> {
        return listOf("com.teltavik.book.startup.push.AsyncInitPushFireBaseStartup")
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        /// 初始化远程配置中心
        RemoteConfigInitializer.initialize {
            // Fetched values are kept for 1800 seconds before being refreshed.
            minimumFetchIntervalInSeconds = 1800L

            // 挂载配置实现类
            addModels(RemoteSettings.instance, AdConfig)
        }
        return true
    }

    companion object {
        /**
         * The remote config settings of this startup: a 1800 s fetch interval and the settings and
         * ad models.
         */
        fun configure(settings: RemoteConfigInitializer.Settings) {
            settings.minimumFetchIntervalInSeconds = 1800L
            settings.addModels(RemoteSettings.instance, AdConfig)
        }
    }
}
