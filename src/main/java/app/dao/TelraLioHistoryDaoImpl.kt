/*
 * Reads and writes reading-history entries through Room. insert and update each wrap one adapter
 * call in a single transaction. findById and getHistory run the same join of TelraLioHistory with
 * TelraLio and rebuild each TelraLio column by column. Both read methods follow one order: acquire
 * a pooled one-argument query, bind it, run it through DbQueryHelper, resolve every column index
 * by name, map rows, then close the cursor and release the query in a finally block. Because
 * columns are found by name, the strings below must match the schema: category columns have no
 * prefix, last-chapter columns use latest and read-chapter columns use latest_read.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import app.book.api.ListConverters
import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.TelraLioHistory
import com.teltavik.book.story.export.data.Chapter
import dbutil.CursorColumnHelper
import dbutil.DbQueryHelper

/**
 * Room DAO for reading history: each history row is joined with its TelraLio, and the row is
 * turned back into a TelraLio.
 */
class TelraLioHistoryDaoImpl(
  val database: DrateTixPublicDatabase_Impl,
) : TelraLioHistoryDao {
  /**
   * Adapter used only by update, through its handle method. It is created once per DAO instance
   * and is bound to the same database the transactions below are opened on.
   */
  val insertAdapter: TelraLioHistoryInsertAdapter =
      TelraLioHistoryInsertAdapter(database)

  /**
   * Adapter used only by insert, through its insert method. Like insertAdapter, it is created once
   * and shares this DAO's database.
   */
  val upsertAdapter: TelraLioHistoryUpsertAdapter =
      TelraLioHistoryUpsertAdapter(database)

  /**
   * Runs upsertAdapter.insert inside one transaction. The write is committed only after
   * setTransactionSuccessful has run, and endTransaction without that mark rolls the work back.
   */
  override fun insert(history: TelraLioHistory) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before beginTransaction, so a failed check leaves no transaction open that would need
    // ending.
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      // If this throws, setTransactionSuccessful() is skipped but the finally block still runs endTransaction().
      upsertAdapter.insert(history)
      // Marks the transaction for commit. It is reached only when the adapter call returned
      // normally.
      database.setTransactionSuccessful()
    } finally {
      // Always runs: it commits when the transaction was marked successful and rolls back
      // otherwise. When the caller already holds a transaction, this one nests inside it, and the
      // outer transaction decides the final outcome.
      database.endTransaction()
    }
  }

  /**
   * Uses the same begin, mark and end sequence as insert, but the work is
   * insertAdapter.handle(history). An exception there skips the mark, so nothing from this call is
   * committed.
   */
  override fun update(history: TelraLioHistory) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      insertAdapter.handle(history)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Returns the first joined row for bookId, or null when this book has no history row or no
   * matching TelraLio row.
   */
  override fun findById(bookId: String): TelraLio? {
    // The 1 is the number of bind arguments and matches the single ? in the SQL. Both tables'
    // columns are selected, so one cursor row carries the book together with its history columns.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
        "SELECT TelraLio.*, TelraLioHistory.* FROM TelraLioHistory INNER JOIN TelraLio ON TelraLioHistory.bookId = TelraLio.bookId WHERE TelraLioHistory.bookId =?",
        1,
    )
    // Bind indexes are 1-based, so the only placeholder is index 1 and bookId fills it.
    var _argIndex = 1
    _statement.bindString(_argIndex, bookId)
    // Same guard as in the write methods, applied before the query runs.
    database.assertNotSuspendingTransaction()
    // The cursor is opened before the try so that the finally block always has a cursor to close.
    val _cursor: Cursor = DbQueryHelper.query(database, _statement)
    try {
      // Both tables have a bookId column. The INNER JOIN makes them equal, so whichever one the
      // name lookup picks gives the same value. For example, history bookId "b1" only ever joins
      // TelraLio row "b1".
      val _columnIndexOfBookId: Int = CursorColumnHelper.getColumnIndex(_cursor, "bookId")
      val _columnIndexOfName: Int = CursorColumnHelper.getColumnIndex(_cursor, "name")
      val _columnIndexOfImageUrl: Int = CursorColumnHelper.getColumnIndex(_cursor, "imageUrl")
      // keywords is stored as a single string column and is converted to a tag list below by
      // ListConverters.parseBookTags.
      val _columnIndexOfKeywords: Int = CursorColumnHelper.getColumnIndex(_cursor, "keywords")
      val _columnIndexOfAuthor: Int = CursorColumnHelper.getColumnIndex(_cursor, "author")
      val _columnIndexOfIntro: Int = CursorColumnHelper.getColumnIndex(_cursor, "intro")
      val _columnIndexOfLanguage: Int = CursorColumnHelper.getColumnIndex(_cursor, "language")
      val _columnIndexOfType: Int = CursorColumnHelper.getColumnIndex(_cursor, "type")
      val _columnIndexOfLayout: Int = CursorColumnHelper.getColumnIndex(_cursor, "layout")
      val _columnIndexOfViewCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "viewCount")
      val _columnIndexOfShareCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "shareCount")
      val _columnIndexOfCommentCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "commentCount")
      val _columnIndexOfPopularCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "popularCount")
      val _columnIndexOfLikeCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "likeCount")
      val _columnIndexOfLikeStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "likeStatus")
      val _columnIndexOfRatingCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "ratingCount")
      // hasUpdate is stored as an integer and turned into a Boolean when the row is read.
      val _columnIndexOfHasUpdate: Int = CursorColumnHelper.getColumnIndex(_cursor, "hasUpdate")
      val _columnIndexOfTotalChapterCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "totalChapterCount")
      val _columnIndexOfTotalWordCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "totalWordCount")
      val _columnIndexOfPublishTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "publishTime")
      val _columnIndexOfCreatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "createdTime")
      val _columnIndexOfUpdatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "updatedTime")
      val _columnIndexOfBookStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "bookStatus")
      // recId and latestReadChapterPage are the nullable plain columns. Each one is checked with
      // isNull before its value is read.
      val _columnIndexOfRecId: Int = CursorColumnHelper.getColumnIndex(_cursor, "recId")
      val _columnIndexOfLatestChapterVersion: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestChapterVersion")
      val _columnIndexOfLatestReadChapterPage: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestReadChapterPage")
      // These three unprefixed columns together form the embedded BookCategory.
      val _columnIndexOfCategoryId: Int = CursorColumnHelper.getColumnIndex(_cursor, "categoryId")
      val _columnIndexOfCategoryName: Int = CursorColumnHelper.getColumnIndex(_cursor, "categoryName")
      val _columnIndexOfImgUrl: Int = CursorColumnHelper.getColumnIndex(_cursor, "imgUrl")
      // Last-chapter columns carry the latest prefix while the variables say Last. Their suffixes
      // are read in the same order that the Chapter constructor receives them below.
      val _columnIndexOfLastchapterId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterId")
      val _columnIndexOfLastbookId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestbookId")
      val _columnIndexOfLastchapterIndex: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterIndex")
      val _columnIndexOfLastchapterSort: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterSort")
      val _columnIndexOfLastpayCoin: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestpayCoin")
      val _columnIndexOfLasthasPayed: Int = CursorColumnHelper.getColumnIndex(_cursor, "latesthasPayed")
      val _columnIndexOfLastchapterTitle: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterTitle")
      val _columnIndexOfLastcreatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestcreatedTime")
      val _columnIndexOfLastchapterWordNum: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterWordNum")
      val _columnIndexOfLastchapterStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterStatus")
      val _columnIndexOfLastupdatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestupdatedTime")
      val _columnIndexOfLastversion: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestversion")
      // Read-chapter columns carry the latest_read prefix. Their names differ from the latest
      // columns of the last chapter even though the suffixes are shared, so the two chapters never
      // resolve to the same column.
      val _columnIndexOfReadChapterId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterId")
      val _columnIndexOfReadBookId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readbookId")
      val _columnIndexOfReadChapterIndex: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterIndex")
      val _columnIndexOfReadChapterSort: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterSort")
      val _columnIndexOfReadPayCoin: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readpayCoin")
      val _columnIndexOfReadHasPayed: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readhasPayed")
      val _columnIndexOfReadChapterTitle: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterTitle")
      val _columnIndexOfReadCreatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readcreatedTime")
      val _columnIndexOfReadChapterWordNum: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterWordNum")
      val _columnIndexOfReadChapterStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterStatus")
      val _columnIndexOfReadUpdatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readupdatedTime")
      val _columnIndexOfReadVersion: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readversion")
      // Stays null unless the cursor has at least one row.
      val _result: TelraLio?
      if (_cursor.moveToFirst()) {
        val _tmpBookId: String
        // Kotlin checks the platform-typed result when it is stored in a non-null String, so a
        // null from getString here ends the read with an exception. name, author, intro and
        // language are read the same way.
        _tmpBookId = _cursor.getString(_columnIndexOfBookId)
        val _tmpName: String
        _tmpName = _cursor.getString(_columnIndexOfName)
        val _tmpImageUrl: String?
        if (_cursor.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_columnIndexOfImageUrl)
        }
        val _tmp: String?
        if (_cursor.isNull(_columnIndexOfKeywords)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_columnIndexOfKeywords)
        }
        // The raw string goes to the converter, or null when the column is NULL. The converter's
        // nullable result is passed on unchanged into the TelraLio.
        val _tmpKeywords: List<BookTag>? = ListConverters.parseBookTags(_tmp)
        val _tmpAuthor: String
        _tmpAuthor = _cursor.getString(_columnIndexOfAuthor)
        val _tmpIntro: String
        _tmpIntro = _cursor.getString(_columnIndexOfIntro)
        val _tmpLanguage: String
        _tmpLanguage = _cursor.getString(_columnIndexOfLanguage)
        val _tmpType: Int
        _tmpType = _cursor.getInt(_columnIndexOfType)
        val _tmpLayout: Int
        _tmpLayout = _cursor.getInt(_columnIndexOfLayout)
        val _tmpViewCount: Int
        _tmpViewCount = _cursor.getInt(_columnIndexOfViewCount)
        val _tmpShareCount: Int
        _tmpShareCount = _cursor.getInt(_columnIndexOfShareCount)
        val _tmpCommentCount: Int
        _tmpCommentCount = _cursor.getInt(_columnIndexOfCommentCount)
        val _tmpPopularCount: Int
        _tmpPopularCount = _cursor.getInt(_columnIndexOfPopularCount)
        val _tmpLikeCount: Int
        _tmpLikeCount = _cursor.getInt(_columnIndexOfLikeCount)
        val _tmpLikeStatus: Int
        _tmpLikeStatus = _cursor.getInt(_columnIndexOfLikeStatus)
        val _tmpRatingCount: Float
        // ratingCount is read as a Float, so fractional values survive: a stored 4.5 stays 4.5
        // rather than becoming 4.
        _tmpRatingCount = _cursor.getFloat(_columnIndexOfRatingCount)
        val _tmpHasUpdate: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_columnIndexOfHasUpdate)
        // Any non-zero stored value counts as true. Stored 1 and stored 2 both give true; only 0
        // gives false.
        _tmpHasUpdate = _tmp_1 != 0
        val _tmpTotalChapterCount: Int
        _tmpTotalChapterCount = _cursor.getInt(_columnIndexOfTotalChapterCount)
        val _tmpTotalWordCount: Int
        _tmpTotalWordCount = _cursor.getInt(_columnIndexOfTotalWordCount)
        val _tmpPublishTime: Long
        // Times are read as Long, which keeps values above Int.MAX_VALUE such as 1,700,000,000,000
        // intact.
        _tmpPublishTime = _cursor.getLong(_columnIndexOfPublishTime)
        val _tmpCreatedTime: Long
        _tmpCreatedTime = _cursor.getLong(_columnIndexOfCreatedTime)
        val _tmpUpdatedTime: Long
        _tmpUpdatedTime = _cursor.getLong(_columnIndexOfUpdatedTime)
        val _tmpBookStatus: Int
        _tmpBookStatus = _cursor.getInt(_columnIndexOfBookStatus)
        val _tmpRecId: String?
        if (_cursor.isNull(_columnIndexOfRecId)) {
          _tmpRecId = null
        } else {
          _tmpRecId = _cursor.getString(_columnIndexOfRecId)
        }
        val _tmpLatestChapterVersion: Int
        // latestChapterVersion is read as an Int, while each chapter's own version further down is
        // read as a Long.
        _tmpLatestChapterVersion = _cursor.getInt(_columnIndexOfLatestChapterVersion)
        val _tmpLatestReadChapterPage: Int?
        if (_cursor.isNull(_columnIndexOfLatestReadChapterPage)) {
          _tmpLatestReadChapterPage = null
        } else {
          _tmpLatestReadChapterPage = _cursor.getInt(_columnIndexOfLatestReadChapterPage)
        }
        val _tmpCategory: BookCategory?
        if (_cursor.isNull(_columnIndexOfCategoryId) && _cursor.isNull(_columnIndexOfCategoryName) && _cursor.isNull(_columnIndexOfImgUrl)) {
          _tmpCategory = null
        } else {
          val _tmpCategoryId: String
          _tmpCategoryId = _cursor.getString(_columnIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _cursor.getString(_columnIndexOfCategoryName)
          val _tmpImgUrl: String
          _tmpImgUrl = _cursor.getString(_columnIndexOfImgUrl)
          _tmpCategory = BookCategory(_tmpCategoryId,_tmpCategoryName,_tmpImgUrl)
        }
        val _tmpLastChapter: Chapter?
        if (_cursor.isNull(_columnIndexOfLastchapterId) && _cursor.isNull(_columnIndexOfLastbookId) && _cursor.isNull(_columnIndexOfLastchapterIndex) && _cursor.isNull(_columnIndexOfLastchapterSort) && _cursor.isNull(_columnIndexOfLastpayCoin) && _cursor.isNull(_columnIndexOfLasthasPayed) && _cursor.isNull(_columnIndexOfLastchapterTitle) && _cursor.isNull(_columnIndexOfLastcreatedTime) && _cursor.isNull(_columnIndexOfLastchapterWordNum) && _cursor.isNull(_columnIndexOfLastchapterStatus) && _cursor.isNull(_columnIndexOfLastupdatedTime) && _cursor.isNull(_columnIndexOfLastversion)) {
          _tmpLastChapter = null
        } else {
          val _tmpLastchapterId: String
          _tmpLastchapterId = _cursor.getString(_columnIndexOfLastchapterId)
          val _tmpLastbookId: String
          _tmpLastbookId = _cursor.getString(_columnIndexOfLastbookId)
          val _tmpLastchapterIndex: Int
          _tmpLastchapterIndex = _cursor.getInt(_columnIndexOfLastchapterIndex)
          val _tmpLastchapterSort: Int
          _tmpLastchapterSort = _cursor.getInt(_columnIndexOfLastchapterSort)
          val _tmpLastpayCoin: Int
          _tmpLastpayCoin = _cursor.getInt(_columnIndexOfLastpayCoin)
          val _tmpLasthasPayed: Int
          // hasPayed stays an Int and is passed on as read, unlike hasUpdate, which becomes a
          // Boolean.
          _tmpLasthasPayed = _cursor.getInt(_columnIndexOfLasthasPayed)
          val _tmpLastchapterTitle: String?
          if (_cursor.isNull(_columnIndexOfLastchapterTitle)) {
            _tmpLastchapterTitle = null
          } else {
            _tmpLastchapterTitle = _cursor.getString(_columnIndexOfLastchapterTitle)
          }
          val _tmpLastcreatedTime: Long
          _tmpLastcreatedTime = _cursor.getLong(_columnIndexOfLastcreatedTime)
          val _tmpLastchapterWordNum: Int
          _tmpLastchapterWordNum = _cursor.getInt(_columnIndexOfLastchapterWordNum)
          val _tmpLastchapterStatus: Int
          _tmpLastchapterStatus = _cursor.getInt(_columnIndexOfLastchapterStatus)
          val _tmpLastupdatedTime: Long
          _tmpLastupdatedTime = _cursor.getLong(_columnIndexOfLastupdatedTime)
          val _tmpLastversion: Long
          _tmpLastversion = _cursor.getLong(_columnIndexOfLastversion)
          // Arguments follow the order the columns were read, which must be the Chapter
          // constructor's parameter order. The read chapter below uses the identical order.
          _tmpLastChapter = Chapter(_tmpLastchapterId,_tmpLastbookId,_tmpLastchapterIndex,_tmpLastchapterSort,_tmpLastpayCoin,_tmpLasthasPayed,_tmpLastchapterTitle,_tmpLastcreatedTime,_tmpLastchapterWordNum,_tmpLastchapterStatus,_tmpLastupdatedTime,_tmpLastversion)
        }
        val _tmpReadChapter: Chapter?
        if (_cursor.isNull(_columnIndexOfReadChapterId) && _cursor.isNull(_columnIndexOfReadBookId) && _cursor.isNull(_columnIndexOfReadChapterIndex) && _cursor.isNull(_columnIndexOfReadChapterSort) && _cursor.isNull(_columnIndexOfReadPayCoin) && _cursor.isNull(_columnIndexOfReadHasPayed) && _cursor.isNull(_columnIndexOfReadChapterTitle) && _cursor.isNull(_columnIndexOfReadCreatedTime) && _cursor.isNull(_columnIndexOfReadChapterWordNum) && _cursor.isNull(_columnIndexOfReadChapterStatus) && _cursor.isNull(_columnIndexOfReadUpdatedTime) && _cursor.isNull(_columnIndexOfReadVersion)) {
          _tmpReadChapter = null
        } else {
          val _tmpReadChapterId: String
          _tmpReadChapterId = _cursor.getString(_columnIndexOfReadChapterId)
          val _tmpReadBookId: String
          _tmpReadBookId = _cursor.getString(_columnIndexOfReadBookId)
          val _tmpReadChapterIndex: Int
          _tmpReadChapterIndex = _cursor.getInt(_columnIndexOfReadChapterIndex)
          val _tmpReadChapterSort: Int
          _tmpReadChapterSort = _cursor.getInt(_columnIndexOfReadChapterSort)
          val _tmpReadPayCoin: Int
          _tmpReadPayCoin = _cursor.getInt(_columnIndexOfReadPayCoin)
          val _tmpReadHasPayed: Int
          _tmpReadHasPayed = _cursor.getInt(_columnIndexOfReadHasPayed)
          val _tmpReadChapterTitle: String?
          if (_cursor.isNull(_columnIndexOfReadChapterTitle)) {
            _tmpReadChapterTitle = null
          } else {
            _tmpReadChapterTitle = _cursor.getString(_columnIndexOfReadChapterTitle)
          }
          val _tmpReadCreatedTime: Long
          _tmpReadCreatedTime = _cursor.getLong(_columnIndexOfReadCreatedTime)
          val _tmpReadChapterWordNum: Int
          _tmpReadChapterWordNum = _cursor.getInt(_columnIndexOfReadChapterWordNum)
          val _tmpReadChapterStatus: Int
          _tmpReadChapterStatus = _cursor.getInt(_columnIndexOfReadChapterStatus)
          val _tmpReadUpdatedTime: Long
          _tmpReadUpdatedTime = _cursor.getLong(_columnIndexOfReadUpdatedTime)
          val _tmpReadVersion: Long
          _tmpReadVersion = _cursor.getLong(_columnIndexOfReadVersion)
          // Built only from latest_read columns, so it is independent of the last chapter even
          // when both describe the same chapter.
          _tmpReadChapter = Chapter(_tmpReadChapterId,_tmpReadBookId,_tmpReadChapterIndex,_tmpReadChapterSort,_tmpReadPayCoin,_tmpReadHasPayed,_tmpReadChapterTitle,_tmpReadCreatedTime,_tmpReadChapterWordNum,_tmpReadChapterStatus,_tmpReadUpdatedTime,_tmpReadVersion)
        }
        // The argument order must match the TelraLio constructor. Category comes third, and the
        // read page comes last, after both chapters.
        _result = TelraLio(_tmpBookId,_tmpName,_tmpCategory,_tmpImageUrl,_tmpKeywords,_tmpAuthor,_tmpIntro,_tmpLanguage,_tmpType,_tmpLayout,_tmpViewCount,_tmpShareCount,_tmpCommentCount,_tmpPopularCount,_tmpLikeCount,_tmpLikeStatus,_tmpRatingCount,_tmpHasUpdate,_tmpTotalChapterCount,_tmpTotalWordCount,_tmpPublishTime,_tmpCreatedTime,_tmpUpdatedTime,_tmpBookStatus,_tmpRecId,_tmpLatestChapterVersion,_tmpLastChapter,_tmpReadChapter,_tmpLatestReadChapterPage)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the statement released on every path, including the return above
      // and any exception raised while mapping.
      _cursor.close()
      // release hands the query back to Room's shared pool, so _statement must not be used after
      // this line.
      _statement.release()
    }
  }

  /**
   * Returns up to ten joined rows, newest collectionTime first. The bound value is a row OFFSET,
   * not a page number. An offset of 0 gives rows 1 to 10, 10 gives rows 11 to 20, and 1 gives rows
   * 2 to 11. An empty result gives an empty list, never null.
   */
  override fun getHistory(page: Int): ArrayList<TelraLio> {
    // LIMIT is fixed at 10 in the SQL, and only the OFFSET is bound. Rows with equal
    // collectionTime have no defined order among themselves.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
        "SELECT TelraLio.*, TelraLioHistory.* FROM  TelraLioHistory INNER JOIN TelraLio ON TelraLioHistory.bookId = TelraLio.bookId  ORDER BY TelraLioHistory.collectionTime DESC LIMIT 10 OFFSET ?",
        1,
    )
    var _argIndex = 1
    // page is widened to Long because RoomSQLiteQuery binds integers through bindLong. For
    // example, page 20 is bound as 20L and skips twenty rows.
    _statement.bindLong(_argIndex, page.toLong())
    database.assertNotSuspendingTransaction()
    // The same guard and query path as in findById.
    val _cursor: Cursor = DbQueryHelper.query(database, _statement)
    try {
      // Indexes are resolved once for the cursor and reused for every row in the loop below,
      // rather than being looked up again per row.
      val _columnIndexOfBookId: Int = CursorColumnHelper.getColumnIndex(_cursor, "bookId")
      val _columnIndexOfName: Int = CursorColumnHelper.getColumnIndex(_cursor, "name")
      val _columnIndexOfImageUrl: Int = CursorColumnHelper.getColumnIndex(_cursor, "imageUrl")
      val _columnIndexOfKeywords: Int = CursorColumnHelper.getColumnIndex(_cursor, "keywords")
      val _columnIndexOfAuthor: Int = CursorColumnHelper.getColumnIndex(_cursor, "author")
      val _columnIndexOfIntro: Int = CursorColumnHelper.getColumnIndex(_cursor, "intro")
      val _columnIndexOfLanguage: Int = CursorColumnHelper.getColumnIndex(_cursor, "language")
      val _columnIndexOfType: Int = CursorColumnHelper.getColumnIndex(_cursor, "type")
      val _columnIndexOfLayout: Int = CursorColumnHelper.getColumnIndex(_cursor, "layout")
      val _columnIndexOfViewCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "viewCount")
      val _columnIndexOfShareCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "shareCount")
      val _columnIndexOfCommentCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "commentCount")
      val _columnIndexOfPopularCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "popularCount")
      val _columnIndexOfLikeCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "likeCount")
      val _columnIndexOfLikeStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "likeStatus")
      val _columnIndexOfRatingCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "ratingCount")
      val _columnIndexOfHasUpdate: Int = CursorColumnHelper.getColumnIndex(_cursor, "hasUpdate")
      val _columnIndexOfTotalChapterCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "totalChapterCount")
      val _columnIndexOfTotalWordCount: Int = CursorColumnHelper.getColumnIndex(_cursor, "totalWordCount")
      val _columnIndexOfPublishTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "publishTime")
      val _columnIndexOfCreatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "createdTime")
      val _columnIndexOfUpdatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "updatedTime")
      val _columnIndexOfBookStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "bookStatus")
      val _columnIndexOfRecId: Int = CursorColumnHelper.getColumnIndex(_cursor, "recId")
      val _columnIndexOfLatestChapterVersion: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestChapterVersion")
      val _columnIndexOfLatestReadChapterPage: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestReadChapterPage")
      val _columnIndexOfCategoryId: Int = CursorColumnHelper.getColumnIndex(_cursor, "categoryId")
      val _columnIndexOfCategoryName: Int = CursorColumnHelper.getColumnIndex(_cursor, "categoryName")
      val _columnIndexOfImgUrl: Int = CursorColumnHelper.getColumnIndex(_cursor, "imgUrl")
      val _columnIndexOfLastchapterId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterId")
      val _columnIndexOfLastbookId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestbookId")
      val _columnIndexOfLastchapterIndex: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterIndex")
      val _columnIndexOfLastchapterSort: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterSort")
      val _columnIndexOfLastpayCoin: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestpayCoin")
      val _columnIndexOfLasthasPayed: Int = CursorColumnHelper.getColumnIndex(_cursor, "latesthasPayed")
      val _columnIndexOfLastchapterTitle: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterTitle")
      val _columnIndexOfLastcreatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestcreatedTime")
      val _columnIndexOfLastchapterWordNum: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterWordNum")
      val _columnIndexOfLastchapterStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterStatus")
      val _columnIndexOfLastupdatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestupdatedTime")
      val _columnIndexOfLastversion: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestversion")
      val _columnIndexOfReadChapterId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterId")
      val _columnIndexOfReadBookId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readbookId")
      val _columnIndexOfReadChapterIndex: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterIndex")
      val _columnIndexOfReadChapterSort: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterSort")
      val _columnIndexOfReadPayCoin: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readpayCoin")
      val _columnIndexOfReadHasPayed: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readhasPayed")
      val _columnIndexOfReadChapterTitle: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterTitle")
      val _columnIndexOfReadCreatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readcreatedTime")
      val _columnIndexOfReadChapterWordNum: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterWordNum")
      val _columnIndexOfReadChapterStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterStatus")
      val _columnIndexOfReadUpdatedTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readupdatedTime")
      val _columnIndexOfReadVersion: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readversion")
      // The initial capacity is the row count, which is at most 10 because of the LIMIT. An empty
      // cursor yields an empty list.
      val _result: ArrayList<TelraLio> = ArrayList<TelraLio>(_cursor.getCount())
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop stops after the last row. Rows arrive in the ORDER BY order.
      while (_cursor.moveToNext()) {
        // Each row produces a new TelraLio, and no values carry over between iterations.
        val _item: TelraLio
        val _tmpBookId: String
        // bookId, name, author, intro and language are stored into non-null Strings, with the same
        // Kotlin null check as in findById.
        _tmpBookId = _cursor.getString(_columnIndexOfBookId)
        val _tmpName: String
        _tmpName = _cursor.getString(_columnIndexOfName)
        val _tmpImageUrl: String?
        if (_cursor.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_columnIndexOfImageUrl)
        }
        val _tmp: String?
        if (_cursor.isNull(_columnIndexOfKeywords)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_columnIndexOfKeywords)
        }
        // Converted per row. A NULL keywords column passes null to the converter.
        val _tmpKeywords: List<BookTag>? = ListConverters.parseBookTags(_tmp)
        val _tmpAuthor: String
        _tmpAuthor = _cursor.getString(_columnIndexOfAuthor)
        val _tmpIntro: String
        _tmpIntro = _cursor.getString(_columnIndexOfIntro)
        val _tmpLanguage: String
        _tmpLanguage = _cursor.getString(_columnIndexOfLanguage)
        val _tmpType: Int
        _tmpType = _cursor.getInt(_columnIndexOfType)
        val _tmpLayout: Int
        _tmpLayout = _cursor.getInt(_columnIndexOfLayout)
        val _tmpViewCount: Int
        _tmpViewCount = _cursor.getInt(_columnIndexOfViewCount)
        val _tmpShareCount: Int
        _tmpShareCount = _cursor.getInt(_columnIndexOfShareCount)
        val _tmpCommentCount: Int
        _tmpCommentCount = _cursor.getInt(_columnIndexOfCommentCount)
        val _tmpPopularCount: Int
        _tmpPopularCount = _cursor.getInt(_columnIndexOfPopularCount)
        val _tmpLikeCount: Int
        _tmpLikeCount = _cursor.getInt(_columnIndexOfLikeCount)
        val _tmpLikeStatus: Int
        _tmpLikeStatus = _cursor.getInt(_columnIndexOfLikeStatus)
        val _tmpRatingCount: Float
        _tmpRatingCount = _cursor.getFloat(_columnIndexOfRatingCount)
        val _tmpHasUpdate: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_columnIndexOfHasUpdate)
        // The same Int-to-Boolean rule as in findById: 0 is false and any other value is true.
        _tmpHasUpdate = _tmp_1 != 0
        val _tmpTotalChapterCount: Int
        _tmpTotalChapterCount = _cursor.getInt(_columnIndexOfTotalChapterCount)
        val _tmpTotalWordCount: Int
        _tmpTotalWordCount = _cursor.getInt(_columnIndexOfTotalWordCount)
        val _tmpPublishTime: Long
        _tmpPublishTime = _cursor.getLong(_columnIndexOfPublishTime)
        val _tmpCreatedTime: Long
        _tmpCreatedTime = _cursor.getLong(_columnIndexOfCreatedTime)
        val _tmpUpdatedTime: Long
        _tmpUpdatedTime = _cursor.getLong(_columnIndexOfUpdatedTime)
        val _tmpBookStatus: Int
        _tmpBookStatus = _cursor.getInt(_columnIndexOfBookStatus)
        val _tmpRecId: String?
        if (_cursor.isNull(_columnIndexOfRecId)) {
          _tmpRecId = null
        } else {
          _tmpRecId = _cursor.getString(_columnIndexOfRecId)
        }
        val _tmpLatestChapterVersion: Int
        _tmpLatestChapterVersion = _cursor.getInt(_columnIndexOfLatestChapterVersion)
        val _tmpLatestReadChapterPage: Int?
        if (_cursor.isNull(_columnIndexOfLatestReadChapterPage)) {
          _tmpLatestReadChapterPage = null
        } else {
          _tmpLatestReadChapterPage = _cursor.getInt(_columnIndexOfLatestReadChapterPage)
        }
        val _tmpCategory: BookCategory?
        if (_cursor.isNull(_columnIndexOfCategoryId) && _cursor.isNull(_columnIndexOfCategoryName) && _cursor.isNull(_columnIndexOfImgUrl)) {
          _tmpCategory = null
        } else {
          val _tmpCategoryId: String
          _tmpCategoryId = _cursor.getString(_columnIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _cursor.getString(_columnIndexOfCategoryName)
          val _tmpImgUrl: String
          _tmpImgUrl = _cursor.getString(_columnIndexOfImgUrl)
          _tmpCategory = BookCategory(_tmpCategoryId,_tmpCategoryName,_tmpImgUrl)
        }
        val _tmpLastChapter: Chapter?
        if (_cursor.isNull(_columnIndexOfLastchapterId) && _cursor.isNull(_columnIndexOfLastbookId) && _cursor.isNull(_columnIndexOfLastchapterIndex) && _cursor.isNull(_columnIndexOfLastchapterSort) && _cursor.isNull(_columnIndexOfLastpayCoin) && _cursor.isNull(_columnIndexOfLasthasPayed) && _cursor.isNull(_columnIndexOfLastchapterTitle) && _cursor.isNull(_columnIndexOfLastcreatedTime) && _cursor.isNull(_columnIndexOfLastchapterWordNum) && _cursor.isNull(_columnIndexOfLastchapterStatus) && _cursor.isNull(_columnIndexOfLastupdatedTime) && _cursor.isNull(_columnIndexOfLastversion)) {
          _tmpLastChapter = null
        } else {
          val _tmpLastchapterId: String
          _tmpLastchapterId = _cursor.getString(_columnIndexOfLastchapterId)
          val _tmpLastbookId: String
          _tmpLastbookId = _cursor.getString(_columnIndexOfLastbookId)
          val _tmpLastchapterIndex: Int
          _tmpLastchapterIndex = _cursor.getInt(_columnIndexOfLastchapterIndex)
          val _tmpLastchapterSort: Int
          _tmpLastchapterSort = _cursor.getInt(_columnIndexOfLastchapterSort)
          val _tmpLastpayCoin: Int
          _tmpLastpayCoin = _cursor.getInt(_columnIndexOfLastpayCoin)
          val _tmpLasthasPayed: Int
          _tmpLasthasPayed = _cursor.getInt(_columnIndexOfLasthasPayed)
          val _tmpLastchapterTitle: String?
          if (_cursor.isNull(_columnIndexOfLastchapterTitle)) {
            _tmpLastchapterTitle = null
          } else {
            _tmpLastchapterTitle = _cursor.getString(_columnIndexOfLastchapterTitle)
          }
          val _tmpLastcreatedTime: Long
          _tmpLastcreatedTime = _cursor.getLong(_columnIndexOfLastcreatedTime)
          val _tmpLastchapterWordNum: Int
          _tmpLastchapterWordNum = _cursor.getInt(_columnIndexOfLastchapterWordNum)
          val _tmpLastchapterStatus: Int
          _tmpLastchapterStatus = _cursor.getInt(_columnIndexOfLastchapterStatus)
          val _tmpLastupdatedTime: Long
          _tmpLastupdatedTime = _cursor.getLong(_columnIndexOfLastupdatedTime)
          val _tmpLastversion: Long
          _tmpLastversion = _cursor.getLong(_columnIndexOfLastversion)
          _tmpLastChapter = Chapter(_tmpLastchapterId,_tmpLastbookId,_tmpLastchapterIndex,_tmpLastchapterSort,_tmpLastpayCoin,_tmpLasthasPayed,_tmpLastchapterTitle,_tmpLastcreatedTime,_tmpLastchapterWordNum,_tmpLastchapterStatus,_tmpLastupdatedTime,_tmpLastversion)
        }
        val _tmpReadChapter: Chapter?
        if (_cursor.isNull(_columnIndexOfReadChapterId) && _cursor.isNull(_columnIndexOfReadBookId) && _cursor.isNull(_columnIndexOfReadChapterIndex) && _cursor.isNull(_columnIndexOfReadChapterSort) && _cursor.isNull(_columnIndexOfReadPayCoin) && _cursor.isNull(_columnIndexOfReadHasPayed) && _cursor.isNull(_columnIndexOfReadChapterTitle) && _cursor.isNull(_columnIndexOfReadCreatedTime) && _cursor.isNull(_columnIndexOfReadChapterWordNum) && _cursor.isNull(_columnIndexOfReadChapterStatus) && _cursor.isNull(_columnIndexOfReadUpdatedTime) && _cursor.isNull(_columnIndexOfReadVersion)) {
          _tmpReadChapter = null
        } else {
          val _tmpReadChapterId: String
          _tmpReadChapterId = _cursor.getString(_columnIndexOfReadChapterId)
          val _tmpReadBookId: String
          _tmpReadBookId = _cursor.getString(_columnIndexOfReadBookId)
          val _tmpReadChapterIndex: Int
          _tmpReadChapterIndex = _cursor.getInt(_columnIndexOfReadChapterIndex)
          val _tmpReadChapterSort: Int
          _tmpReadChapterSort = _cursor.getInt(_columnIndexOfReadChapterSort)
          val _tmpReadPayCoin: Int
          _tmpReadPayCoin = _cursor.getInt(_columnIndexOfReadPayCoin)
          val _tmpReadHasPayed: Int
          _tmpReadHasPayed = _cursor.getInt(_columnIndexOfReadHasPayed)
          val _tmpReadChapterTitle: String?
          if (_cursor.isNull(_columnIndexOfReadChapterTitle)) {
            _tmpReadChapterTitle = null
          } else {
            _tmpReadChapterTitle = _cursor.getString(_columnIndexOfReadChapterTitle)
          }
          val _tmpReadCreatedTime: Long
          _tmpReadCreatedTime = _cursor.getLong(_columnIndexOfReadCreatedTime)
          val _tmpReadChapterWordNum: Int
          _tmpReadChapterWordNum = _cursor.getInt(_columnIndexOfReadChapterWordNum)
          val _tmpReadChapterStatus: Int
          _tmpReadChapterStatus = _cursor.getInt(_columnIndexOfReadChapterStatus)
          val _tmpReadUpdatedTime: Long
          _tmpReadUpdatedTime = _cursor.getLong(_columnIndexOfReadUpdatedTime)
          val _tmpReadVersion: Long
          _tmpReadVersion = _cursor.getLong(_columnIndexOfReadVersion)
          _tmpReadChapter = Chapter(_tmpReadChapterId,_tmpReadBookId,_tmpReadChapterIndex,_tmpReadChapterSort,_tmpReadPayCoin,_tmpReadHasPayed,_tmpReadChapterTitle,_tmpReadCreatedTime,_tmpReadChapterWordNum,_tmpReadChapterStatus,_tmpReadUpdatedTime,_tmpReadVersion)
        }
        // Same constructor argument order as in findById: category third, and the read page last,
        // after both chapters.
        _item = TelraLio(_tmpBookId,_tmpName,_tmpCategory,_tmpImageUrl,_tmpKeywords,_tmpAuthor,_tmpIntro,_tmpLanguage,_tmpType,_tmpLayout,_tmpViewCount,_tmpShareCount,_tmpCommentCount,_tmpPopularCount,_tmpLikeCount,_tmpLikeStatus,_tmpRatingCount,_tmpHasUpdate,_tmpTotalChapterCount,_tmpTotalWordCount,_tmpPublishTime,_tmpCreatedTime,_tmpUpdatedTime,_tmpBookStatus,_tmpRecId,_tmpLatestChapterVersion,_tmpLastChapter,_tmpReadChapter,_tmpLatestReadChapterPage)
        // Appended in cursor order, so the list keeps the newest-first order from the SQL.
        _result.add(_item)
      }
      // The returned list holds between 0 and 10 items.
      return _result
    } finally {
      // Cleanup runs on every path, as in findById, and the released statement must not be reused.
      _cursor.close()
      _statement.release()
    }
  }
}
