/*
 * Application entry point that chooses its startup work by process. The light process runs only
 * push-related startups, any other non-main process runs nothing, and the main process runs the
 * full startup list. Both paths block onCreate in await(), bounded by 8000 ms and 15000 ms
 * timeouts. The class also registers itself with AppContext for app lifecycle callbacks, records a
 * foreground timestamp for the open-ad state, and frees Glide and native-ad memory when memory is
 * short.
 */
package com.teltavik.book

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.bumptech.glide.Glide
import com.teltavik.ads.admob.AdMobInitializer
import com.teltavik.book.base.BaseApplication
import com.teltavik.book.startup.app.AsyncInitAdSdkStartup
import com.teltavik.book.startup.app.AsyncInitAdsStartup
import com.teltavik.book.startup.app.AsyncInitConfigStartup
import com.teltavik.book.startup.app.AsyncInitDbStartup
import com.teltavik.book.startup.app.AsyncInitFirstFrameStartup
import com.teltavik.book.startup.app.AsyncInitGoogleStartup
import com.teltavik.book.startup.app.AsyncInitNetworkStartup
import com.teltavik.book.startup.app.AsyncInitOtherStartup
import com.teltavik.book.startup.app.AsyncInitRemoteConfigStartup
import com.teltavik.book.startup.app.AsyncInitSpWaitKillerStartup
import com.teltavik.book.startup.app.AsyncInitStatStartup
import com.teltavik.book.startup.app.AsyncInitXgPushStartup
import com.teltavik.book.startup.app.SyncInitLocateStartup
import com.teltavik.book.startup.app.SyncInitMavericksStartup
import com.teltavik.book.startup.app.SyncInitRouterStartup
import com.teltavik.book.startup.app.SyncInitStorageStartup
import com.teltavik.book.startup.app.SyncInitXLifeStartup
import com.teltavik.book.startup.push.AsyncInitPushChannelStartup
import com.teltavik.book.startup.push.AsyncInitPushFireBaseStartup
import com.teltavik.book.startup.push.AsyncInitPushRouterStartup
import com.teltavik.book.startup.push.AsyncInitPushStatStartup
import com.teltavik.book.startup.push.AsyncInitPushStorageStartup
import com.teltavik.book.startup.push.SyncInitPushRemoteConfigStartup
import com.rousetime.android_startup.StartupManager
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import com.evdetro.framework.core.utils.ActivityCallbacks
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import adstate.AppOpenAdState

class App : BaseApplication(), ActivityCallbacks {

    /**
     * Drives both startup configs: while it is true, startup statistics are enabled and the logger
     * level is DEBUG.
     */
    val isDebug = true

    /**
     * Runs before onCreate, so AppContext is initialised and this app is registered for activity
     * callbacks before any startup task runs.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        AppContext.init(this)
        AppContext.eventDispatcher.registerActivityCallbacks(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The push config's 8000 ms await limit is shorter than the main process's 15000 ms limit.
        val pushStartupConfig = StartupConfig.Builder()
            .setAwaitTimeout(8000L)
            .setOpenStatistics(isDebug)
            .setLoggerLevel(if (isDebug) LoggerLevel.DEBUG else LoggerLevel.ERROR)
            .build()
        // Substring match: any process name containing light takes the push-only path, and this
        // check runs before the main-process test.
        val processName = AppContext.getProcessName2(this)
        LogUtils.instance.log("cold_start", "当前进程:$processName")
        // The light process only runs the push startups
        if (processName.contains("light")) {
            StartupManager.Builder()
                .setConfig(pushStartupConfig)
                .addStartup(AsyncInitPushFireBaseStartup())
                .addStartup(AsyncInitPushRouterStartup())
                .addStartup(AsyncInitPushStorageStartup())
                .addStartup(AsyncInitPushChannelStartup())
                .addStartup(AsyncInitPushStatStartup())
                .addStartup(SyncInitPushRemoteConfigStartup())
                .build(this)
                .start()
                .await()
            // Returning here keeps the light process from reaching the main startup list.
            return
        }
        // Any other secondary process skips all startup work.
        if (!AppContext.isMainProcess(this)) {
            return
        }

        val startupConfig = StartupConfig.Builder()
            .setAwaitTimeout(15000L)
            .setOpenStatistics(isDebug)
            .setLoggerLevel(if (isDebug) LoggerLevel.DEBUG else LoggerLevel.ERROR)
            .build()
        // await() holds onCreate until the startups it waits on complete, bounded by the 15000 ms
        // timeout set above.
        StartupManager.Builder()
            .setConfig(startupConfig)
            .addStartup(AsyncInitSpWaitKillerStartup())
            .addStartup(SyncInitRouterStartup())
            .addStartup(SyncInitStorageStartup())
            .addStartup(SyncInitLocateStartup())
            .addStartup(AsyncInitNetworkStartup())
            .addStartup(AsyncInitAdSdkStartup())
            .addStartup(AsyncInitAdsStartup())
            .addStartup(AsyncInitXgPushStartup())
            .addStartup(SyncInitMavericksStartup())
            .addStartup(AsyncInitRemoteConfigStartup())
            .addStartup(AsyncInitOtherStartup())
            .addStartup(AsyncInitGoogleStartup())
            .addStartup(AsyncInitDbStartup())
            .addStartup(AsyncInitStatStartup())
            .addStartup(AsyncInitFirstFrameStartup())
            .addStartup(SyncInitXLifeStartup())
            .addStartup(AsyncInitConfigStartup())
            .build(this)
            .start()
            .await()
    }

    /**
     * The activity callbacks are required by ActivityCallbacks but do nothing here; only the
     * foreground and background hooks act.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * When the app comes to the foreground, the current time in milliseconds is recorded as the
     * open-ad start.
     */
    override fun onAppForeground() {
        AppOpenAdState.startShowOpenAdRecord(System.currentTimeMillis())
    }

    override fun onAppBackground() {
        // Going to the background stores 0 instead of a timestamp.
        AppOpenAdState.startShowOpenAdRecord(0L)
    }

    /**
     * Both cleanups share one try, so a failure in Glide skips the native-ad release; the error is
     * logged, not rethrown.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        try {
            Glide.get(this).clearMemory()
            // The let only checks that AppContext holds a context; the lambda ignores that value.
            AppContext.appContext?.let { AdMobInitializer.instance.releaseAllNativeAds() }
        } catch (t: Throwable) {
            // The tag is Application's simple name, so these logs appear under Application rather
            // than App.
            LogUtils.instance.log(Application::class.java.simpleName, t.toString())
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // At TRIM_MEMORY_UI_HIDDEN, clearMemory() also runs; trimMemory(level) runs for every trim level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

}
