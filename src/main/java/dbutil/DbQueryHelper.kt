/*
 * Runs a query on a Room database; the caller owns the returned Cursor and must close it.
 */
package dbutil

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * DAO 实现执行查询的入口
 */
object DbQueryHelper {

    fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = db.query(query)
}
