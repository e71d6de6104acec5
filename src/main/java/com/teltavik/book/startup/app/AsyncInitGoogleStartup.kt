/*
 * Background startup task that waits only for the storage startup. It then builds a GoogleService
 * from GoogleServiceHelper with a new TrackingReporter and calls init on it.
 */
package com.teltavik.book.startup.app

import android.content.Context
import campaign.TrackingReporter
import com.teltavik.global.googleservice.GoogleService
import com.teltavik.global.googleservice.GoogleServiceHelper
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.Startup

class AsyncInitGoogleStartup : AndroidStartup<Boolean>() {
    /**
     * Built lazily, so the helper and reporter are created only when create first touches the
     * service.
     */
    private val googleService: GoogleService by lazy {
        GoogleServiceHelper.create(TrackingReporter())
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String>? {
        return listOf("com.teltavik.book.startup.app.SyncInitStorageStartup")
    }

    override fun onDependenciesCompleted(startup: Startup<*>, result: Any?) {
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        googleService.init()
        return true
    }
}
