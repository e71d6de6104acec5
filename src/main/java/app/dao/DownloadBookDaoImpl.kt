/*
 * Persists DownloadBook rows through Room's SQLite layer. Three entity adapters bind every field
 * by position for insert, update and delete. Shared prepared statements change a few columns of
 * the row for one bookId, and queries read cursors back into DownloadBook objects. A row counts as
 * finished when its offset column equals total - 1, and the list queries split on that rule,
 * ordered by time and paged in groups of ten. Each write checks for a suspending transaction,
 * opens a transaction, marks it successful only after the statement runs, then ends it, so a
 * throwing statement rolls back.
 */
package app.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.story.export.data.DownloadBook
import dbutil.CursorColumnHelper
import dbutil.DbQueryHelper

/**
 * Every read and write goes through __db. The adapters and shared statements below are built once
 * per instance and reused on every call.
 */
class DownloadBookDaoImpl(
    private val __db: DrateTixPublicDatabase_Impl
) : DownloadBookDao {
    private val __insertionAdapterOfDownloadBook: EntityInsertionAdapter<DownloadBook>

    private val __deleteAdapterOfDownloadBook: EntityDeletionOrUpdateAdapter<DownloadBook>

    private val __updateAdapterOfDownloadBook: EntityDeletionOrUpdateAdapter<DownloadBook>

    /**
     * Backs deleteBook, which removes rows by bookId alone and needs no entity.
     */
    private val __preparedStmtOfDeleteBook: SharedSQLiteStatement

    /**
     * Backs updateOffset, which changes only the offset column.
     */
    private val __preparedStmtOfUpdateOffset: SharedSQLiteStatement

    /**
     * Backs updateProgress, which writes status, offset and total in one statement.
     */
    private val __preparedStmtOfUpdateProgress: SharedSQLiteStatement

    private val __preparedStmtOfUpdateLocalUri: SharedSQLiteStatement

    /**
     * Backs updateStatus. The SQL comes from DeleteByBookIdStatement, and updateStatus binds
     * status at index 1 and bookId at index 2, so that statement's placeholders must follow that
     * order.
     */
    private val __preparedStmtOfUpdateStatus: SharedSQLiteStatement = DeleteByBookIdStatement(__db, 1)

    /**
     * Backs updateEnd, which binds status, localUri and bookId at indexes 1 to 3 into the SQL
     * supplied by UpdateLocalUriStatement.
     */
    private val __preparedStmtOfUpdateEnd: SharedSQLiteStatement = UpdateLocalUriStatement(__db)

    init {
        this.__insertionAdapterOfDownloadBook = object : EntityInsertionAdapter<DownloadBook>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `DownloadBook` (`bookId`,`url`,`status`,`total`,`offset`,`localUri`,`time`) VALUES (?,?,?,?,?,?,?)"

            // A null bookId, url or localUri is stored as SQL NULL through bindNull. The numeric
            // fields are always bound, and status is widened from Int to Long.
            protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadBook) {
                if (entity.bookId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.bookId)
                }
                if (entity.url == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.url)
                }
                statement.bindLong(3, entity.status.toLong())
                statement.bindLong(4, entity.total)
                statement.bindLong(5, entity.offset)
                if (entity.localUri == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.localUri)
                }
                statement.bindLong(7, entity.time)
            }
        }
        this.__deleteAdapterOfDownloadBook = object : EntityDeletionOrUpdateAdapter<DownloadBook>(__db) {
            // A null bookId binds NULL, and `bookId = NULL` is never true in SQL, so such an
            // entity deletes nothing.
            protected override fun createQuery(): String = "DELETE FROM `DownloadBook` WHERE `bookId` = ?"

            protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadBook) {
                if (entity.bookId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.bookId)
                }
            }
        }
        this.__updateAdapterOfDownloadBook = object : EntityDeletionOrUpdateAdapter<DownloadBook>(__db) {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DownloadBook` SET `bookId` = ?,`url` = ?,`status` = ?,`total` = ?,`offset` = ?,`localUri` = ?,`time` = ? WHERE `bookId` = ?"

            protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadBook) {
                if (entity.bookId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.bookId)
                }
                if (entity.url == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.url)
                }
                statement.bindLong(3, entity.status.toLong())
                statement.bindLong(4, entity.total)
                statement.bindLong(5, entity.offset)
                if (entity.localUri == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.localUri)
                }
                statement.bindLong(7, entity.time)
                // Index 8 feeds the WHERE clause, after the seven SET values. A null bookId here
                // matches no row.
                if (entity.bookId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.bookId)
                }
            }
        }
        this.__preparedStmtOfDeleteBook = object : SharedSQLiteStatement(__db) {
            // Unquoted table and column names work because SQLite identifiers are
            // case-insensitive, so DOWNLOADBOOK in the statements below names the same table.
            public override fun createQuery(): String = "DELETE FROM DownloadBook WHERE bookId = ?"
        }
        this.__preparedStmtOfUpdateOffset = object : SharedSQLiteStatement(__db) {
            // offset is quoted here and in the statements below because OFFSET is an SQL keyword.
            // Left bare, the statement would not parse.
            public override fun createQuery(): String = "UPDATE DOWNLOADBOOK SET `offset` = ? WHERE bookId = ?"
        }
        this.__preparedStmtOfUpdateProgress = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "UPDATE DOWNLOADBOOK SET status=?,`offset`=?,`total`=? WHERE bookId = ?"
        }
        this.__preparedStmtOfUpdateLocalUri = object : SharedSQLiteStatement(__db) {
            // Sets offset and localUri together and leaves status and total as they were.
            public override fun createQuery(): String = "UPDATE DOWNLOADBOOK SET `offset` = ?,localUri = ? WHERE bookId = ?"
        }
    }

    /**
     * The adapter insert runs inside a transaction. If it throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the insert back before the exception leaves this method.
     */
    override fun insertBook(book: DownloadBook) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfDownloadBook.insert(book)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteBook(bookId: String) {
        __db.assertNotSuspendingTransaction()
        // The shared statement is acquired and bound before the try. The outer finally releases it
        // so the next call can reuse it, whether the delete succeeded or threw.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteBook.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, bookId)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteBook.release(_stmt)
        }
    }

    /**
     * Returns one page of up to ten unfinished rows, oldest time first. The offset argument is the
     * number of matching rows to skip, not the offset column. For example, offset 20 returns
     * matching rows 21 to 30. A row with total 100 and offset 99 is left out, and one with offset
     * 40 is included.
     */
    override fun getUnfinishedBooks(offset: Int): ArrayList<DownloadBook> {
        val __sql: String = "SELECT * FROM DownloadBook WHERE total - 1 != `offset` ORDER BY DownloadBook.time LIMIT 10 OFFSET ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, offset.toLong())
        __db.assertNotSuspendingTransaction()
        // The query runs outside any transaction. The cursor and the RoomSQLiteQuery are both
        // released in the finally block, even if reading a row throws.
        val _cursor: Cursor = DbQueryHelper.query(__db, _statement)
        try {
            // Column indexes are resolved by name once, before the loop, so each row is read by
            // index. This matches the SELECT * result whatever the table's physical column order
            // is.
            val _cursorIndexOfBookId: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "bookId")
            val _cursorIndexOfUrl: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfStatus: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfTotal: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "total")
            val _cursorIndexOfOffset: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "offset")
            val _cursorIndexOfLocalUri: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "localUri")
            val _cursorIndexOfTime: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "time")
            // getCount sizes the list to the cursor's row count, which is at most ten here.
            val _result: ArrayList<DownloadBook> = ArrayList<DownloadBook>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: DownloadBook
                val _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
                val _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpTotal: Long
                _tmpTotal = _cursor.getLong(_cursorIndexOfTotal)
                val _tmpOffset: Long
                _tmpOffset = _cursor.getLong(_cursorIndexOfOffset)
                val _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri)
                val _tmpTime: Long
                _tmpTime = _cursor.getLong(_cursorIndexOfTime)
                // The constructor arguments follow the table's column order, the same order the
                // insert adapter binds.
                _item = DownloadBook(_tmpBookId,_tmpUrl,_tmpStatus,_tmpTotal,_tmpOffset,_tmpLocalUri,_tmpTime)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * This is getUnfinishedBooks with the condition flipped. Only rows where offset equals total -
     * 1 are returned, for example total 100 with offset 99. Paging is also ten rows, oldest first,
     * and the argument is the skip count.
     */
    override fun getFinishedBooks(offset: Int): ArrayList<DownloadBook> {
        val __sql: String = "SELECT * FROM DownloadBook WHERE total - 1 = `offset` ORDER BY DownloadBook.time LIMIT 10 OFFSET ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, offset.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DbQueryHelper.query(__db, _statement)
        try {
            val _cursorIndexOfBookId: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "bookId")
            val _cursorIndexOfUrl: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfStatus: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfTotal: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "total")
            val _cursorIndexOfOffset: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "offset")
            val _cursorIndexOfLocalUri: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "localUri")
            val _cursorIndexOfTime: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "time")
            val _result: ArrayList<DownloadBook> = ArrayList<DownloadBook>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: DownloadBook
                val _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
                val _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpTotal: Long
                _tmpTotal = _cursor.getLong(_cursorIndexOfTotal)
                val _tmpOffset: Long
                _tmpOffset = _cursor.getLong(_cursorIndexOfOffset)
                val _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri)
                val _tmpTime: Long
                _tmpTime = _cursor.getLong(_cursorIndexOfTime)
                _item = DownloadBook(_tmpBookId,_tmpUrl,_tmpStatus,_tmpTotal,_tmpOffset,_tmpLocalUri,_tmpTime)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns the newest unfinished rows first, capped at limit. SQLite treats a negative LIMIT as
     * no cap, and a limit of 0 returns an empty list. Rows tie-broken on equal time come back in
     * no fixed order.
     */
    override fun getRecentUnfinishedBooks(limit: Int): ArrayList<DownloadBook> {
        val __sql: String = "SELECT * FROM DownloadBook WHERE total - 1 != `offset` ORDER BY DownloadBook.time DESC LIMIT ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, limit.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DbQueryHelper.query(__db, _statement)
        try {
            val _cursorIndexOfBookId: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "bookId")
            val _cursorIndexOfUrl: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfStatus: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfTotal: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "total")
            val _cursorIndexOfOffset: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "offset")
            val _cursorIndexOfLocalUri: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "localUri")
            val _cursorIndexOfTime: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "time")
            val _result: ArrayList<DownloadBook> = ArrayList<DownloadBook>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: DownloadBook
                val _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
                val _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpTotal: Long
                _tmpTotal = _cursor.getLong(_cursorIndexOfTotal)
                val _tmpOffset: Long
                _tmpOffset = _cursor.getLong(_cursorIndexOfOffset)
                val _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri)
                val _tmpTime: Long
                _tmpTime = _cursor.getLong(_cursorIndexOfTime)
                _item = DownloadBook(_tmpBookId,_tmpUrl,_tmpStatus,_tmpTotal,_tmpOffset,_tmpLocalUri,_tmpTime)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * offset arrives as an Int and is widened to Long for the column. Only the offset column
     * changes, so a value of total - 1 moves the row into the finished lists.
     */
    override fun updateOffset(offset: Int, bookId: String) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateOffset.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, offset.toLong())
        _argIndex = 2
        _stmt.bindString(_argIndex, bookId)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfUpdateOffset.release(_stmt)
        }
    }

    /**
     * The parameters arrive as (offset, bookId, total, status), but they bind in SQL order:
     * status, offset, total, bookId. Keep the two orders in step when editing. For example,
     * updateProgress(99, id, 100, s) stores offset 99 and total 100, so the row now counts as
     * finished.
     */
    override fun updateProgress(offset: Long, bookId: String, total: Long, status: Int) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateProgress.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, offset)
        _argIndex = 3
        _stmt.bindLong(_argIndex, total)
        _argIndex = 4
        _stmt.bindString(_argIndex, bookId)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfUpdateProgress.release(_stmt)
        }
    }

    /**
     * offset is an Int here, while updateProgress takes a Long. Both are stored through bindLong.
     * localUri is bound with bindString, so this path cannot store a NULL uri.
     */
    override fun updateLocalUri(offset: Int, bookId: String, localUri: String) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLocalUri.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, offset.toLong())
        _argIndex = 2
        _stmt.bindString(_argIndex, localUri)
        _argIndex = 3
        _stmt.bindString(_argIndex, bookId)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfUpdateLocalUri.release(_stmt)
        }
    }

    /**
     * Returns the first row whose bookId matches, or null when none match. Any further matching
     * rows are ignored.
     */
    override fun getBook(bookId: String): DownloadBook? {
        val __sql: String = "SELECT * FROM DownloadBook WHERE bookId =?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, bookId)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DbQueryHelper.query(__db, _statement)
        try {
            val _cursorIndexOfBookId: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "bookId")
            val _cursorIndexOfUrl: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfStatus: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfTotal: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "total")
            val _cursorIndexOfOffset: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "offset")
            val _cursorIndexOfLocalUri: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "localUri")
            val _cursorIndexOfTime: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "time")
            val _result: DownloadBook?
            if (_cursor.moveToFirst()) {
                val _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
                val _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpTotal: Long
                _tmpTotal = _cursor.getLong(_cursorIndexOfTotal)
                val _tmpOffset: Long
                _tmpOffset = _cursor.getLong(_cursorIndexOfOffset)
                val _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri)
                val _tmpTime: Long
                _tmpTime = _cursor.getLong(_cursorIndexOfTime)
                _result = DownloadBook(_tmpBookId,_tmpUrl,_tmpStatus,_tmpTotal,_tmpOffset,_tmpLocalUri,_tmpTime)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns a fixed page of the ten newest finished rows. There is nothing to bind, so the query
     * is acquired with zero arguments.
     */
    override fun getLatestFinishedBooks(): ArrayList<DownloadBook> {
        val __sql: String = "SELECT * FROM DownloadBook WHERE total - 1 = `offset` ORDER BY DownloadBook.time DESC LIMIT 10"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(__sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DbQueryHelper.query(__db, _statement)
        try {
            val _cursorIndexOfBookId: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "bookId")
            val _cursorIndexOfUrl: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfStatus: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfTotal: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "total")
            val _cursorIndexOfOffset: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "offset")
            val _cursorIndexOfLocalUri: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "localUri")
            val _cursorIndexOfTime: Int = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "time")
            val _result: ArrayList<DownloadBook> = ArrayList<DownloadBook>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: DownloadBook
                val _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
                val _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                val _tmpTotal: Long
                _tmpTotal = _cursor.getLong(_cursorIndexOfTotal)
                val _tmpOffset: Long
                _tmpOffset = _cursor.getLong(_cursorIndexOfOffset)
                val _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri)
                val _tmpTime: Long
                _tmpTime = _cursor.getLong(_cursorIndexOfTime)
                _item = DownloadBook(_tmpBookId,_tmpUrl,_tmpStatus,_tmpTotal,_tmpOffset,_tmpLocalUri,_tmpTime)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Rewrites every column of the row with this bookId.
     */
    override fun update(book: DownloadBook) {
        // Uses the same transaction pattern as insertBook. handle runs the UPDATE OR ABORT built
        // above, and a conflict throws and rolls back.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __updateAdapterOfDownloadBook.handle(book)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Binds before the try, like the other shared statements, and the outer finally releases the
     * statement even if executeUpdateDelete throws.
     */
    override fun updateStatus(status: Int, bookId: String) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStatus.acquire()
        _stmt.bindLong(1, status.toLong())
        _stmt.bindString(2, bookId)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfUpdateStatus.release(_stmt)
        }
    }

    /**
     * Stores the final status together with the downloaded file's uri.
     */
    override fun updateEnd(status: Int, bookId: String, localUri: String) {
        // localUri and bookId are bound with bindString, so both must be non-null. The statement
        // is released in the outer finally after the transaction ends.
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateEnd.acquire()
        _stmt.bindLong(1, status.toLong())
        _stmt.bindString(2, localUri)
        _stmt.bindString(3, bookId)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfUpdateEnd.release(_stmt)
        }
    }
}
