/*
 * Supplies values or actions on demand, chosen by the integer `type`. These include opening the
 * order route, running a startup task, building a coroutine dispatcher for the main thread,
 * creating a key-value store backed by a `book_cache` folder, and returning the cache path. Any
 * other type returns a `music` directory path. Each call builds its object anew, and nothing is
 * kept between calls.
 */
package com.teltavik.book.base.ui.dialog

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Handler
import android.os.Looper
import cache.DiskApi
import kvstore.KeyValueStore
import cache.KeyValueStoreConfig
import com.teltavik.book.startup.app.AsyncInitStatStartup
import com.evdetro.framework.core.utils.AppContext
import kotlinx.coroutines.android.asCoroutineDispatcher
import storage.PathUtils
import java.io.File
import fileutils.FileUtils

class InitTask(val type: Int) : Function0<Any?> {


    /**
     * Invoke the function.
     */
    override operator fun invoke(): Any? {
        if (type == 0) {
            ARouter.getInstance().build("/user/order").navigation()
            return Unit;
        }

        if (type == 1) {
            return AsyncInitStatStartup().create(AppContext.getAppContext())
        }

        if (type == 2) {
            // The dispatcher posts work to the main looper, and "ui" is its name.
            return Handler(Looper.getMainLooper()).asCoroutineDispatcher("ui")
        }

        if (type == 3) {
            val cacheDir = AppContext.cacheDir().absoluteFile

            val bookCacheDir = File(cacheDir, "book_cache")
            try {
                if (!bookCacheDir.exists()) {
                    bookCacheDir.mkdirs()
                }
            } catch (e: Throwable) {
                // A missing cache directory is tolerated here
            }
            // The store's disk layer is rooted at `book_cache` under the app cache directory.
            val builder = KeyValueStoreConfig.builder(AppContext.context())
            builder.diskApi = DiskApi.create(bookCacheDir)
            return KeyValueStore(builder.build())
        }

        if (type == 4) {
            return Unit
        }

        if (type == 5) {
            return AppContext.cacheDir().absolutePath
        }

        // Music directory under the storage root, or null when it cannot be created
        val externalDir = PathUtils.getRootPath()
        val tag: String = "music"
        // With a root R the result is "R/music/"; with a null or empty root it is the relative
        // "music/".
        val path = StringBuilder()
        if (externalDir.isNullOrEmpty() == false) {
            path.append(externalDir).append(File.separator)
        }
        path.append(tag).append(File.separator)
        val extAudioDirStr = path.toString()
        return if (!FileUtils.createOrExistsDir(FileUtils.getFileByPath(extAudioDirStr))) null else extAudioDirStr
    }
}
