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
            // Cached values are kept for 1800 units of the initializer's cache TTL before being
            // refreshed.
            cacheTtl = 1800L

            // 挂载配置实现类
            sources(RemoteSettings.instance, AdConfig)
        }
        return true
    }
}
