/*
 * Implements the search-history store over the SearchEntity table through a Room database
 * instance. Reads acquire a pooled query and run it. They map each cursor row's content and
 * timestamp into a HistoryItem, then close the cursor and release the query in finally. Writes go
 * through adapters or a shared delete statement created in init. Each write runs inside a
 * transaction that the calling method begins, marks successful and ends.
 */
package app.dao

import androidx.room.RoomSQLiteQuery

import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl

import dbutil.CursorColumnHelper
import dbutil.DbQueryHelper

import app.book.api.HistoryItem

import androidx.sqlite.db.SupportSQLiteStatement

class SearchDaoImpl(
    val database: DrateTixPublicDatabase_Impl
) : SearchDao {
    val insertAdapter: ChapterTextSearchInsert<HistoryItem>

    val replaceAdapter: ChapterTextSearchDelete<HistoryItem>

    val deleteAllStatement: SearchDeleteAllStatement

    /**
     * The adapters and the delete statement are created once here and then reused by every later
     * call, so all methods share them.
     */
    init {
        this.insertAdapter = ChapterTextSearchInsert<HistoryItem>(database, 1)
        this.replaceAdapter = ChapterTextSearchDelete<HistoryItem>(database, 1)
        // built for its constructor only; the instance is not kept
        SearchEntityDelete(database)
        this.deleteAllStatement = SearchDeleteAllStatement(database)
    }

    /**
     * Returns every row with the newest timestamp first. The list is presized to the cursor's row
     * count and is empty when the table is. The query takes no arguments, hence the 0 passed to
     * acquire.
     */
    override fun getAll(): ArrayList<HistoryItem> {
        val _sql: String = "SELECT * FROM SearchEntity ORDER BY timestamp DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        this.database.assertNotSuspendingTransaction()
        val _cursor = DbQueryHelper.query(this.database, _statement)
        try {
            val _cursorIndexOfContent: Int = CursorColumnHelper.getColumnIndex(_cursor, "content")
            val _cursorIndexOfTimestamp: Int = CursorColumnHelper.getColumnIndex(_cursor, "timestamp")
            val _result: ArrayList<HistoryItem> = ArrayList<HistoryItem>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: HistoryItem
                val _tmpContent: String?
                _tmpContent = _cursor.getString(_cursorIndexOfContent)
                val _tmpTimestamp: Long
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                _item = HistoryItem(_tmpContent, _tmpTimestamp)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * An exception from the adapter skips setTransactionSuccessful, so endTransaction discards the
     * insert. When called inside an outer transaction, this one nests within it.
     */
    override fun insert(entity: HistoryItem) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            this.insertAdapter.insert(entity)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * Uses the same transaction shape as insert, but the entity goes to replaceAdapter.handle. An
     * exception there leaves the table unchanged.
     */
    override fun replace(entity: HistoryItem) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            this.replaceAdapter.handle(entity)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * Ascending order with LIMIT 1 gives at most one item, the row with the smallest timestamp.
     * For rows stamped 100 and 300 it returns the one at 100. An empty table yields an empty list.
     */
    override fun getLatest(): ArrayList<HistoryItem> {
        val _sql: String = "SELECT * FROM SearchEntity ORDER BY timestamp LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        this.database.assertNotSuspendingTransaction()
        val _cursor = DbQueryHelper.query(this.database, _statement)
        try {
            val _cursorIndexOfContent: Int = CursorColumnHelper.getColumnIndex(_cursor, "content")
            val _cursorIndexOfTimestamp: Int = CursorColumnHelper.getColumnIndex(_cursor, "timestamp")
            val _result: ArrayList<HistoryItem> = ArrayList<HistoryItem>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: HistoryItem
                val _tmpContent: String?
                _tmpContent = _cursor.getString(_cursorIndexOfContent)
                val _tmpTimestamp: Long
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                _item = HistoryItem(_tmpContent, _tmpTimestamp)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The delete statement is acquired before the transaction and always handed back through release(),
     * even when the delete or commit throws. Without setTransactionSuccessful(), endTransaction() ends the transaction with nothing
     * committed.
     */
    override fun deleteAll() {
        this.database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.deleteAllStatement.acquire()
        try {
            this.database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.database.setTransactionSuccessful()
            } finally {
                this.database.endTransaction()
            }
        } finally {
            this.deleteAllStatement.release(_stmt)
        }
    }
}
