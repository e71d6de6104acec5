/*
 * Keeps one string per key as a file in one directory, named by the key's hash.
 */
package cache

import java.io.File
import java.security.MessageDigest

/**
 * 一个目录下的文件存储：每个 key 对应一个以 key 的 MD5 命名的文件
 */
class DiskApi private constructor(val directory: File) {

    private fun fileOf(key: String): File {
        val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray(Charsets.UTF_8))
        // Each digest byte becomes two lowercase hex digits, so every file name is 32 characters,
        // whatever the key's length or characters.
        return File(directory, digest.joinToString("") { "%02x".format(it) })
    }

    /**
     * Null when the key has no file or it cannot be read.
     */
    fun read(key: String): String? {
        val file = fileOf(key)
        if (!file.isFile) return null
        return try {
            file.readText(Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Writes to a temporary file first, so a failed write never leaves half a value behind.
     */
    @Synchronized
    fun write(key: String, content: String) {
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val target = fileOf(key)
        val tmp = File(directory, target.name + ".tmp")
        tmp.writeText(content, Charsets.UTF_8)
        // If replacing fails, for example because the target already exists, the old file is
        // removed and the rename is retried once.
        if (!tmp.renameTo(target)) {
            target.delete()
            tmp.renameTo(target)
        }
    }

    fun delete(key: String) {
        fileOf(key).delete()
    }

    @Synchronized
    fun clear() {
        // Removes every file in the directory, including leftover .tmp files. A missing directory
        // does nothing.
        directory.listFiles()?.forEach { it.delete() }
    }

    companion object {
        @JvmStatic
        fun create(directory: File): DiskApi = DiskApi(directory)
    }
}
