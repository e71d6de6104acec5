/*
 * Stores and loads Chapter rows through the database object passed to the constructor. Writes go
 * through one of two adapters built at construction: insertChapters uses insertionAdapter, while
 * updateChapters and saveChapter both use updateAdapter. Each write wraps its work in one
 * transaction that commits only when every step returns normally. Reads bind bookId to the query's
 * only placeholder, look up every column index by name, then map each row by position into the
 * twelve-argument Chapter constructor. Every public method calls assertNotSuspendingTransaction()
 * before touching the database.
 */
package app.dao

import androidx.room.RoomSQLiteQuery
import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.story.export.data.Chapter
import dbutil.CursorColumnHelper
import dbutil.DbQueryHelper

/**
 * Every write runs between beginTransaction() and endTransaction(), and every query releases its cursor and statement in
 * finally.
 */
class ChapterDaoImpl(
    @JvmField val database: DrateTixPublicDatabase_Impl,
) : ChapterDao {

    /**
     * insertChapters takes its statement from this adapter with acquire() and hands it back with
     * release() before ending the transaction.
     */
    @JvmField
    val insertionAdapter: ChapterInsert = ChapterInsert(database)

    /**
     * Assigned in init; updateChapters binds each chapter into this adapter's statement, and
     * saveChapter passes a single chapter to its handle().
     */
    @JvmField
    val updateAdapter: ChapterUpdatePushDelete<Chapter>

    init {
        ChapterDelete(database)
        updateAdapter = ChapterUpdatePushDelete<Chapter>(database, 0)
    }

    /**
     * One statement is reused for the whole list. If any chapter throws, setTransactionSuccessful() is skipped for the
     * entire batch, and the statement still goes back through release().
     */
    override fun insertChapters(chapters: List<Chapter>) {
        // Checked before beginTransaction(), so a call from inside a suspending transaction fails
        // without opening a transaction.
        database.assertNotSuspendingTransaction()
        // An empty list still opens and commits a transaction that writes nothing.
        database.beginTransaction()
        try {
            val statement = insertionAdapter.acquire()
            try {
                for (chapter in chapters) {
                    insertionAdapter.bind(statement, chapter)
                    // executeInsert() runs once per chapter, after bind() has bound that chapter into the shared
                    // statement.
                    statement.executeInsert()
                }
            } finally {
                insertionAdapter.release(statement)
            }
            // Reached only after every chapter has been written, so a failure partway leaves setTransactionSuccessful()
            // uncalled for the whole batch.
            database.setTransactionSuccessful()
        } finally {
            // Commits if setTransactionSuccessful() ran, otherwise rolls back what this call
            // inserted; a failure on the third of five chapters leaves none of the five committed.
            database.endTransaction()
        }
    }

    /**
     * Uses the same batch pattern as insertChapters, but goes through updateAdapter and runs executeUpdateDelete()
     * for each chapter.
     */
    override fun updateChapters(chapters: List<Chapter>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val statement = updateAdapter.acquire()
            try {
                for (chapter in chapters) {
                    updateAdapter.bind(statement, chapter)
                    // The affected-row count returned here is discarded, so a chapter that changes
                    // no row does not stop the batch.
                    statement.executeUpdateDelete()
                }
            } finally {
                updateAdapter.release(statement)
            }
            database.setTransactionSuccessful()
        } finally {
            // If any bind or update threw, every chapter in the list is rolled back together.
            database.endTransaction()
        }
    }

    override fun getLatestChapter(bookId: String): Chapter? {
        // Sorting by version descending and keeping one row returns the highest-version chapter of
        // the book; with versions 3, 7 and 5 stored for bookId, the row with version 7 comes back.
        // When rows share the top version, the query does not fix which one is returned.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Chapter WHERE bookId=? ORDER BY version DESC LIMIT 1", 1)
        // Placeholder positions count from 1, matching the argument count of 1 passed to
        // acquire().
        statement.bindString(1, bookId)
        database.assertNotSuspendingTransaction()
        val cursor = DbQueryHelper.query(database, statement)
        return try {
            // Every column position is resolved by name once, before any row is read.
            val chapterIdIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterId")
            val bookIdIndex = CursorColumnHelper.getColumnIndex(cursor, "bookId")
            val chapterIndexIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterIndex")
            val chapterSortIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterSort")
            val payCoinIndex = CursorColumnHelper.getColumnIndex(cursor, "payCoin")
            val hasPayedIndex = CursorColumnHelper.getColumnIndex(cursor, "hasPayed")
            val chapterTitleIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterTitle")
            val createdTimeIndex = CursorColumnHelper.getColumnIndex(cursor, "createdTime")
            val chapterWordNumIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterWordNum")
            val chapterStatusIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterStatus")
            val updatedTimeIndex = CursorColumnHelper.getColumnIndex(cursor, "updatedTime")
            val versionIndex = CursorColumnHelper.getColumnIndex(cursor, "version")
            val result: Chapter?
            if (cursor.moveToFirst()) {
                val tmpChapterId = cursor.getString(chapterIdIndex)
                val tmpBookId = cursor.getString(bookIdIndex)
                val tmpChapterIndex = cursor.getInt(chapterIndexIndex)
                val tmpChapterSort = cursor.getInt(chapterSortIndex)
                val tmpPayCoin = cursor.getInt(payCoinIndex)
                val tmpHasPayed = cursor.getInt(hasPayedIndex)
                // chapterTitle is the only column checked with isNull(); a SQL NULL there becomes
                // a null title.
                val tmpChapterTitle = if (cursor.isNull(chapterTitleIndex)) null else cursor.getString(chapterTitleIndex)
                val tmpCreatedTime = cursor.getLong(createdTimeIndex)
                val tmpChapterWordNum = cursor.getInt(chapterWordNumIndex)
                val tmpChapterStatus = cursor.getInt(chapterStatusIndex)
                val tmpUpdatedTime = cursor.getLong(updatedTimeIndex)
                val tmpVersion = cursor.getLong(versionIndex)
                // Arguments are positional, so their order must follow Chapter's constructor
                // exactly; swapping two Int columns such as chapterIndex and chapterSort would
                // still compile but yield wrong values.
                result = Chapter(
                    tmpChapterId,
                    tmpBookId,
                    tmpChapterIndex,
                    tmpChapterSort,
                    tmpPayCoin,
                    tmpHasPayed,
                    tmpChapterTitle,
                    tmpCreatedTime,
                    tmpChapterWordNum,
                    tmpChapterStatus,
                    tmpUpdatedTime,
                    tmpVersion
                )
            } else {
                result = null
            }
            result
        } finally {
            // Closing the cursor and then releasing the query run on every path, including when a
            // read throws.
            cursor.close()
            statement.release()
        }
    }

    override fun getChapters(bookId: String): ArrayList<Chapter> {
        // Ordered by chapterSort ascending, so sort values 2, 0, 1 come back as 0, 1, 2;
        // chapterIndex plays no part in the order.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Chapter WHERE bookId=?  ORDER BY chapterSort ASC", 1)
        statement.bindString(1, bookId)
        database.assertNotSuspendingTransaction()
        val cursor = DbQueryHelper.query(database, statement)
        return try {
            val chapterIdIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterId")
            val bookIdIndex = CursorColumnHelper.getColumnIndex(cursor, "bookId")
            val chapterIndexIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterIndex")
            val chapterSortIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterSort")
            val payCoinIndex = CursorColumnHelper.getColumnIndex(cursor, "payCoin")
            val hasPayedIndex = CursorColumnHelper.getColumnIndex(cursor, "hasPayed")
            val chapterTitleIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterTitle")
            val createdTimeIndex = CursorColumnHelper.getColumnIndex(cursor, "createdTime")
            val chapterWordNumIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterWordNum")
            val chapterStatusIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterStatus")
            val updatedTimeIndex = CursorColumnHelper.getColumnIndex(cursor, "updatedTime")
            val versionIndex = CursorColumnHelper.getColumnIndex(cursor, "version")
            // Capacity comes from cursor.count; a book without chapters yields an empty list,
            // never null.
            val result = ArrayList<Chapter>(cursor.count)
            // The cursor starts before the first row, so moveToNext() visits each row exactly
            // once.
            while (cursor.moveToNext()) {
                val tmpChapterId: String
                tmpChapterId = cursor.getString(chapterIdIndex)
                val tmpBookId: String
                tmpBookId = cursor.getString(bookIdIndex)
                val tmpChapterIndex: Int
                tmpChapterIndex = cursor.getInt(chapterIndexIndex)
                val tmpChapterSort: Int
                tmpChapterSort = cursor.getInt(chapterSortIndex)
                val tmpPayCoin: Int
                tmpPayCoin = cursor.getInt(payCoinIndex)
                val tmpHasPayed: Int
                tmpHasPayed = cursor.getInt(hasPayedIndex)
                val tmpChapterTitle: String?
                tmpChapterTitle = if (cursor.isNull(chapterTitleIndex)) null else cursor.getString(chapterTitleIndex)
                val tmpCreatedTime: Long
                tmpCreatedTime = cursor.getLong(createdTimeIndex)
                val tmpChapterWordNum: Int
                tmpChapterWordNum = cursor.getInt(chapterWordNumIndex)
                val tmpChapterStatus: Int
                tmpChapterStatus = cursor.getInt(chapterStatusIndex)
                val tmpUpdatedTime: Long
                tmpUpdatedTime = cursor.getLong(updatedTimeIndex)
                val tmpVersion: Long
                tmpVersion = cursor.getLong(versionIndex)
                // Uses the same positional order as getLatestChapter, so a change to Chapter's
                // constructor has to be made in both places.
                result.add(
                    Chapter(
                        tmpChapterId,
                        tmpBookId,
                        tmpChapterIndex,
                        tmpChapterSort,
                        tmpPayCoin,
                        tmpHasPayed,
                        tmpChapterTitle,
                        tmpCreatedTime,
                        tmpChapterWordNum,
                        tmpChapterStatus,
                        tmpUpdatedTime,
                        tmpVersion
                    )
                )
            }
            result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * This goes through updateAdapter.handle, the same adapter that updateChapters uses, not
     * insertionAdapter.
     */
    override fun saveChapter(chapter: Chapter) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            updateAdapter.handle(chapter)
            // If handle() throws, this line is skipped and endTransaction() rolls the save back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
