/*
 * Supplies the version name, version code and package name as strings for the shared event
 * parameters, all read through the application context.
 */
package analytics

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import com.evdetro.framework.core.utils.AppContext

/**
 * 应用版本与包名，作为公共参数随事件上报
 */
internal object CommonZs {
    /**
     * Fetched from PackageManager on first use and reused afterwards, so one process always
     * reports one version.
     */
    private val packageInfo: PackageInfo by lazy {
        val context = AppContext.getAppContext()
        context.packageManager.getPackageInfo(context.packageName, 0)
    }

    fun getAppVersionName(): String = packageInfo.versionName ?: ""

    fun getAppVersionCode(): String = PackageInfoCompat.getLongVersionCode(packageInfo).toString()

    fun getAppPackageName(): String = AppContext.getAppContext().packageName
}
