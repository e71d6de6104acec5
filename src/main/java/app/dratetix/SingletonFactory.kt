package app.dratetix

import analytics.AnalyticsHolder
import android.net.ConnectivityManager
import android.util.Log
import androidx.room.Room
import app.mainthread.MainThreadUtils
import com.google.android.gms.internal.ads.dr
import com.google.android.gms.measurement.internal.g3_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.teltavik.book.base.database.DrateTixPublicDatabase
import com.evdetro.framework.core.utils.AppContext
import files.ensureDirectory
import files.toFile
import firebase.FirebaseCore
import java.io.File
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.c1_2
import storage.PathUtils
import provider.InstanceProvider
import user.UserManager

/**
 * Each factoryType builds one value for use as a lazy initializer. Every type above 5 returns the
 * analytics instance.
 */
class SingletonFactory(val factoryType: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (factoryType) {
            0 -> {
                val context = AppContext.getAppContext()
                Room.databaseBuilder(
                    context,
                    DrateTixPublicDatabase::class.java,
                    "dratetix_common_v3"
                ).build()
            }
            1 -> {
                val context = AppContext.getAppContext()
                // Locking on the d_2 class makes the first caller alone create the manager. The
                // application context is used when there is one, falling back to the given
                // context.
                val manager = synchronized(com.google.android.play.core.appupdate.d_2::class.java) {
                    if (com.google.android.play.core.appupdate.d_2.a == null) {
                        val applicationContext = context.applicationContext ?: context
                        com.google.android.play.core.appupdate.d_2.a = dr(g3_2(applicationContext))
                    }
                    com.google.android.play.core.appupdate.d_2.a
                }
                (manager.b as InstanceProvider).get()
            }
            2 -> {
                try {
                    // A missing service or any exception yields null, so callers must handle
                    // absent network info.
                    val connectivityManager = AppContext.getSystemServiceOrNull("connectivity") as ConnectivityManager?
                    connectivityManager?.activeNetworkInfo
                } catch (e: Exception) {
                    Log.e("tag_network_util", "get active network info failed", e)
                    null
                }
            }
            3 -> UserManager.instance.create()
            4 -> {
                val executor = MainThreadUtils.lazyProcessHolder.value as ExecutorService
                c1_2(executor)
            }
            5 -> {
                val appDownloadPath = PathUtils.getRootPath()
                val sb = StringBuilder()
                // With no base path the result is relative. Base "root" gives "root/gift/",
                // otherwise just "gift/", and the trailing separator is kept.
                if (!appDownloadPath.isNullOrEmpty()) {
                    sb.append(appDownloadPath)
                    sb.append(File.separator)
                }
                sb.append("gift")
                sb.append(File.separator)
                val giftBasePath = sb.toString()
                val giftCachePath = giftBasePath.toFile()
                // Null signals that the directory could not be ensured, never a partial path.
                if (!giftCachePath.ensureDirectory()) null else giftBasePath
            }
            else -> {
                // Double-checked: the outer test skips the lock once set, and the inner test stops
                // a second thread from creating another instance. verify() runs before
                // getInstance.
                if (AnalyticsHolder.analytics == null) {
                    synchronized(AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            val app = FirebaseCore.getInstance()
                            app.verify()
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context)
                        }
                    }
                }
                AnalyticsHolder.analytics!!
            }
        }
    }
}
