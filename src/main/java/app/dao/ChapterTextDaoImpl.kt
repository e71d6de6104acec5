/*
 * Reads and writes ChapterText rows keyed by book id and chapter id. query binds both ids into a
 * two-placeholder RoomSQLiteQuery, resolves twelve column indexes by name and maps the first row,
 * if there is one, into ChapterText. saveChapterText passes a single object to insertionAdapter
 * inside a transaction. Both methods call assertNotSuspendingTransaction() before touching the
 * database.
 */
package app.dao

import androidx.room.RoomSQLiteQuery
import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.story.export.data.ChapterText
import dbutil.CursorColumnHelper
import dbutil.DbQueryHelper

/**
 * Reads and writes single chapter texts. The save runs between beginTransaction() and endTransaction(), and the read releases
 * its cursor and statement in finally.
 */
class ChapterTextDaoImpl(
    @JvmField val database: DrateTixPublicDatabase_Impl,
) : ChapterTextDao {

    /**
     * The only adapter the methods here use; saveChapterText hands it one ChapterText per call.
     */
    @JvmField
    val insertionAdapter: ChapterTextSearchInsert<ChapterText> = ChapterTextSearchInsert<ChapterText>(database, 0)

    init {
        ChapterTextSearchDelete<ChapterText>(database, 0)
        ChapterTextUpdate(database)
    }

    override fun query(bookId: String, chapterId: String): ChapterText? {
        // Placeholders bind in order, bookId to position 1 and chapterId to position 2; swapping
        // the two bind calls would match each id against the other column.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ChapterText WHERE bookId=? AND chapterId =?", 2)
        statement.bindString(1, bookId)
        statement.bindString(2, chapterId)
        database.assertNotSuspendingTransaction()
        val cursor = DbQueryHelper.query(database, statement)
        return try {
            val chapterIdIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterId")
            val bookIdIndex = CursorColumnHelper.getColumnIndex(cursor, "bookId")
            val chapterIndexIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterIndex")
            val chapterSortIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterSort")
            val chapterTitleIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterTitle")
            val payCoinIndex = CursorColumnHelper.getColumnIndex(cursor, "payCoin")
            val hasPayedIndex = CursorColumnHelper.getColumnIndex(cursor, "hasPayed")
            val chapterTextIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterText")
            val createdTimeIndex = CursorColumnHelper.getColumnIndex(cursor, "createdTime")
            val chapterWordNumIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterWordNum")
            val chapterStatusIndex = CursorColumnHelper.getColumnIndex(cursor, "chapterStatus")
            val updatedTimeIndex = CursorColumnHelper.getColumnIndex(cursor, "updatedTime")
            val result: ChapterText?
            if (cursor.moveToFirst()) {
                val tmpChapterId: String
                tmpChapterId = cursor.getString(chapterIdIndex)
                val tmpBookId: String
                tmpBookId = cursor.getString(bookIdIndex)
                val tmpChapterIndex: Int
                tmpChapterIndex = cursor.getInt(chapterIndexIndex)
                val tmpChapterSort: Int
                tmpChapterSort = cursor.getInt(chapterSortIndex)
                val tmpChapterTitle: String?
                tmpChapterTitle = cursor.getString(chapterTitleIndex)
                val tmpPayCoin: Int
                tmpPayCoin = cursor.getInt(payCoinIndex)
                val tmpHasPayed: Int
                tmpHasPayed = cursor.getInt(hasPayedIndex)
                val tmpChapterText: String?
                tmpChapterText = cursor.getString(chapterTextIndex)
                val tmpCreatedTime: Long
                tmpCreatedTime = cursor.getLong(createdTimeIndex)
                val tmpChapterWordNum: Int
                tmpChapterWordNum = cursor.getInt(chapterWordNumIndex)
                val tmpChapterStatus: Int
                tmpChapterStatus = cursor.getInt(chapterStatusIndex)
                val tmpUpdatedTime: Long
                tmpUpdatedTime = cursor.getLong(updatedTimeIndex)
                // The argument order differs from Chapter's: chapterTitle comes before payCoin,
                // chapterText sits between hasPayed and createdTime, and there is no version.
                // Mapping code copied from ChapterDaoImpl therefore has to be reordered.
                result = ChapterText(
                    tmpChapterId,
                    tmpBookId,
                    tmpChapterIndex,
                    tmpChapterSort,
                    tmpChapterTitle,
                    tmpPayCoin,
                    tmpHasPayed,
                    tmpChapterText,
                    tmpCreatedTime,
                    tmpChapterWordNum,
                    tmpChapterStatus,
                    tmpUpdatedTime
                )
            } else {
                result = null
            }
            result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * insertionAdapter.insert runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if insert() returns normally.
     */
    override fun saveChapterText(chapterText: ChapterText) {
        // Checked before beginTransaction(), so a call from inside a suspending transaction fails
        // without opening one.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(chapterText)
            database.setTransactionSuccessful()
        } finally {
            // Rolls the insert back if it threw; otherwise commits it.
            database.endTransaction()
        }
    }
}
