/*
 * Stores and loads TelraLio book rows through a Room database whose table flattens each book, its
 * category and two chapters into prefixed columns. Inserts and updates pass the entity to adapter
 * objects inside a transaction, while findTelraLio runs a bound query and rebuilds the nested
 * objects from the columns. The adapters are built once, in declaration order, with this dao and
 * the database, and reused for every call. Column names read here must match those
 * TelraLioUpdateAdapter binds; it writes NULL into every column of a missing category or chapter,
 * and the reader turns such all-NULL groups back into null.
 */
package app.dao

import android.database.Cursor

import androidx.room.RoomSQLiteQuery

import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.export.data.Chapter

import dbutil.CursorColumnHelper
import dbutil.DbQueryHelper

import app.book.api.ListConverters

/**
 * Database access for TelraLio rows: insert, update, and lookup by bookId.
 */
class TelraLioDaoImpl(
    val database: DrateTixPublicDatabase_Impl
) : TelraLioDao {
    /**
     * A converter instance is created, but reading keywords goes through the static
     * ListConverters.parseBookTags.
     */
    val converters: ListConverters = ListConverters

    /**
     * Created during construction and shared by every insert call. It receives this dao as well as
     * the database.
     */
    val insertAdapter: TelraLioInsertionAdapter = TelraLioInsertionAdapter(this, database)

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this runs after
     * insertAdapter is set and before updateAdapter.
     */
    init {
        // built for its constructor only; the instance is not kept
        TelraLioDelete(database)
    }

    /**
     * Reused by every updateTelraLio call. Its query keys the row on bookId, so an entity whose
     * bookId matches no stored row changes nothing.
     */
    val updateAdapter: TelraLioUpdateAdapter = TelraLioUpdateAdapter(this, database)

    /**
     * The insert runs inside its own transaction. database.setTransactionSuccessful() marks it successful before endTransaction() ends
     * it, so an exception from the adapter skips setTransactionSuccessful() and the write is rolled back.
     */
    override fun insertTelraLio(book: TelraLio) {
        // The check runs before beginTransaction, so a call from inside a suspending transaction
        // fails before any transaction is opened.
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            this.insertAdapter.insert(book)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * Follows the same transaction shape as the insert method. handle binds the entity into the
     * adapter's UPDATE, so a failure during binding or execution leaves the row as it was.
     */
    override fun updateTelraLio(telraLio: TelraLio) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            this.updateAdapter.handle(telraLio)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * Returns the first row whose bookId equals the argument, or null when none matches. Scalar
     * columns map straight onto locals. The category and the two chapters are rebuilt from groups
     * of columns, and a group gives null only when every column in it is NULL.
     */
    override fun findTelraLio(bookId: String): TelraLio? {
        val _sql: String = "SELECT * FROM TelraLio WHERE bookId =?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // The id fills the single ? placeholder, which is why acquire was asked for one argument.
        _statement.bindString(1, bookId)
        this.database.assertNotSuspendingTransaction()
        // DbQueryHelper runs the bound query on this database and returns the cursor that the
        // finally block closes.
        val _cursor: Cursor = DbQueryHelper.query(this.database, _statement)
        try {
            // Indices are looked up by name once, before any row is read, so the physical order of
            // columns in the table does not matter here.
            val _cursorIndexOfBookId: Int = CursorColumnHelper.getColumnIndex(_cursor, "bookId")
            val _cursorIndexOfName: Int = CursorColumnHelper.getColumnIndex(_cursor, "name")
            val _cursorIndexOfImageUrl: Int = CursorColumnHelper.getColumnIndex(_cursor, "imageUrl")
            // keywords is one text column holding the whole tag list, not a separate table.
            val _cursorIndexOfKeywords: Int = CursorColumnHelper.getColumnIndex(_cursor, "keywords")
            val _cursorIndexOfAuthor: Int = CursorColumnHelper.getColumnIndex(_cursor, "author")
            val _cursorIndexOfIntro: Int = CursorColumnHelper.getColumnIndex(_cursor, "intro")
            val _cursorIndexOfLanguage: Int = CursorColumnHelper.getColumnIndex(_cursor, "language")
            val _cursorIndexOfType: Int = CursorColumnHelper.getColumnIndex(_cursor, "type")
            val _cursorIndexOfLayout: Int = CursorColumnHelper.getColumnIndex(_cursor, "layout")
            val _cursorIndexOfViewCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "viewCount")
            val _cursorIndexOfShareCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "shareCount")
            val _cursorIndexOfCommentCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "commentCount")
            val _cursorIndexOfPopularCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "popularCount")
            val _cursorIndexOfLikeCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "likeCount")
            val _cursorIndexOfLikeStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "likeStatus")
            val _cursorIndexOfRatingCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "ratingCount")
            val _cursorIndexOfHasUpdate: Int = CursorColumnHelper.getColumnIndex(_cursor, "hasUpdate")
            val _cursorIndexOfTotalChapterCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "totalChapterCount")
            val _cursorIndexOfTotalWordCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "totalWordCount")
            val _cursorIndexOfPublishTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "publishTime")
            val _cursorIndexOfCreatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "createdTime")
            val _cursorIndexOfUpdatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "updatedTime")
            val _cursorIndexOfBookStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "bookStatus")
            // recId and latestReadChapterPage are the only nullable scalar columns besides
            // imageUrl and keywords.
            val _cursorIndexOfRecId: Int = CursorColumnHelper.getColumnIndex(_cursor, "recId")
            val _cursorIndexOfLatestChapterVersion: Int =
                CursorColumnHelper.getColumnIndex(_cursor, "latestChapterVersion")
            val _cursorIndexOfLatestReadChapterPage: Int =
                CursorColumnHelper.getColumnIndex(_cursor, "latestReadChapterPage")
            // The category group uses the bare names categoryId, categoryName and imgUrl with no
            // prefix, unlike the two chapter groups.
            val _cursorIndexOfCategoryId: Int = CursorColumnHelper.getColumnIndex(_cursor, "categoryId")
            val _cursorIndexOfCategoryName: Int = CursorColumnHelper.getColumnIndex(_cursor, "categoryName")
            val _cursorIndexOfImgUrl: Int = CursorColumnHelper.getColumnIndex(_cursor, "imgUrl")
            // Columns with the latest prefix hold the latest-update chapter. The index variables
            // drop the prefix, so _cursorIndexOfChapterId points at latestchapterId.
            val _cursorIndexOfChapterId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterId")
            val _cursorIndexOfLatestBookId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestbookId")
            val _cursorIndexOfChapterIndex: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterIndex")
            val _cursorIndexOfChapterSort: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterSort")
            val _cursorIndexOfPayCoin: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestpayCoin")
            val _cursorIndexOfHasPayed: Int = CursorColumnHelper.getColumnIndex(_cursor, "latesthasPayed")
            val _cursorIndexOfChapterTitle: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterTitle")
            val _cursorIndexOfLatestCreatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestcreatedTime")
            val _cursorIndexOfChapterWordNum: Int =
                CursorColumnHelper.getColumnIndex(_cursor, "latestchapterWordNum")
            val _cursorIndexOfChapterStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterStatus")
            val _cursorIndexOfLatestUpdatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestupdatedTime")
            val _cursorIndexOfVersion: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestversion")
            // The latest_read prefix holds the second chapter. Its index variables carry a _1
            // suffix to keep them apart from the first group.
            val _cursorIndexOfChapterId_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterId")
            val _cursorIndexOfBookId_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readbookId")
            val _cursorIndexOfChapterIndex_1: Int =
                CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterIndex")
            val _cursorIndexOfChapterSort_1: Int =
                CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterSort")
            val _cursorIndexOfPayCoin_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readpayCoin")
            val _cursorIndexOfHasPayed_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readhasPayed")
            val _cursorIndexOfChapterTitle_1: Int =
                CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterTitle")
            val _cursorIndexOfCreatedTime_1: Int =
                CursorColumnHelper.getColumnIndex(_cursor, "latest_readcreatedTime")
            val _cursorIndexOfChapterWordNum_1: Int =
                CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterWordNum")
            val _cursorIndexOfChapterStatus_1: Int =
                CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterStatus")
            val _cursorIndexOfUpdatedTime_1: Int =
                CursorColumnHelper.getColumnIndex(_cursor, "latest_readupdatedTime")
            val _cursorIndexOfVersion_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readversion")
            val _result: TelraLio?
            if (_cursor.moveToFirst()) {
                val _tmpBookId: String
                // bookId, name, author, intro and language are read without an isNull check into
                // non-null locals, so the row must hold text in these columns.
                _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
                val _tmpName: String
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpImageUrl: String?
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                }
                // TelraLioUpdateAdapter stores keywords as JSON text of the tag list, or NULL.
                // This passes that text, or null for SQL NULL, to parseBookTags.
                val _tmpKeywords: List<BookTag>? = ListConverters.parseBookTags(
                    if (_cursor.isNull(_cursorIndexOfKeywords)) null else _cursor.getString(_cursorIndexOfKeywords)
                )
                val _tmpAuthor: String
                _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor)
                val _tmpIntro: String
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro)
                val _tmpLanguage: String
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
                val _tmpType: Int
                _tmpType = _cursor.getInt(_cursorIndexOfType)
                val _tmpLayout: Int
                _tmpLayout = _cursor.getInt(_cursorIndexOfLayout)
                val _tmpViewCount: Int
                _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount)
                val _tmpShareCount: Int
                _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount)
                val _tmpCommentCount: Int
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount)
                val _tmpPopularCount: Int
                _tmpPopularCount = _cursor.getInt(_cursorIndexOfPopularCount)
                val _tmpLikeCount: Int
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount)
                val _tmpLikeStatus: Int
                _tmpLikeStatus = _cursor.getInt(_cursorIndexOfLikeStatus)
                val _tmpRatingCount: Float
                // ratingCount is written with bindDouble but read back as a Float, so a value such
                // as 4.5 returns unchanged while one with more digits than Float holds comes back
                // rounded.
                _tmpRatingCount = _cursor.getFloat(_cursorIndexOfRatingCount)
                val _tmpHasUpdate: Boolean
                val _tmp: Int
                // hasUpdate is stored as an integer. The adapter writes 1 or 0, and any nonzero
                // value, such as 2, reads as true.
                _tmp = _cursor.getInt(_cursorIndexOfHasUpdate)
                _tmpHasUpdate = _tmp != 0
                val _tmpTotalChapterCount: Int
                _tmpTotalChapterCount = _cursor.getInt(_cursorIndexOfTotalChapterCount)
                val _tmpTotalWordCount: Int
                _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount)
                val _tmpPublishTime: Long
                // Time columns are read as Long exactly as the adapter binds them, with no unit
                // conversion.
                _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime)
                val _tmpCreatedTime: Long
                _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime)
                val _tmpUpdatedTime: Long
                _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime)
                val _tmpBookStatus: Int
                _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus)
                val _tmpRecId: String?
                if (_cursor.isNull(_cursorIndexOfRecId)) {
                    _tmpRecId = null
                } else {
                    _tmpRecId = _cursor.getString(_cursorIndexOfRecId)
                }
                val _tmpLatestChapterVersion: Int
                _tmpLatestChapterVersion = _cursor.getInt(_cursorIndexOfLatestChapterVersion)
                // Kept nullable, so a NULL column gives null rather than 0. This matches the
                // adapter, which binds NULL when the page is null.
                val _tmpLatestReadChapterPage: Int?
                if (_cursor.isNull(_cursorIndexOfLatestReadChapterPage)) {
                    _tmpLatestReadChapterPage = null
                } else {
                    _tmpLatestReadChapterPage = _cursor.getInt(_cursorIndexOfLatestReadChapterPage)
                }
                // The category is null only when all three of its columns are NULL. If even one
                // holds a value, all three are read and a BookCategory is built.
                val _tmpCategory: BookCategory?
                if (_cursor.isNull(_cursorIndexOfCategoryId) &&
                    _cursor.isNull(_cursorIndexOfCategoryName) &&
                    _cursor.isNull(_cursorIndexOfImgUrl)
                ) {
                    _tmpCategory = null
                } else {
                    // categoryId is read into a nullable local, but categoryName and imgUrl go
                    // into non-null ones, so a partly filled group needs both of those set.
                    val _tmpCategoryId: String?
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
                    val _tmpCategoryName: String
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                    val _tmpImgUrl: String
                    _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl)
                    _tmpCategory = BookCategory(_tmpCategoryId, _tmpCategoryName, _tmpImgUrl)
                }
                // The latest-update chapter is null only when all twelve latest columns are NULL,
                // which is what the adapter writes for a null latestUpdateChapter. A single
                // non-NULL column is enough to build a Chapter.
                val _tmpLatestUpdateChapter: Chapter?
                if (_cursor.isNull(_cursorIndexOfChapterId) &&
                    _cursor.isNull(_cursorIndexOfLatestBookId) &&
                    _cursor.isNull(_cursorIndexOfChapterIndex) &&
                    _cursor.isNull(_cursorIndexOfChapterSort) &&
                    _cursor.isNull(_cursorIndexOfPayCoin) &&
                    _cursor.isNull(_cursorIndexOfHasPayed) &&
                    _cursor.isNull(_cursorIndexOfChapterTitle) &&
                    _cursor.isNull(_cursorIndexOfLatestCreatedTime) &&
                    _cursor.isNull(_cursorIndexOfChapterWordNum) &&
                    _cursor.isNull(_cursorIndexOfChapterStatus) &&
                    _cursor.isNull(_cursorIndexOfLatestUpdatedTime) &&
                    _cursor.isNull(_cursorIndexOfVersion)
                ) {
                    _tmpLatestUpdateChapter = null
                } else {
                    // Of the chapter fields, only chapterTitle gets an isNull check. chapterId and
                    // bookId are read straight into nullable locals.
                    val _tmpChapterId: String?
                    _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId)
                    val _tmpBookId_1: String?
                    _tmpBookId_1 = _cursor.getString(_cursorIndexOfLatestBookId)
                    val _tmpChapterIndex: Int
                    _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex)
                    val _tmpChapterSort: Int
                    _tmpChapterSort = _cursor.getInt(_cursorIndexOfChapterSort)
                    val _tmpPayCoin: Int
                    _tmpPayCoin = _cursor.getInt(_cursorIndexOfPayCoin)
                    val _tmpHasPayed: Int
                    // hasPayed stays an Int, unlike hasUpdate, and is passed to Chapter without
                    // conversion.
                    _tmpHasPayed = _cursor.getInt(_cursorIndexOfHasPayed)
                    val _tmpChapterTitle: String?
                    if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
                        _tmpChapterTitle = null
                    } else {
                        _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle)
                    }
                    val _tmpCreatedTime_1: Long
                    _tmpCreatedTime_1 = _cursor.getLong(_cursorIndexOfLatestCreatedTime)
                    val _tmpChapterWordNum: Int
                    _tmpChapterWordNum = _cursor.getInt(_cursorIndexOfChapterWordNum)
                    val _tmpChapterStatus: Int
                    _tmpChapterStatus = _cursor.getInt(_cursorIndexOfChapterStatus)
                    val _tmpUpdatedTime_1: Long
                    _tmpUpdatedTime_1 = _cursor.getLong(_cursorIndexOfLatestUpdatedTime)
                    val _tmpVersion: Long
                    _tmpVersion = _cursor.getLong(_cursorIndexOfVersion)
                    // The arguments follow the group's column order, chapterId first and version
                    // last, matching the adapter's bindings 30 to 41.
                    _tmpLatestUpdateChapter = Chapter(
                        _tmpChapterId,
                        _tmpBookId_1,
                        _tmpChapterIndex,
                        _tmpChapterSort,
                        _tmpPayCoin,
                        _tmpHasPayed,
                        _tmpChapterTitle,
                        _tmpCreatedTime_1,
                        _tmpChapterWordNum,
                        _tmpChapterStatus,
                        _tmpUpdatedTime_1,
                        _tmpVersion
                    )
                }
                // The same rule applies to the latest_read group: twelve NULLs give null,
                // otherwise a Chapter is built from the _1 indices.
                val _tmpLatestReadChapter: Chapter?
                if (_cursor.isNull(_cursorIndexOfChapterId_1) &&
                    _cursor.isNull(_cursorIndexOfBookId_1) &&
                    _cursor.isNull(_cursorIndexOfChapterIndex_1) &&
                    _cursor.isNull(_cursorIndexOfChapterSort_1) &&
                    _cursor.isNull(_cursorIndexOfPayCoin_1) &&
                    _cursor.isNull(_cursorIndexOfHasPayed_1) &&
                    _cursor.isNull(_cursorIndexOfChapterTitle_1) &&
                    _cursor.isNull(_cursorIndexOfCreatedTime_1) &&
                    _cursor.isNull(_cursorIndexOfChapterWordNum_1) &&
                    _cursor.isNull(_cursorIndexOfChapterStatus_1) &&
                    _cursor.isNull(_cursorIndexOfUpdatedTime_1) &&
                    _cursor.isNull(_cursorIndexOfVersion_1)
                ) {
                    _tmpLatestReadChapter = null
                } else {
                    // These reads mirror the first group field for field, only with the _1
                    // indices. A wrong suffix on any one of them would mix the two chapters.
                    val _tmpChapterId_1: String?
                    _tmpChapterId_1 = _cursor.getString(_cursorIndexOfChapterId_1)
                    val _tmpBookId_2: String?
                    _tmpBookId_2 = _cursor.getString(_cursorIndexOfBookId_1)
                    val _tmpChapterIndex_1: Int
                    _tmpChapterIndex_1 = _cursor.getInt(_cursorIndexOfChapterIndex_1)
                    val _tmpChapterSort_1: Int
                    _tmpChapterSort_1 = _cursor.getInt(_cursorIndexOfChapterSort_1)
                    val _tmpPayCoin_1: Int
                    _tmpPayCoin_1 = _cursor.getInt(_cursorIndexOfPayCoin_1)
                    val _tmpHasPayed_1: Int
                    _tmpHasPayed_1 = _cursor.getInt(_cursorIndexOfHasPayed_1)
                    val _tmpChapterTitle_1: String?
                    if (_cursor.isNull(_cursorIndexOfChapterTitle_1)) {
                        _tmpChapterTitle_1 = null
                    } else {
                        _tmpChapterTitle_1 = _cursor.getString(_cursorIndexOfChapterTitle_1)
                    }
                    val _tmpCreatedTime_2: Long
                    _tmpCreatedTime_2 = _cursor.getLong(_cursorIndexOfCreatedTime_1)
                    val _tmpChapterWordNum_1: Int
                    _tmpChapterWordNum_1 = _cursor.getInt(_cursorIndexOfChapterWordNum_1)
                    val _tmpChapterStatus_1: Int
                    _tmpChapterStatus_1 = _cursor.getInt(_cursorIndexOfChapterStatus_1)
                    val _tmpUpdatedTime_2: Long
                    _tmpUpdatedTime_2 = _cursor.getLong(_cursorIndexOfUpdatedTime_1)
                    val _tmpVersion_1: Long
                    _tmpVersion_1 = _cursor.getLong(_cursorIndexOfVersion_1)
                    // Built from the group the adapter writes at bindings 42 to 53.
                    _tmpLatestReadChapter = Chapter(
                        _tmpChapterId_1,
                        _tmpBookId_2,
                        _tmpChapterIndex_1,
                        _tmpChapterSort_1,
                        _tmpPayCoin_1,
                        _tmpHasPayed_1,
                        _tmpChapterTitle_1,
                        _tmpCreatedTime_2,
                        _tmpChapterWordNum_1,
                        _tmpChapterStatus_1,
                        _tmpUpdatedTime_2,
                        _tmpVersion_1
                    )
                }
                // The argument order follows the TelraLio constructor, not the column order.
                // Category, for example, is third here but comes from columns 27 to 29.
                _result = TelraLio(_tmpBookId, _tmpName, _tmpCategory, _tmpImageUrl, _tmpKeywords,
                        _tmpAuthor, _tmpIntro, _tmpLanguage, _tmpType, _tmpLayout, _tmpViewCount,
                        _tmpShareCount, _tmpCommentCount, _tmpPopularCount, _tmpLikeCount,
                        _tmpLikeStatus, _tmpRatingCount, _tmpHasUpdate, _tmpTotalChapterCount,
                        _tmpTotalWordCount, _tmpPublishTime, _tmpCreatedTime, _tmpUpdatedTime,
                        _tmpBookStatus, _tmpRecId, _tmpLatestChapterVersion, _tmpLatestUpdateChapter,
                        _tmpLatestReadChapter, _tmpLatestReadChapterPage)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed and the pooled query released even if a read or a constructor
            // throws.
            _cursor.close()
            _statement.release()
        }
    }
}
