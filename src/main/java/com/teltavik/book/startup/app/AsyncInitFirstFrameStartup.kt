package com.teltavik.book.startup.app

import android.content.Context
import androidx.core.view.m_2
import com.teltavik.book.story.export.StoryService
import com.rousetime.android_startup.AndroidStartup
import app.prefs.UserProfileProvider
import app.remoteconfig.RemoteSettings

class AsyncInitFirstFrameStartup : AndroidStartup<Boolean>() {
    private val bookService by lazy { m_2.e(StoryService::class.java) as StoryService }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String>? {
        return listOf(
            "com.teltavik.book.startup.app.SyncInitLocateStartup",
            "com.teltavik.book.startup.app.SyncInitRouterStartup",
            "com.teltavik.book.startup.app.SyncInitStorageStartup"
        )
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        if (!RemoteSettings.disableBookStartupPreload) {
            // Preload runs on first launch or when a refresh is due, and never when remote
            // settings disable it.
            if (UserProfileProvider().firstLaunch) {
                bookService.refresh()
            } else if (UserProfileProvider().shouldRefresh) {
                bookService.refresh()
            }
        }

        return true
    }
}
