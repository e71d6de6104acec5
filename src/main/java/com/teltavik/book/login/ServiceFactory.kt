/*
 * Acts as a supplier function that builds one kind of dependency chosen by the integer type. The
 * options are a routed UserService, a UserRepository, a configured OkHttpClient, a DefaultService,
 * a disk-backed KeyValueStore, or a clip-image directory path. Types 1 to 4 construct a new object
 * on every invoke, so any caching is left to whoever holds the factory.
 */
package com.teltavik.book.login

import com.alibaba.android.arouter.launcher.ARouter
import cache.DiskApi
import cache.KeyValueStoreConfig
import kvstore.KeyValueStore
import com.teltavik.book.user.export.UserService
import com.teltavik.book.user.repository.UserRepository
import com.evdetro.framework.core.utils.AppContext
import app.url.AppInitFlags
import app.network.interceptor.HeaderInterceptor
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import storage.PathUtils
import service.DefaultService
import java.io.File
import java.util.concurrent.TimeUnit

// 按 type 提供各类懒加载实例
class ServiceFactory(@JvmField val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> ARouter.getInstance().navigation(UserService::class.java)
            1 -> UserRepository()
            2 -> {
                val dispatcher = Dispatcher()
                // At most 128 calls run at once overall and 15 per host; further calls wait in the
                // dispatcher queue.
                dispatcher.maxRequests = 128
                dispatcher.maxRequestsPerHost = 15
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.MILLISECONDS
                // Connect, read and write timeouts are each 10000 ms, that is 10 seconds.
                builder.connectTimeout(10000L, unit)
                builder.readTimeout(10000L, unit)
                builder.dispatcher(dispatcher)
                // Keeps up to 10 idle connections, each alive for 10000 seconds, because this
                // duration is in SECONDS, unlike the millisecond timeouts.
                builder.connectionPool(ConnectionPool(10, 10000L, TimeUnit.SECONDS))
                builder.writeTimeout(10000L, unit)
                builder.addInterceptor(HeaderInterceptor())
                builder.build()
            }
            3 -> DefaultService()
            4 -> {
                val absoluteFile = AppContext.getCacheDir().absoluteFile
                val file = File(absoluteFile, "default_cache")
                // Creates cacheDir/default_cache on first use so the DiskApi is given that
                // directory.
                if (!file.exists()) {
                    file.mkdirs()
                }
                val builder = KeyValueStoreConfig.builder(AppContext.getApp())
                builder.diskApi = DiskApi.create(file)
                val config = builder.build()
                KeyValueStore(config)
            }
            else -> {
                val rootPath = PathUtils.getRootPath()
                val builder = StringBuilder()
                // Example: a root of "/r" gives "/r/clip_image/", while a null or empty root gives
                // the relative "clip_image/".
                if (!rootPath.isNullOrEmpty()) {
                    builder.append(rootPath)
                    builder.append(File.separator)
                }
                val clipPath = builder.append("clip_image").append(File.separator).toString()
                // Returns null when the directory cannot be ensured, so callers get either a
                // usable path or null.
                if (!AppInitFlags.ensureDirectory(AppInitFlags.toFile(clipPath))) null else clipPath
            }
        }
    }
}
