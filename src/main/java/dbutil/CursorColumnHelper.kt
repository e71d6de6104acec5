/*
 * Resolves column names to indexes for code that reads query cursors. getColumnIndexOrThrow builds
 * on getColumnIndex and turns its -1 into an exception.
 */
package dbutil

import android.database.Cursor

/**
 * 按列名查游标中的列下标，供 DAO 实现读取查询结果
 */
object CursorColumnHelper {

    /**
     * Returns -1 when the cursor has no such column. Column names that came back quoted with
     * backticks are matched too.
     */
    fun getColumnIndex(cursor: Cursor, name: String): Int {
        val index = cursor.getColumnIndex(name)
        if (index >= 0) return index
        // The plain name is tried first, then the quoted one. If "id" is missing, it tries "`id`"
        // and returns -1 only if both fail.
        return cursor.getColumnIndex("`$name`")
    }

    /**
     * Throws IllegalArgumentException naming the missing column and the columns the cursor has.
     */
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
        val index = getColumnIndex(cursor, name)
        if (index >= 0) return index
        throw IllegalArgumentException(
            "column '$name' does not exist. Available columns: ${cursor.columnNames.joinToString()}"
        )
    }
}
