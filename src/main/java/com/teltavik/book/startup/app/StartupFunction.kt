/*
 * A function object whose selector picks one of four results: the book service for 0, a message
 * list adapter for 1, Unit for 2, and an xlog directory path for any other value. The path is
 * returned only when its folder can be ensured, else null; for example, a root of "/sdcard/app"
 * gives "/sdcard/app/xlog/".
 */
package com.teltavik.book.startup.app

import app.home.list.MultiTypeListAdapter
import app.message.MessageItemDiffCallback
import app.url.AppInitFlags
import java.io.File
import storage.PathUtils

class StartupFunction(val selector: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (selector) {
            0 -> AsyncInitFirstFrameStartup.obtainBookService()
            1 -> MultiTypeListAdapter(MessageItemDiffCallback())
            2 -> Unit
            else -> {
                val location = PathUtils.getRootPath()
                val fullPath = prependRootPath(location)
                val auth = AppInitFlags.ensureDirectory(AppInitFlags.toFile(fullPath))
                if (!auth) null else fullPath
            }
        }
    }

    // Builds "<root>/xlog/", leaving out the root when it is empty
    private fun prependRootPath(location: String?): String {
        val sb = StringBuilder()
        if (!location.isNullOrEmpty()) {
            sb.append(location)
            sb.append(File.separator)
        }
        sb.append("xlog")
        sb.append(File.separator)
        return sb.toString()
    }
}
