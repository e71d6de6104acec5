/*
 * Builds one of several objects by type code, for use as the initializer of a lazy value. Code 0
 * gives a PushManager, 1 a JS bridge manager, 2 the xlogz directory path, and any other code an
 * analytics event info object.
 */
package com.teltavik.book.base.push.manager

import analytics.AnalyticsEvent
import analytics.DefaultEventInfo
import com.teltavik.book.startup.app.AsyncInitOtherStartup
import app.url.AppInitFlags
import java.io.File
import storage.PathUtils

class PushDependencyFactory( private val type: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {

        return when (type) {
            0 -> return PushManager()
            1 ->   AsyncInitOtherStartup.createJsBridgeManager()
            2 ->
                PathUtils.getRootPath().let {   StringBuilder().apply {
                    // A root of "/r" gives "/r/xlogz/"; a null or empty root gives the relative
                    // "xlogz/".
                    if (!it.isNullOrEmpty()) {
                        append(it)
                        append(File.separator)
                    }
                }
                    .append("xlogz")
                    .append(File.separator)
                    .toString()
                    .run {
                        val ensureDirectory: Boolean
                        with(AppInitFlags) {
                            ensureDirectory = AppInitFlags.ensureDirectory(AppInitFlags.toFile(this@run))
                        }
                        // Null unless AppInitFlags.ensureDirectory returns true for the path, so a
                        // path is returned only when that check passes.
                        takeIf { ensureDirectory }
                    }
                }
            else -> {
                val providerFactory = AnalyticsEvent.providerFactory
                return if (providerFactory != null) providerFactory.invoke() else DefaultEventInfo()
            }
        }
    }
}
