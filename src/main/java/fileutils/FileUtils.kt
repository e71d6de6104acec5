/*
 * Turns path strings into File objects and makes sure directories exist.
 */
package fileutils

import java.io.File

/**
 * 文件路径工具
 */
object FileUtils {

    /**
     * A blank path gives null.
     */
    @JvmStatic
    fun getFileByPath(filePath: String?): File? = if (filePath.isNullOrBlank()) null else File(filePath)

    /**
     * True when the directory already exists or was created; false for null or a plain file.
     */
    @JvmStatic
    fun createOrExistsDir(file: File?): Boolean {
        if (file == null) return false
        // mkdirs also creates missing parent directories and returns false when creation fails.
        return if (file.exists()) file.isDirectory else file.mkdirs()
    }
}
