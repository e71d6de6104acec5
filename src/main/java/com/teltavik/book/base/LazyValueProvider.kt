/*
 * Builds a lazily created value chosen by id, for use with the by lazy delegate. Each id gives a
 * different kind of value, and any id above 4 gives a logger.
 */
package com.teltavik.book.base

import app.concurrent.NamedThreadFactory
import app.locale2.ConfigHolder
import app.tab.TabConfig
import fileutils.FileUtils
import com.facebook.appevents.AppEventsLogger
import com.evdetro.framework.core.utils.AppContext
import device.DeviceIdHolder
import java.io.File
import java.util.concurrent.Executors
import storage.PathUtils

class LazyValueProvider(private val `id`: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (`id`) {
      0 -> File(AppContext.getExternalCacheDir() ?: AppContext.getCacheDir(), "downloadBooks")
      1 -> TabConfig(AppContext.getContext()).tabs
      2 -> { val availableProcessors = Runtime.getRuntime().availableProcessors()
	  // The pool never has fewer than 64 threads, so 8 processors give 64 and 96 give 96.
	  val threadCount = if (availableProcessors < 64) 64 else availableProcessors
	  Executors.newFixedThreadPool(threadCount, NamedThreadFactory("global-network-thread"))}
      3 -> "${DeviceIdHolder.instance.getDeviceId()},${ConfigHolder.provider.locale},1112,v1.2.2"

      4 -> {
		  val baseDir = PathUtils.getRootPath()
		  val path = StringBuilder().apply {
			  if (!baseDir.isNullOrEmpty()) {
				  append(baseDir)
				  append(File.separator)
			  }
			  append("bubble_lottie")
			  append(File.separator)
		  }.toString()
		  // Returns the directory path ending in a separator, or just bubble_lottie plus a
		  // separator when there is no root path, and null if the directory cannot be created.
		  path.takeIf { FileUtils.createOrExistsDir(FileUtils.getFileByPath(it)) }
      }
      else -> AppEventsLogger.newLogger(AppContext.getAppContext())
    }
  }
}
