/*
 * Background startup task that waits for the locate, router and storage startups and then asks
 * StoryService to refresh book data. The refresh runs only when RemoteSettings doesn't disable
 * startup preload. It then needs either a first launch or a profile whose shouldRefresh is true.
 */
package com.teltavik.book.startup.app

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import com.teltavik.book.story.export.StoryService
import com.rousetime.android_startup.AndroidStartup
import app.prefs.UserProfileProvider
import app.remoteconfig.RemoteSettings

class AsyncInitFirstFrameStartup : AndroidStartup<Boolean>() {
    private val bookService by lazy { obtainBookService() }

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
            // A first launch refreshes whatever shouldRefresh says; both branches make the same
            // call.
            if (UserProfileProvider().firstLaunch) {
                bookService.refresh()
            } else if (UserProfileProvider().shouldRefresh) {
                bookService.refresh()
            }
        }

        return true
    }

    companion object {
        @JvmStatic
        fun obtainBookService(): StoryService =
            ARouter.getInstance().navigation(StoryService::class.java) as StoryService
    }
}
