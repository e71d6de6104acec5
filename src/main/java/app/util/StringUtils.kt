/*
 * Blank-string check that accepts only three listed space characters as blank.
 */
package app.util

object StringUtils {
    /**
     * 判断字符串是否是空串或空格串
     */
    fun isBlank(str: String): Boolean {
        var i = 0
        val length = str.length
        if (length > 0) {
            while (i < length) {
                val charAt = str[i]
                // Scanning stops at the first other character; for empty input i and length are
                // both 0, so it returns true.
                if (charAt != ' ' && charAt.code != 12288 && charAt.code != 160) {
                    break
                }
                i++
            }
        }
        return i == length
    }
}
