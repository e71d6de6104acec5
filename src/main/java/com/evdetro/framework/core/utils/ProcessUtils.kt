/*
 * Reads the first line of /proc/<pid>/cmdline and trims it at both ends. Every character at or
 * below space counts as trim, which includes the NUL bytes that cmdline uses as separators. Any
 * exception, including the one thrown when readLine returns null for an empty file, yields null.
 * Both readers are closed in finally.
 */
package com.evdetro.framework.core.utils

import java.io.BufferedReader
import java.io.FileReader

object ProcessUtils {
    // 缓存的进程名称
    @Volatile
    var cachedProcessName: String? = null

    fun getProcessName(pid: Int = android.os.Process.myPid()): String? {
        var fileReader: FileReader? = null
        var bufferedReader: BufferedReader? = null
        try {
            fileReader = FileReader("/proc/$pid/cmdline")
            bufferedReader = BufferedReader(fileReader)
            var line = bufferedReader.readLine()
            var startIndex = 0
            var endIndex = line.length - 1
            var inQuotes = false
            while (startIndex <= endIndex) {
                val ch1 = line[if (inQuotes) endIndex else startIndex]
                val isWhitespace = ch1.code <= ' '.code
                if (inQuotes) {
                    if (!isWhitespace) break else endIndex--
                } else {
                    if (!isWhitespace) inQuotes = true else startIndex++
                }
            }
            return line.subSequence(startIndex, endIndex + 1).toString()
        } catch (e: Exception) {
            return null
        }
        finally {
            StreamUtil.closeQuietly(bufferedReader)
            StreamUtil.closeQuietly(fileReader)
        }
    }
}
