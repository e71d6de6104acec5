package com.teltavik.book.base.share.manager

import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.user.repository.UserRepository
import app.concurrent.NamedThreadFactory
import fileutils.FileUtils
import storage.PathUtils
import storage.AppSettings
import java.io.File
import java.util.concurrent.Executors

/**
 * Factory keyed by type. 0 share manager, 1 LoginService, 2 settings, 3 user repository, 4 named
 * single-thread executor, 5 "file" directory, any other value "image_progress" directory. Each
 * call builds a new object.
 */
class ShareManager(private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> ShareManagerImpl()
            1 -> ARouter.getInstance().navigation(LoginService::class.java) as LoginService
            2 -> AppSettings()
            3 -> UserRepository()
            4 -> Executors.newSingleThreadExecutor(NamedThreadFactory("global-background-single-thread"))
            5 -> {
                val root = PathUtils.getRootPath()
                val builder = StringBuilder()
                // A null or empty root yields a relative path such as "file/". Root "/data/x"
                // gives "/data/x/file/".
                if (!root.isNullOrEmpty()) {
                    builder.append(root)
                    builder.append(File.separator)
                }
                val path = builder.append("file").append(File.separator).toString()
                // Null when the directory cannot be ensured, so callers must handle null.
                if (FileUtils.createOrExistsDir(FileUtils.getFileByPath(path))) path else null
            }
            else -> {
                val root = PathUtils.getRootPath()
                val builder = StringBuilder()
                if (!root.isNullOrEmpty()) {
                    builder.append(root)
                    builder.append(File.separator)
                }
                val path = builder.append("image_progress").append(File.separator).toString()
                if (FileUtils.createOrExistsDir(FileUtils.getFileByPath(path))) path else null
            }
        }
    }
}
