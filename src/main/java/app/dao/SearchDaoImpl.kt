package app.dao

import androidx.room.p_2

import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl

import dbutil.CursorColumnHelper
import dbutil.DbQueryHelper

import app.book.api.HistoryItem

import sqlite.SqlStatement

class SearchDaoImpl(
    val database: DrateTixPublicDatabase_Impl
) : SearchDao {
    /**
     * Both adapters are built with the same second argument, 1, in the init block.
     */
    val insertAdapter: InsertAdapter

    val replaceAdapter: ReplaceAdapter

    val deleteAllStatement: SearchDeleteAllStatement

    init {
        this.insertAdapter = InsertAdapter(database, 1)
        this.replaceAdapter = ReplaceAdapter(database, 1)
        // built for its constructor only; the instance is not kept
        SearchDeletionAdapter(database)
        this.deleteAllStatement = SearchDeleteAllStatement(database)
    }

    /**
     * Returns every search entry, newest timestamp first; it is empty when the table is empty.
     */
    override fun getAll(): ArrayList<HistoryItem> {
        val _sql: String = "SELECT * FROM SearchEntity ORDER BY timestamp DESC"
        val _statement: p_2 = p_2.d(0, _sql)
        this.database.b()
        // The query runs outside an explicit transaction. The cursor and statement are released in
        // the finally block.
        val _cursor = DbQueryHelper.query(this.database, _statement)
        try {
            val _cursorIndexOfContent: Int = CursorColumnHelper.columnIndex(_cursor, "content")
            val _cursorIndexOfTimestamp: Int = CursorColumnHelper.columnIndex(_cursor, "timestamp")
            // The result list is presized to the cursor's row count, so it does not grow while
            // filling.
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
            _statement.f()
        }
    }

    override fun insert(entity: HistoryItem) {
        this.database.b()
        this.database.c()
        try {
            this.insertAdapter.e(entity)
            this.database.o()
        } finally {
            this.database.j()
        }
    }

    override fun replace(entity: HistoryItem) {
        this.database.b()
        this.database.c()
        try {
            this.replaceAdapter.e(entity)
            this.database.o()
        } finally {
            this.database.j()
        }
    }

    /**
     * With no DESC, ascending order puts the smallest timestamp first, so this returns at most one
     * item: the oldest entry. It is empty when the table is empty.
     */
    override fun getLatest(): ArrayList<HistoryItem> {
        val _sql: String = "SELECT * FROM SearchEntity ORDER BY timestamp LIMIT 1"
        val _statement: p_2 = p_2.d(0, _sql)
        this.database.b()
        val _cursor = DbQueryHelper.query(this.database, _statement)
        try {
            val _cursorIndexOfContent: Int = CursorColumnHelper.columnIndex(_cursor, "content")
            val _cursorIndexOfTimestamp: Int = CursorColumnHelper.columnIndex(_cursor, "timestamp")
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
            _statement.f()
        }
    }

    /**
     * The delete statement is acquired before the transaction and always handed back through c(),
     * even when the delete or commit throws. Without o(), j() ends the transaction with nothing
     * committed.
     */
    override fun deleteAll() {
        this.database.b()
        val _stmt: SqlStatement = this.deleteAllStatement.a()
        try {
            this.database.c()
            try {
                _stmt.executeUpdateDelete()
                this.database.o()
            } finally {
                this.database.j()
            }
        } finally {
            this.deleteAllStatement.c(_stmt)
        }
    }
}
