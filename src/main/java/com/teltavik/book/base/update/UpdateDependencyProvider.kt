/*
 * Hands out one dependency per caseId when invoked: Play update completion, a UserRepository, the
 * connectivity service, the ServiceLocator, the routed LoginService, an IO thread pool, a guide
 * folder path, or the analytics instance. Values are built or looked up again on every invoke, so
 * each call makes a new repository or pool.
 */
package com.teltavik.book.base.update

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.net.ConnectivityManager
import app.tab.ServiceLocator
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.user.repository.UserRepository
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evdetro.framework.core.utils.AppContext
import fileutils.FileUtils
import storage.PathUtils
import app.concurrent.NamedThreadFactory
import java.io.File
import java.util.concurrent.Executors

class UpdateDependencyProvider(val caseId: Int) : Function0<Any?> {

    /**
     * Any caseId outside 0 to 6 falls to the else branch and yields
     * SensorsDataAPI.sharedInstance().
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            UpdateManager.appUpdateManagerLazy.value.completeUpdate()
            Unit
        }

        1 -> {
            UserRepository()
        }

        2 -> {
            try {
                AppContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as? ConnectivityManager
            } catch (e: Exception) {
                null
            }
        }

        3 -> {
            ServiceLocator
        }

        4 -> {
            ARouter.getInstance().navigation(LoginService::class.java) as LoginService
        }

        5 -> {
            // The pool has at least 64 threads: 8 cores gives 64, while 96 cores gives 96.
            val threadCount = Runtime.getRuntime().availableProcessors().let { if (it < 64) 64 else it }
            Executors.newFixedThreadPool(threadCount, NamedThreadFactory("global-io-thread"))
        }

        6 -> {
            val rootPath = PathUtils.getRootPath()
            val targetPath = StringBuilder().run {
                if (!rootPath.isNullOrEmpty()) append(rootPath).append(File.separator)
                // A root of "/data/x" gives "/data/x/photo_video_guide/", and a null or empty root
                // gives the relative "photo_video_guide/".
                append("photo_video_guide").append(File.separator).toString()
            }
            // The path is returned only if that folder exists, otherwise null.
            targetPath.takeIf {
                val file = FileUtils.getFileByPath(it)
                file != null && file.exists()
            }
        }

        else -> {
            SensorsDataAPI.sharedInstance()
        }
    }
}
