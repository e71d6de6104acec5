/*
 * Makes a directory with its missing parents, or deletes everything inside one; clearDir keeps the
 * directory and skips a missing path.
 */
package com.teltavik.book.base

import java.io.File

/**
 * 目录工具：创建与清空目录
 */
object DirUtils {
    @JvmStatic
    fun createDir(path: String) {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    @JvmStatic
    fun clearDir(path: String) {
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }
}
