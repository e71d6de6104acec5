/*
 * Background startup task that waits for the storage and locate startups. It makes sure
 * DeviceIdHolder has a device id, creates the shared NetworkManager client if none exists, and
 * picks a base URL by environment. It then pre-resolves that URL's host through NetworkManager's
 * DNS resolver. Errors in the network steps are logged and swallowed, and create then still
 * returns true.
 */
package com.teltavik.book.startup.app

import android.content.Context
import android.net.Uri
import app.network.interceptor.AppConfigHolder
import com.teltavik.book.base.ENVState
import com.rousetime.android_startup.AndroidStartup
import com.evdetro.framework.core.utils.LogUtils
import device.DeviceIdHolder
import app.http.NetworkClientFactory
import network.NetworkManager
import app.storage.AppStorage

class AsyncInitNetworkStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String>? {
        return listOf(
            "com.teltavik.book.startup.app.SyncInitStorageStartup",
            "com.teltavik.book.startup.app.SyncInitLocateStartup"
        )
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        val deviceIdProvider = DeviceIdHolder.instance
        // A stored id is restored first, and getDeviceId() is called only when the stored value is
        // null or empty.
        if (deviceIdProvider.deviceId == null) {
            val savedDeviceId = AppStorage().devId
            deviceIdProvider.deviceId = savedDeviceId
            if (savedDeviceId.isNullOrEmpty()) {
                deviceIdProvider.getDeviceId()
            }
        }

        try {
            ensureNetworkManagerInitialized()
            AppConfigHolder.CLIENT_INFO.value
            // Pick the base URL of the environment whose state is "prod"
            val baseUrl = if ("prod" == ENVState.Dev.state) {
                "http://dev-server.example/"
            } else if ("prod" == ENVState.Test.state) {
                "http://test-server.example/"
            } else {
                "https://prod-server.example/"
            }
            LogUtils.getInstance().d("http_config", baseUrl)
            // Uri.parse gives a null host for a URL without one, and initDNS then does nothing.
            initDNS(Uri.parse(baseUrl).host)
        } catch (e: Throwable) {
            LogUtils.getInstance().e(e.toString())
        }

        return true
    }


    private fun ensureNetworkManagerInitialized() {
        // Creates the client only once; a client already set elsewhere is kept with its own
        // config.
        if (NetworkManager.client == null) {
            NetworkManager.client = NetworkClientFactory.create(NetworkManager.config)
        }
    }

    private fun initDNS(
        host: String? = null
    ) {
        // A null host skips pre-resolution.
        host?.let {
            NetworkManager.dnsResolver.preResolve(it)
        }
    }

}
