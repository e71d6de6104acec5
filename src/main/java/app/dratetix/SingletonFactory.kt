/*
 * Builds one of several app-wide objects, chosen by factoryType. Wrapped in lazy, as
 * publicDatabaseLazy does with type 0, each object is made only on first use. Every invoke builds
 * afresh, so any caching comes from the wrapper alone. The other types yield the update manager,
 * the active network info, UserManager, a coroutine dispatcher over the process executor, the gift
 * cache directory path and Firebase Analytics.
 */
package app.dratetix

import android.net.ConnectivityManager
import android.util.Log
import androidx.room.Room
import app.mainthread.MainThreadUtils
import app.url.AppInitFlags
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.teltavik.book.base.database.DrateTixPublicDatabase
import com.evdetro.framework.core.utils.AppContext
import java.io.File
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.asCoroutineDispatcher
import storage.PathUtils
import com.teltavik.book.user.service.UserManager

class SingletonFactory(val factoryType: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (factoryType) {
            0 -> {
                val context = AppContext.getAppContext()
                // The file name is fixed, so all users share this database, unlike the per-user
                // private one.
                Room.databaseBuilder(
                    context,
                    DrateTixPublicDatabase::class.java,
                    "dratetix_common_v3"
                ).build()
            }
            1 -> {
                val context = AppContext.getAppContext()
                // The factory makes the first caller alone create the manager. The application
                // context is used when there is one, falling back to the given context.
                AppUpdateManagerFactory.create(context)
            }
            2 -> {
                try {
                    // A missing connectivity service yields null. An exception, including a failed
                    // cast, is logged and also yields null.
                    val connectivityManager = AppContext.getSystemServiceOrNull("connectivity") as ConnectivityManager?
                    connectivityManager?.activeNetworkInfo
                } catch (e: Exception) {
                    Log.e("tag_network_util", "get active network info failed", e)
                    null
                }
            }
            3 -> UserManager
            4 -> {
                // Reading value forces MainThreadUtils' lazy executor to be created if it has not
                // been already.
                val executor = MainThreadUtils.lazyProcessHolder.value as ExecutorService
                executor.asCoroutineDispatcher()
            }
            5 -> {
                val appDownloadPath = PathUtils.getRootPath()
                val sb = StringBuilder()
                // A root of "/sdcard/app" gives "/sdcard/app/gift/", while a null or empty root
                // gives the relative "gift/".
                if (!appDownloadPath.isNullOrEmpty()) {
                    sb.append(appDownloadPath)
                    sb.append(File.separator)
                }
                sb.append("gift")
                sb.append(File.separator)
                val giftBasePath = sb.toString()
                val giftCachePath = AppInitFlags.toFile(giftBasePath)
                // The path is returned only when the directory exists or could be made, and null
                // otherwise.
                if (!AppInitFlags.ensureDirectory(giftCachePath)) null else giftBasePath
            }
            else -> {
                // The instance is created once, from the default Firebase app's context.
                Firebase.analytics
            }
        }
    }
}
