/*
 * Builds one app-wide value per call, chosen by an integer code: a RewardAdManager, the telephony
 * service, the user service, a dispatcher over the main-thread executor, an image directory path,
 * or, for any other code, the routed LoginService.
 */
package com.teltavik.ads.admob

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.telephony.TelephonyManager
import com.teltavik.book.login.export.LoginService
import com.evdetro.framework.core.utils.AppContext
import kotlinx.coroutines.asCoroutineDispatcher
import app.mainthread.MainThreadUtils
import storage.PathUtils
import app.tab.ServiceLocator
import app.url.AppInitFlags
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * Lazy factory; [type] selects which value is created.
 */
class ServiceFactory(
        val type:Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> RewardAdManager()
            1 -> {
                try {
                    // Any exception during the lookup yields null.
                    AppContext.getSystemServiceOrNull(Context.TELEPHONY_SERVICE) as TelephonyManager?
                } catch (e: Exception) {
                    null
                }
            }
            2 -> ServiceLocator.userService
            3 -> (MainThreadUtils.lazyProcessHolder.value as ExecutorService).asCoroutineDispatcher()
            4 -> {
                val baseDir = PathUtils.getRootPath()
                // A root of R gives R/image/ with the platform separator; a null or empty root
                // gives the relative image/.
                val imageDir = StringBuilder().apply {
                    if (!baseDir.isNullOrEmpty()) {
                        append(baseDir); append(File.separator)
                    }
                    append("image")
                    append(File.separator)
                }.toString()
                // The path is returned only if the directory check passes, else null.
                if (AppInitFlags.ensureDirectory(AppInitFlags.toFile(imageDir))) imageDir else null
            }
            else -> ARouter.getInstance().navigation(LoginService::class.java) as LoginService?
        }

    }

}
