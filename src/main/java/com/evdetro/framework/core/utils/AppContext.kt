/*
 * Process-wide holder of the Application, set by init; every context, resource, colour and string
 * helper here reads it, so init must run before any of them. init also caches the storage
 * directories on an IO coroutine, and the directory getters query the application directly until
 * those fields are filled. Activity state lives in shared mutable fields: an activity stack, the
 * started-activity keys and a background flag, which the getters here only read. Foreground state
 * has two sources, the tracked flag and a live ActivityManager query. Many methods are alternative
 * names that call one another.
 */
package com.evdetro.framework.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.teltavik.book.App
import com.teltavik.book.base.BaseApplication
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ListenerList

/**
 * Only the Application is held statically, and it lives as long as the process.
 */
@SuppressLint("StaticFieldLeak")
object AppContext {

    /**
     * Both are set in init; reading either earlier throws UninitializedPropertyAccessException.
     */
    @get:JvmName("appContextRef")
    lateinit var appContext: Application
    /**
     * The same object as appContext, typed as App for callers that need the app class.
     */
    lateinit var application: App

    /**
     * Filled asynchronously by init; until then the getters below query the application directly.
     */
    var customFilesDir: File? = null
    var customCacheDir: File? = null
    var externalFilesDirs: Array<File>? = null
    var customExternalCacheDir: File? = null
    var externalCacheDirs: Array<File>? = null

    /**
     * getTopActivity reads the last element while synchronized on this list, so writers that lock
     * the same list keep that read consistent.
     */
    @JvmField
    val activityStack: ArrayList<Activity> = ArrayList()

    /**
     * 跟踪被启动的Activity的唯一标识。
     */
    @JvmField
    val startedActivityKeys: HashSet<String> = HashSet()

    /**
     * 应用是否处于后台，初始值为 true。
     */
    @JvmField
    var appInBackground: Boolean = true

    /**
     * Weak so that a destroyed activity is not kept alive by this field.
     */
    var topActivityRef: WeakReference<Activity>? = null

    /**
     * 对象初始化时的时间戳
     */
    private val initTimestamp: Long = System.currentTimeMillis()

    /**
     * 对象初始化时的时间戳
     */
    private val buildTimestampAtStart: Long = System.currentTimeMillis()

    val eventDispatcher: ListenerList<ActivityCallbacks> = ListenerList<ActivityCallbacks>()

    /**
     * 获取应用内部文件目录。
     *
     * @return 应用文件目录。
     */
    fun getFilesDir2(): File =
        customFilesDir ?: this.getApplication().filesDir

    /**
     * 获取应用内部缓存目录。
     *
     * @return 应用缓存目录。
     */
    fun getCacheDir2(): File =
        customCacheDir ?: this.getApplication().cacheDir

    /**
     * getCacheDir and cacheDir both return the result of getCacheDir2.
     */
    fun getCacheDir(): File = getCacheDir2()

    fun cacheDir(): File = getCacheDir2()

    /**
     * Root folder of the app's own storage: the internal files directory.
     */
    fun getRootDir(): File = getFilesDir2()

    /**
     * 获取应用外部缓存目录。
     *
     * @return 应用外部缓存目录或null（如果不可用）。
     */
    fun getExternalCacheDir2(): File? =
        customExternalCacheDir ?: this.getApplication().externalCacheDir

    fun getExternalCacheDir(): File? = getExternalCacheDir2()

    @JvmStatic
    fun getAppContext(): Context {
        return appContext
    }

    fun getApplication(): Application {
        return application
    }

    fun getApp(): App = application

    /** The application context under the names the callers use. */
    val context: Context
        /**
         * JvmName keeps this getter from clashing on the JVM with the getContext function below,
         * which would otherwise share the name getContext.
         */
        @JvmName("contextValue") get() = appContext

    fun context(): Context = appContext

    fun getContext(): Context = appContext

    fun getColor(resId: Int): Int {
        // Resolves through the application context, so the colour follows the app's theme rather
        // than an activity's.
        return ContextCompat.getColor(getAppContext(), resId)
    }

    /**
     * Returns the most recently created activity still in the stack, not necessarily the visible
     * one; the weak reference is used only when the stack is empty.
     */
    fun getTopActivity(): Activity? {
        val stack = activityStack
        val activity = synchronized(stack) {
            if (stack.isNotEmpty()) stack[stack.size - 1] else null
        }
        return activity ?: topActivityRef?.get()
    }

    fun getCurrentActivity(): Activity? = getTopActivity()

    fun topActivity(): Activity? = getTopActivity()

    /**
     * From API 28 the platform reports the name directly; older versions scan running processes
     * for this pid and return an empty string if none matches.
     */
    fun getProcessName2(context: BaseApplication): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        // Reached only below API 28.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val my_pid = Process.myPid()
        // A null process list counts as size 0 and skips the scan.
        if (manager?.getRunningAppProcesses()?.size ?: 0 > 0) {
            for (info in manager.getRunningAppProcesses()) {
                if (info.pid == my_pid) {
                    return info.processName
                }
            }
        }
        return ""
    }

    fun getString2(resId: Int): String {
        return getAppContext().getString(resId)
    }

    fun getString(resId: Int): String = getString2(resId)

    fun getFormattedString(resId: Int, vararg formatArgs: Any): String {
        // formatArgs is spread into the platform's format call, so a resource with %1$s and %2$d
        // needs two arguments in that order.
        return getAppContext().getString(resId, *formatArgs)
    }

    fun getSystemServiceOrNull(serviceName: String): Any? {
        // Context.getSystemService returns null for an unknown service name, hence the nullable
        // result.
        return getAppContext().getSystemService(serviceName)
    }

    fun getSystemService(serviceName: String): Any? = getSystemServiceOrNull(serviceName)

    /**
     * Initialize the application context.
     *
     * @param application Application context.
     */
    fun init(application: App) {
        // Set before the background task and the callbacks so both can rely on them.
        this.application = application
        // Both properties point at the same application object.
        appContext = application

        // 在后台线程缓存应用目录
        CoroutineScope(Dispatchers.IO).launch {
            // These writes happen off the main thread; until each one lands, the matching getter
            // above asks the application instead.
            customFilesDir = application.filesDir
            customCacheDir = application.cacheDir
            externalFilesDirs = ContextCompat.getExternalFilesDirs(application, null)
            customExternalCacheDir = application.externalCacheDir
            externalCacheDirs = ContextCompat.getExternalCacheDirs(application)
        }

        // Activities created before this call are not tracked.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    /**
     * 检查应用是否处于前台。
     *
     * @return true如果应用处于前台，否则false。
     */
    fun isAppInForeground(): Boolean {
        val context = getAppContext()
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // A locked screen counts as background even if the process importance is foreground.
        if (km.inKeyguardRestrictedInputMode()) {
            return false
        }

        // On API 21 and lower the caller is blocked for 10 ms before the process list is read.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            SystemClock.sleep(10)
        }

        val myPid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as background.
        val runningApps = am.runningAppProcesses ?: return false

        for (app in runningApps) {
            if (app.pid == myPid) {
                // Only IMPORTANCE_FOREGROUND counts; visible or service importance returns false.
                return app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }

        // When no entry matches this pid, the app also counts as background.
        return false
    }

    /**
     * Tracked by ActivityLifecycleTracker: true once an activity has started and until all have
     * stopped.
     */
    fun isForeground(): Boolean = !appInBackground

    fun isAppForeground(): Boolean = isForeground()

    /**
     * The part of the process name after ':' (for example "push"), or the whole name when it has
     * none.
     */
    fun getProcessSuffix(context: BaseApplication): String =
        getProcessName2(context).substringAfter(':')

    fun deviceManufacturer(): String = Build.MANUFACTURER

    fun deviceModel(): String = Build.MODEL

    fun androidVersion(): String = Build.VERSION.RELEASE

    fun isMainProcess(context: BaseApplication): Boolean {
        // The main process carries the package name exactly; an empty name from getProcessName2
        // means not main.
        return context.packageName == getProcessName2(context).apply {
            // apply returns the name itself, so logging it under the cold_start tag does not
            // change the value being compared.
            LogUtils.i("cold_start", this)
        }
    }

    /**
     * 获取活动的唯一标识。
     *
     * @param activity 要检查的活动。
     * @return 该Activity的Unique string key。
     */
    fun getActivityKey(activity: Activity?): String =
        activity?.let { "${it.javaClass.name}@${Integer.toHexString(it.hashCode())}" } ?: ""

}
