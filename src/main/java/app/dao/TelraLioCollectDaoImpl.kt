/*
 * Keeps the collected-books table, TelraLioCollect, in step with callers. It adds and removes
 * collect rows and reads back bare bookIds, single collect rows, or full TelraLio stories joined
 * from TelraLio and TelraLioHistory. Writes go through the insert adapter and the delete statement
 * built once in init, and each write is wrapped in a begin, successful, end transaction. Reads
 * acquire a RoomSQLiteQuery, bind arguments from index 1, run it through DbQueryHelper.query and
 * map cursor rows by column name, then close the cursor and release the query in a finally block.
 * The two story readers share one column-to-object mapping, including the rules that turn all-null
 * column groups into a null BookCategory or Chapter, and every method calls
 * __db.assertNotSuspendingTransaction before touching the database.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.TelraLioCollect
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import app.book.api.ListConverters
import dbutil.CursorColumnHelper
import dbutil.DbQueryHelper
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Implements TelraLioCollectDao over one database instance. Every query and write goes through
 * __db, and the two write helpers held below are constructed from that same instance for the
 * object's whole lifetime.
 */
class TelraLioCollectDaoImpl(
  val __db: DrateTixPublicDatabase_Impl,
) : TelraLioCollectDao {
  /**
   * Built once in init from __db and reused by every insert call. insert only calls it after a
   * transaction has been opened.
   */
  val insertAdapter: TelraLioCollectInsertAdapter

  /**
   * Holds the statement that deleteByBookId binds a bookId into and runs. Each statement taken
   * from it with acquire must be handed back with release, even when running it throws.
   */
  val deleteStatement: DeleteByBookIdStatement

  init {
    this.insertAdapter = TelraLioCollectInsertAdapter(__db)
    // created but not kept
    TelraLioCollectDeleteAdapter(__db)
    // Both fields are val, so each must be assigned exactly once here, before any DAO method can
    // run.
    this.deleteStatement = DeleteByBookIdStatement(__db, 0)
  }

  /**
   * Adds one collect row. The adapter call sits inside a transaction, so if insertAdapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the work back instead of
   * committing part of it.
   */
  override fun insert(collect: TelraLioCollect) {
    // Every method here makes this check first. It must stay ahead of beginTransaction so that if
    // it throws, no transaction has been opened that would then need ending.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      insertAdapter.insert(collect)
      // Marking success only after insert has returned is what lets endTransaction commit. An
      // exception thrown before this line leaves the transaction unmarked, so its work is
      // discarded.
      __db.setTransactionSuccessful()
    } finally {
      // In finally so the transaction is closed on every path, success or exception. Leaving it
      // open would leave later calls on this database running inside it.
      __db.endTransaction()
    }
  }

  /**
   * Removes the collect row for bookId. A bookId that was never collected is not an error: the
   * statement affects zero rows, and the count returned by executeUpdateDelete is ignored.
   */
  override fun deleteByBookId(bookId: String): Unit {
    __db.assertNotSuspendingTransaction()
    // This acquire is paired with the release in the outer finally below. The inner try/finally
    // manages only the transaction, so the two cleanups stay independent.
    val _stmt: SupportSQLiteStatement = deleteStatement.acquire()
    // Index 1 is the statement's first placeholder, because SQLite argument indexes start at 1,
    // not 0.
    _stmt.bindString(1, bookId)
    try {
      __db.beginTransaction()
      try {
        // Runs inside the transaction opened just above, so the delete is kept only once
        // setTransactionSuccessful has been reached.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // The finally blocks unwind innermost first, so this release happens after endTransaction.
      // It hands the statement back to deleteStatement whether or not the delete succeeded.
      deleteStatement.release(_stmt)
    }
  }

  /**
   * Returns every collected bookId as a new list, in whatever order SQLite yields, since the query
   * has no ORDER BY. An empty table gives an empty list, not null.
   */
  override fun getAllBookIds(): ArrayList<String> {
    val _sql: String = "SELECT bookId FROM TelraLioCollect"
    // There are no placeholders in this query, so the acquired query is sized for zero arguments.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // No transaction is opened for this read. From here on, the cursor must be closed and the
    // query released on every path, which the finally below does.
    val _cursor: Cursor = DbQueryHelper.query(__db, _statement)
    try {
      // getCount sizes the list up front. For example, 3 collected books give a list that starts
      // with capacity 3 and ends with 3 entries.
      val _result: ArrayList<String> = ArrayList<String>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: String
        // Column 0 is bookId, the only column selected, so no lookup by name is needed.
        _item = _cursor.getString(0)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed before the query is released, the same order every reader in this
      // class uses. Both steps run even if reading a row throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the full story for one collected bookId, or null when that bookId is not in
   * TelraLioCollect. The query starts from TelraLioCollect and LEFT JOINs TelraLio and
   * TelraLioHistory. A collected book with no TelraLio or history row still gives one row, with
   * those joined columns null.
   */
  override fun getStoryByBookId(bookId: String): TelraLio? {
    // The trailing alias adds TelraLioCollect.bookId under the name bookId. This is a bookId
    // column taken from the collect row itself rather than from the joined tables.
    val _sql: String =
        "SELECT TelraLio.*, TelraLioHistory.*, TelraLioCollect.bookId as bookId FROM TelraLioCollect LEFT JOIN TelraLio ON TelraLioCollect.bookId = TelraLio.bookId LEFT JOIN TelraLioHistory ON TelraLioCollect.bookId = TelraLioHistory.bookId WHERE TelraLioCollect.bookId =?"
    // The query has one placeholder, which is bound to bookId at index 1 just below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, bookId)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DbQueryHelper.query(__db, _statement)
    try {
      // Every column index is looked up by name before any row is read. The two chapter groups
      // carry the prefixes latest and latest_read, which is how the two Chapter values below are
      // told apart within one flat row.
      val _cursorIndexOfBookId: Int = CursorColumnHelper.getColumnIndex(_cursor, "bookId")
      val _cursorIndexOfName: Int = CursorColumnHelper.getColumnIndex(_cursor, "name")
      val _cursorIndexOfImageUrl: Int = CursorColumnHelper.getColumnIndex(_cursor, "imageUrl")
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
      val _cursorIndexOfRecId: Int = CursorColumnHelper.getColumnIndex(_cursor, "recId")
      val _cursorIndexOfLatestChapterVersion: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestChapterVersion")
      val _cursorIndexOfLatestReadChapterPage: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestReadChapterPage")
      val _cursorIndexOfCategoryId: Int = CursorColumnHelper.getColumnIndex(_cursor, "categoryId")
      val _cursorIndexOfCategoryName: Int = CursorColumnHelper.getColumnIndex(_cursor, "categoryName")
      val _cursorIndexOfImgUrl: Int = CursorColumnHelper.getColumnIndex(_cursor, "imgUrl")
      val _cursorIndexOfId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterId")
      val _cursorIndexOfBookId_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestbookId")
      val _cursorIndexOfIndex: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterIndex")
      val _cursorIndexOfSort: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterSort")
      val _cursorIndexOfPayCoin: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestpayCoin")
      val _cursorIndexOfHasPayed: Int = CursorColumnHelper.getColumnIndex(_cursor, "latesthasPayed")
      val _cursorIndexOfTitle: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterTitle")
      val _cursorIndexOfCreatedTime_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestcreatedTime")
      val _cursorIndexOfWordNum: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterWordNum")
      val _cursorIndexOfStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterStatus")
      val _cursorIndexOfUpdatedTime_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestupdatedTime")
      val _cursorIndexOfVersion: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestversion")
      val _cursorIndexOfId_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterId")
      val _cursorIndexOfBookId_2: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readbookId")
      val _cursorIndexOfIndex_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterIndex")
      val _cursorIndexOfSort_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterSort")
      val _cursorIndexOfPayCoin_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readpayCoin")
      val _cursorIndexOfHasPayed_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readhasPayed")
      val _cursorIndexOfTitle_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterTitle")
      val _cursorIndexOfCreatedTime_2: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readcreatedTime")
      val _cursorIndexOfWordNum_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterWordNum")
      val _cursorIndexOfStatus_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterStatus")
      val _cursorIndexOfUpdatedTime_2: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readupdatedTime")
      val _cursorIndexOfVersion_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readversion")
      val _result: TelraLio?
      if (_cursor.moveToFirst()) {
        val _tmpBookId: String
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
        val _tmpName: String
        // name, author, intro and language fall back to an empty string when their column is null,
        // so these non-null String fields never receive null.
        _tmpName = _cursor.getString(_cursorIndexOfName) ?: ""
        val _tmpImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        }
        val _tmpKeywords: List<BookTag>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKeywords)
        }
        // A null keywords column is passed to ListConverters.parseBookTags as null. The result may be
        // null.
        _tmpKeywords = ListConverters.parseBookTags(_tmp)
        val _tmpAuthor: String
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor) ?: ""
        val _tmpIntro: String
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro) ?: ""
        val _tmpLanguage: String
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage) ?: ""
        val _tmpType: Int
        // These non-null Int fields are read with getInt. Android's SQLite cursor returns 0 for a
        // null column, so a collected book whose joined columns are all null gets type, layout and
        // every count as 0.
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
        // ratingCount is read as a Float, and a null column reads as 0.0.
        _tmpRatingCount = _cursor.getFloat(_cursorIndexOfRatingCount)
        val _tmpHasUpdate: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdate)
        // SQLite stores booleans as integers. Any non-zero value, for example 1 or 2, becomes
        // true, while 0, or a null column read as 0, becomes false.
        _tmpHasUpdate = _tmp_1 != 0
        val _tmpTotalChapterCount: Int
        _tmpTotalChapterCount = _cursor.getInt(_cursorIndexOfTotalChapterCount)
        val _tmpTotalWordCount: Int
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount)
        val _tmpPublishTime: Long
        // The three times are read with getLong, so values above 2147483647 are kept whole rather
        // than cut to Int.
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
        // Unlike the Int fields above, latestReadChapterPage keeps null apart from 0. A null
        // column gives null here, not page 0.
        val _tmpLatestReadChapterPage: Int?
        if (_cursor.isNull(_cursorIndexOfLatestReadChapterPage)) {
          _tmpLatestReadChapterPage = null
        } else {
          _tmpLatestReadChapterPage = _cursor.getInt(_cursorIndexOfLatestReadChapterPage)
        }
        val _tmpCategory: BookCategory?
        val _tmp_2: Boolean
        // The category is null only when categoryId, categoryName and imgUrl are all null. If any
        // one of them has a value, all three are read and a BookCategory is built from them.
        _tmp_2 = (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName)) && _cursor.isNull(_cursorIndexOfImgUrl)
        if (_tmp_2) {
          _tmpCategory = null
        } else {
          val _tmpCategoryId: String
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
          val _tmpImgUrl: String
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl)
          _tmpCategory = BookCategory(_tmpCategoryId,_tmpCategoryName,_tmpImgUrl)
        }
        val _tmpLatestChapter: Chapter?
        val _tmp_3: Boolean
        // The latest chapter is null only when all twelve latest-prefixed columns are null, as
        // when neither joined table supplies them. A single non-null column among them makes the
        // code build a Chapter from all twelve.
        _tmp_3 = ((((((((((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookId_1)) && _cursor.isNull(_cursorIndexOfIndex)) && _cursor.isNull(_cursorIndexOfSort)) && _cursor.isNull(_cursorIndexOfPayCoin)) && _cursor.isNull(_cursorIndexOfHasPayed)) && _cursor.isNull(_cursorIndexOfTitle)) && _cursor.isNull(_cursorIndexOfCreatedTime_1)) && _cursor.isNull(_cursorIndexOfWordNum)) && _cursor.isNull(_cursorIndexOfStatus)) && _cursor.isNull(_cursorIndexOfUpdatedTime_1)) && _cursor.isNull(_cursorIndexOfVersion)
        if (_tmp_3) {
          _tmpLatestChapter = null
        } else {
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpBookId_1: String
          _tmpBookId_1 = _cursor.getString(_cursorIndexOfBookId_1)
          val _tmpIndex: Int
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex)
          val _tmpSort: Int
          _tmpSort = _cursor.getInt(_cursorIndexOfSort)
          val _tmpPayCoin: Int
          _tmpPayCoin = _cursor.getInt(_cursorIndexOfPayCoin)
          val _tmpHasPayed: Int
          _tmpHasPayed = _cursor.getInt(_cursorIndexOfHasPayed)
          // title is the only nullable chapter field. The other chapter fields use getInt and
          // getLong, which give 0 for a null column.
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpCreatedTime_1: Long
          _tmpCreatedTime_1 = _cursor.getLong(_cursorIndexOfCreatedTime_1)
          val _tmpWordNum: Int
          _tmpWordNum = _cursor.getInt(_cursorIndexOfWordNum)
          val _tmpStatus: Int
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
          val _tmpUpdatedTime_1: Long
          _tmpUpdatedTime_1 = _cursor.getLong(_cursorIndexOfUpdatedTime_1)
          val _tmpVersion: Long
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion)
          _tmpLatestChapter = Chapter(_tmpId,_tmpBookId_1,_tmpIndex,_tmpSort,_tmpPayCoin,_tmpHasPayed,_tmpTitle,_tmpCreatedTime_1,_tmpWordNum,_tmpStatus,_tmpUpdatedTime_1,_tmpVersion)
        }
        val _tmpReadChapter: Chapter?
        val _tmp_4: Boolean
        // The same all-null rule as for the latest chapter, applied to the twelve
        // latest_read-prefixed columns. A row that has latest chapter columns but no latest_read
        // columns ends with a Chapter for the first and null for the second.
        _tmp_4 = ((((((((((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfBookId_2)) && _cursor.isNull(_cursorIndexOfIndex_1)) && _cursor.isNull(_cursorIndexOfSort_1)) && _cursor.isNull(_cursorIndexOfPayCoin_1)) && _cursor.isNull(_cursorIndexOfHasPayed_1)) && _cursor.isNull(_cursorIndexOfTitle_1)) && _cursor.isNull(_cursorIndexOfCreatedTime_2)) && _cursor.isNull(_cursorIndexOfWordNum_1)) && _cursor.isNull(_cursorIndexOfStatus_1)) && _cursor.isNull(_cursorIndexOfUpdatedTime_2)) && _cursor.isNull(_cursorIndexOfVersion_1)
        if (_tmp_4) {
          _tmpReadChapter = null
        } else {
          val _tmpId_1: String
          _tmpId_1 = _cursor.getString(_cursorIndexOfId_1)
          val _tmpBookId_2: String
          _tmpBookId_2 = _cursor.getString(_cursorIndexOfBookId_2)
          val _tmpIndex_1: Int
          _tmpIndex_1 = _cursor.getInt(_cursorIndexOfIndex_1)
          val _tmpSort_1: Int
          _tmpSort_1 = _cursor.getInt(_cursorIndexOfSort_1)
          val _tmpPayCoin_1: Int
          _tmpPayCoin_1 = _cursor.getInt(_cursorIndexOfPayCoin_1)
          val _tmpHasPayed_1: Int
          _tmpHasPayed_1 = _cursor.getInt(_cursorIndexOfHasPayed_1)
          val _tmpTitle_1: String?
          if (_cursor.isNull(_cursorIndexOfTitle_1)) {
            _tmpTitle_1 = null
          } else {
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1)
          }
          val _tmpCreatedTime_2: Long
          _tmpCreatedTime_2 = _cursor.getLong(_cursorIndexOfCreatedTime_2)
          val _tmpWordNum_1: Int
          _tmpWordNum_1 = _cursor.getInt(_cursorIndexOfWordNum_1)
          val _tmpStatus_1: Int
          _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus_1)
          val _tmpUpdatedTime_2: Long
          _tmpUpdatedTime_2 = _cursor.getLong(_cursorIndexOfUpdatedTime_2)
          val _tmpVersion_1: Long
          _tmpVersion_1 = _cursor.getLong(_cursorIndexOfVersion_1)
          _tmpReadChapter = Chapter(_tmpId_1,_tmpBookId_2,_tmpIndex_1,_tmpSort_1,_tmpPayCoin_1,_tmpHasPayed_1,_tmpTitle_1,_tmpCreatedTime_2,_tmpWordNum_1,_tmpStatus_1,_tmpUpdatedTime_2,_tmpVersion_1)
        }
        // The argument order must match the TelraLio constructor. Category goes third, and the
        // two chapters and the page go last.
        _result = TelraLio(_tmpBookId,_tmpName,_tmpCategory,_tmpImageUrl,_tmpKeywords,_tmpAuthor,_tmpIntro,_tmpLanguage,_tmpType,_tmpLayout,_tmpViewCount,_tmpShareCount,_tmpCommentCount,_tmpPopularCount,_tmpLikeCount,_tmpLikeStatus,_tmpRatingCount,_tmpHasUpdate,_tmpTotalChapterCount,_tmpTotalWordCount,_tmpPublishTime,_tmpCreatedTime,_tmpUpdatedTime,_tmpBookStatus,_tmpRecId,_tmpLatestChapterVersion,_tmpLatestChapter,_tmpReadChapter,_tmpLatestReadChapterPage)
      } else {
        // When bookId has no collect row, the result is null, not an empty TelraLio.
        _result = null
      }
      return _result
    } finally {
      // Runs on every path, including the null return and a row read that throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns one page of at most 10 collected stories, newest collectionTime first. offset counts
   * rows, not pages: offset 0 gives the 10 newest, offset 20 gives the 21st to 30th newest, and an
   * offset at or past the number of collected books gives an empty list.
   */
  override fun getRecentPage(offset: Int): ArrayList<TelraLio> {
    // The SELECT list and joins match getStoryByBookId, so the mapping below reads the same column
    // names; only the WHERE clause is replaced by ORDER BY and LIMIT. The page size of 10 is fixed
    // in the SQL, so a caller paging forward has to add 10 to offset each time.
    val _sql: String =
        "SELECT TelraLio.*, TelraLioHistory.*,TelraLioCollect.bookId as bookId FROM  TelraLioCollect LEFT JOIN TelraLio ON TelraLioCollect.bookId = TelraLio.bookId LEFT JOIN TelraLioHistory ON TelraLioCollect.bookId = TelraLioHistory.bookId ORDER BY TelraLioCollect.collectionTime DESC LIMIT 10 OFFSET ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // offset is widened to Long, because the bound statement takes integer arguments through
    // bindLong.
    _statement.bindLong(_argIndex, offset.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DbQueryHelper.query(__db, _statement)
    try {
      // Looked up once before the row loop, so every row reuses the same indexes instead of
      // searching column names again.
      val _cursorIndexOfBookId: Int = CursorColumnHelper.getColumnIndex(_cursor, "bookId")
      val _cursorIndexOfName: Int = CursorColumnHelper.getColumnIndex(_cursor, "name")
      val _cursorIndexOfImageUrl: Int = CursorColumnHelper.getColumnIndex(_cursor, "imageUrl")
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
      val _cursorIndexOfRecId: Int = CursorColumnHelper.getColumnIndex(_cursor, "recId")
      val _cursorIndexOfLatestChapterVersion: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestChapterVersion")
      val _cursorIndexOfLatestReadChapterPage: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestReadChapterPage")
      val _cursorIndexOfCategoryId: Int = CursorColumnHelper.getColumnIndex(_cursor, "categoryId")
      val _cursorIndexOfCategoryName: Int = CursorColumnHelper.getColumnIndex(_cursor, "categoryName")
      val _cursorIndexOfImgUrl: Int = CursorColumnHelper.getColumnIndex(_cursor, "imgUrl")
      val _cursorIndexOfId: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterId")
      val _cursorIndexOfBookId_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestbookId")
      val _cursorIndexOfIndex: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterIndex")
      val _cursorIndexOfSort: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterSort")
      val _cursorIndexOfPayCoin: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestpayCoin")
      val _cursorIndexOfHasPayed: Int = CursorColumnHelper.getColumnIndex(_cursor, "latesthasPayed")
      val _cursorIndexOfTitle: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterTitle")
      val _cursorIndexOfCreatedTime_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestcreatedTime")
      val _cursorIndexOfWordNum: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterWordNum")
      val _cursorIndexOfStatus: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestchapterStatus")
      val _cursorIndexOfUpdatedTime_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestupdatedTime")
      val _cursorIndexOfVersion: Int = CursorColumnHelper.getColumnIndex(_cursor, "latestversion")
      val _cursorIndexOfId_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterId")
      val _cursorIndexOfBookId_2: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readbookId")
      val _cursorIndexOfIndex_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterIndex")
      val _cursorIndexOfSort_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterSort")
      val _cursorIndexOfPayCoin_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readpayCoin")
      val _cursorIndexOfHasPayed_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readhasPayed")
      val _cursorIndexOfTitle_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterTitle")
      val _cursorIndexOfCreatedTime_2: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readcreatedTime")
      val _cursorIndexOfWordNum_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterWordNum")
      val _cursorIndexOfStatus_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readchapterStatus")
      val _cursorIndexOfUpdatedTime_2: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readupdatedTime")
      val _cursorIndexOfVersion_1: Int = CursorColumnHelper.getColumnIndex(_cursor, "latest_readversion")
      // Sized from getCount, which the LIMIT keeps at 10 or fewer.
      val _result: ArrayList<TelraLio> = ArrayList<TelraLio>(_cursor.getCount())
      // Each row becomes one TelraLio under the same rules as getStoryByBookId. Any change to the
      // mapping there has to be made here too, since both methods read the same columns by the
      // same names.
      while (_cursor.moveToNext()) {
        val _item: TelraLio
        val _tmpBookId: String
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName) ?: ""
        val _tmpImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        }
        val _tmpKeywords: List<BookTag>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKeywords)
        }
        _tmpKeywords = ListConverters.parseBookTags(_tmp)
        val _tmpAuthor: String
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor) ?: ""
        val _tmpIntro: String
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro) ?: ""
        val _tmpLanguage: String
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage) ?: ""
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
        _tmpRatingCount = _cursor.getFloat(_cursorIndexOfRatingCount)
        val _tmpHasUpdate: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdate)
        _tmpHasUpdate = _tmp_1 != 0
        val _tmpTotalChapterCount: Int
        _tmpTotalChapterCount = _cursor.getInt(_cursorIndexOfTotalChapterCount)
        val _tmpTotalWordCount: Int
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount)
        val _tmpPublishTime: Long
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
        val _tmpLatestReadChapterPage: Int?
        if (_cursor.isNull(_cursorIndexOfLatestReadChapterPage)) {
          _tmpLatestReadChapterPage = null
        } else {
          _tmpLatestReadChapterPage = _cursor.getInt(_cursorIndexOfLatestReadChapterPage)
        }
        val _tmpCategory: BookCategory?
        val _tmp_2: Boolean
        _tmp_2 = (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName)) && _cursor.isNull(_cursorIndexOfImgUrl)
        if (_tmp_2) {
          _tmpCategory = null
        } else {
          val _tmpCategoryId: String
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
          val _tmpImgUrl: String
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl)
          _tmpCategory = BookCategory(_tmpCategoryId,_tmpCategoryName,_tmpImgUrl)
        }
        val _tmpLatestChapter: Chapter?
        val _tmp_3: Boolean
        _tmp_3 = ((((((((((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookId_1)) && _cursor.isNull(_cursorIndexOfIndex)) && _cursor.isNull(_cursorIndexOfSort)) && _cursor.isNull(_cursorIndexOfPayCoin)) && _cursor.isNull(_cursorIndexOfHasPayed)) && _cursor.isNull(_cursorIndexOfTitle)) && _cursor.isNull(_cursorIndexOfCreatedTime_1)) && _cursor.isNull(_cursorIndexOfWordNum)) && _cursor.isNull(_cursorIndexOfStatus)) && _cursor.isNull(_cursorIndexOfUpdatedTime_1)) && _cursor.isNull(_cursorIndexOfVersion)
        if (_tmp_3) {
          _tmpLatestChapter = null
        } else {
          val _tmpId: String
          _tmpId = _cursor.getString(_cursorIndexOfId)
          val _tmpBookId_1: String
          _tmpBookId_1 = _cursor.getString(_cursorIndexOfBookId_1)
          val _tmpIndex: Int
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex)
          val _tmpSort: Int
          _tmpSort = _cursor.getInt(_cursorIndexOfSort)
          val _tmpPayCoin: Int
          _tmpPayCoin = _cursor.getInt(_cursorIndexOfPayCoin)
          val _tmpHasPayed: Int
          _tmpHasPayed = _cursor.getInt(_cursorIndexOfHasPayed)
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpCreatedTime_1: Long
          _tmpCreatedTime_1 = _cursor.getLong(_cursorIndexOfCreatedTime_1)
          val _tmpWordNum: Int
          _tmpWordNum = _cursor.getInt(_cursorIndexOfWordNum)
          val _tmpStatus: Int
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
          val _tmpUpdatedTime_1: Long
          _tmpUpdatedTime_1 = _cursor.getLong(_cursorIndexOfUpdatedTime_1)
          val _tmpVersion: Long
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion)
          _tmpLatestChapter = Chapter(_tmpId,_tmpBookId_1,_tmpIndex,_tmpSort,_tmpPayCoin,_tmpHasPayed,_tmpTitle,_tmpCreatedTime_1,_tmpWordNum,_tmpStatus,_tmpUpdatedTime_1,_tmpVersion)
        }
        val _tmpReadChapter: Chapter?
        val _tmp_4: Boolean
        _tmp_4 = ((((((((((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfBookId_2)) && _cursor.isNull(_cursorIndexOfIndex_1)) && _cursor.isNull(_cursorIndexOfSort_1)) && _cursor.isNull(_cursorIndexOfPayCoin_1)) && _cursor.isNull(_cursorIndexOfHasPayed_1)) && _cursor.isNull(_cursorIndexOfTitle_1)) && _cursor.isNull(_cursorIndexOfCreatedTime_2)) && _cursor.isNull(_cursorIndexOfWordNum_1)) && _cursor.isNull(_cursorIndexOfStatus_1)) && _cursor.isNull(_cursorIndexOfUpdatedTime_2)) && _cursor.isNull(_cursorIndexOfVersion_1)
        if (_tmp_4) {
          _tmpReadChapter = null
        } else {
          val _tmpId_1: String
          _tmpId_1 = _cursor.getString(_cursorIndexOfId_1)
          val _tmpBookId_2: String
          _tmpBookId_2 = _cursor.getString(_cursorIndexOfBookId_2)
          val _tmpIndex_1: Int
          _tmpIndex_1 = _cursor.getInt(_cursorIndexOfIndex_1)
          val _tmpSort_1: Int
          _tmpSort_1 = _cursor.getInt(_cursorIndexOfSort_1)
          val _tmpPayCoin_1: Int
          _tmpPayCoin_1 = _cursor.getInt(_cursorIndexOfPayCoin_1)
          val _tmpHasPayed_1: Int
          _tmpHasPayed_1 = _cursor.getInt(_cursorIndexOfHasPayed_1)
          val _tmpTitle_1: String?
          if (_cursor.isNull(_cursorIndexOfTitle_1)) {
            _tmpTitle_1 = null
          } else {
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1)
          }
          val _tmpCreatedTime_2: Long
          _tmpCreatedTime_2 = _cursor.getLong(_cursorIndexOfCreatedTime_2)
          val _tmpWordNum_1: Int
          _tmpWordNum_1 = _cursor.getInt(_cursorIndexOfWordNum_1)
          val _tmpStatus_1: Int
          _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus_1)
          val _tmpUpdatedTime_2: Long
          _tmpUpdatedTime_2 = _cursor.getLong(_cursorIndexOfUpdatedTime_2)
          val _tmpVersion_1: Long
          _tmpVersion_1 = _cursor.getLong(_cursorIndexOfVersion_1)
          _tmpReadChapter = Chapter(_tmpId_1,_tmpBookId_2,_tmpIndex_1,_tmpSort_1,_tmpPayCoin_1,_tmpHasPayed_1,_tmpTitle_1,_tmpCreatedTime_2,_tmpWordNum_1,_tmpStatus_1,_tmpUpdatedTime_2,_tmpVersion_1)
        }
        // Rows are appended in cursor order, so the list keeps the collectionTime DESC order from
        // the query.
        _item = TelraLio(_tmpBookId,_tmpName,_tmpCategory,_tmpImageUrl,_tmpKeywords,_tmpAuthor,_tmpIntro,_tmpLanguage,_tmpType,_tmpLayout,_tmpViewCount,_tmpShareCount,_tmpCommentCount,_tmpPopularCount,_tmpLikeCount,_tmpLikeStatus,_tmpRatingCount,_tmpHasUpdate,_tmpTotalChapterCount,_tmpTotalWordCount,_tmpPublishTime,_tmpCreatedTime,_tmpUpdatedTime,_tmpBookStatus,_tmpRecId,_tmpLatestChapterVersion,_tmpLatestChapter,_tmpReadChapter,_tmpLatestReadChapterPage)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the plain collect row for bookId, holding only bookId and collectionTime, or null when
   * the book is not collected. Unlike getStoryByBookId, it reads nothing from TelraLio or
   * TelraLioHistory.
   */
  override fun getCollectByBookId(bookId: String): TelraLioCollect? {
    // Only the collect table is queried. Its bookId and collectionTime columns are then found by
    // name below.
    val _sql: String =
        "SELECT TelraLioCollect.* FROM TelraLioCollect  WHERE TelraLioCollect.bookId =?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, bookId)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DbQueryHelper.query(__db, _statement)
    try {
      val _cursorIndexOfBookId: Int = CursorColumnHelper.getColumnIndex(_cursor, "bookId")
      val _cursorIndexOfCollectionTime: Int = CursorColumnHelper.getColumnIndex(_cursor, "collectionTime")
      val _result: TelraLioCollect?
      if (_cursor.moveToFirst()) {
        val _tmpBookId: String
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
        val _tmpCollectionTime: Long
        // collectionTime is the value getRecentPage sorts on, newest first.
        _tmpCollectionTime = _cursor.getLong(_cursorIndexOfCollectionTime)
        _result = TelraLioCollect(_tmpBookId,_tmpCollectionTime)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
