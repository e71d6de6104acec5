/*
 * Reads and writes MessageInfo and MessageOffset rows on one private database using Room's
 * low-level statement, query and cursor helpers. Each write runs inside a transaction that commits
 * only when every statement in it succeeds. Each read binds its arguments to a pooled
 * RoomSQLiteQuery, walks a Cursor and maps each row by column name to a MessageInfo or a
 * MessageOffset. The two insertion adapters are built once in init and shared by later calls, so
 * their cached statements are reused rather than recompiled. Both MessageInfo reads return at most
 * 10 rows, newest time first, so passing the oldest returned time to findMessagesBefore yields the
 * next older batch.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.teltavik.book.base.database.DrateTixPrivateDatabase_Impl
import com.teltavik.book.user.export.data.MessageInfo
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.request.MessageOffset

/**
 * Implements MessageDao with blocking calls on __db. Each method begins by asserting it is not
 * inside a suspending transaction, and updateMessages also asserts explicitly that it is off the
 * main thread.
 */
class MessageInfoDaoImpl(
  val __db: DrateTixPrivateDatabase_Impl
) : MessageDao {
  /**
   * Used only by insertMessages, which acquires this adapter's cached INSERT statement once per
   * call and rebinds it for each message.
   */
  val __insertionAdapterOfMessageInfo: MessageInfoInsertionAdapter

  /**
   * Used only by saveMessageOffset through insert, which acquires, binds, executes and releases
   * the statement in one call.
   */
  val __insertionAdapterOfMessageOffset: MessageOffsetInsertionAdapter

  init {
    this.__insertionAdapterOfMessageInfo = MessageInfoInsertionAdapter(__db)
    this.__insertionAdapterOfMessageOffset = MessageOffsetInsertionAdapter(__db)
    MessageInfoDeleteAdapter(__db)
  }

  /**
   * Inserts all msgs in one transaction. If any executeInsert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already inserted in this call. With no
   * arguments the loop does nothing and an empty transaction is committed.
   */
  override fun insertMessages(vararg msgs: MessageInfo) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Acquired once for the whole batch and rebound for each message, instead of compiling a
      // statement per row.
      val _stmt: SupportSQLiteStatement = __insertionAdapterOfMessageInfo.acquire()
      try {
        for (msg in msgs) {
          __insertionAdapterOfMessageInfo.bind(_stmt, msg)
          _stmt.executeInsert()
        }
      } finally {
        // Released in an inner finally so the adapter's statement is handed back even when an
        // insert throws, before the outer finally ends the transaction.
        __insertionAdapterOfMessageInfo.release(_stmt)
      }
      // Reached only if every insert succeeded; without this call endTransaction rolls the batch
      // back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Stores one MessageOffset in its own transaction; the adapter's insert handles acquire, bind
   * and release itself.
   */
  override fun saveMessageOffset(msg: MessageOffset) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMessageOffset.insert(msg)
      // An exception from insert skips this line, so the offset row is rolled back rather than
      // committed.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Sets status on each MessageInfo row whose messageId is in ids and whose type equals type. The
   * IN list gets one ? per id because a single placeholder cannot bind a list. For ids [5, 7, 9]
   * the SQL becomes UPDATE MessageInfo SET status =? WHERE messageId in(?,?,?) AND type =?, with
   * status at index 1, the ids at 2 to 4 and type at 5.
   */
  override fun updateMessages(ids: List<Long>, status: Int, type: Int) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE MessageInfo SET status =? WHERE messageId in(")
    val _inputSize: Int = ids.size
    // one placeholder per id, separated by commas
    for (i in 0 until _inputSize) {
      _stringBuilder.append("?")
      // For three ids this yields ?,?,? with no trailing comma before the closing parenthesis.
      if (i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(") AND type =")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    __db.assertNotMainThread()
    __db.assertNotSuspendingTransaction()
    // A new statement is compiled on each call because the SQL text changes with ids.size, so a
    // cached adapter statement cannot be used here.
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int
    // Indices are 1-based and follow placeholder order in _sql, not the method's parameter order:
    // status comes first because its ? comes before the IN list.
    _argIndex = 1
    _stmt.bindLong(_argIndex, status.toLong())
    _argIndex = 2
    for (_item: Long in ids) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // type follows the last id at index 2 + ids.size, which is 5 for three ids and 2 when ids is
    // empty.
    _argIndex = 2 + _inputSize
    _stmt.bindLong(_argIndex, type.toLong())
    // Only the execution runs inside the transaction, and the count of changed rows returned by
    // executeUpdateDelete is discarded.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns up to 10 MessageInfo rows whose time is strictly less than the argument, newest first.
   * A row whose time equals the argument is not returned, and no match gives an empty list.
   */
  override fun findMessagesBefore(time: Long): ArrayList<MessageInfo> {
    val _sql: String = "SELECT * FROM MessageInfo WHERE time <?  ORDER BY time DESC LIMIT 10"
    // Takes a pooled query with room for one argument; the finally below releases it back to the
    // pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1 
    _statement.bindLong(_argIndex, time)
    __db.assertNotSuspendingTransaction()
    // Passing false tells DBUtil.query not to copy the cursor, so rows are read straight from the
    // open cursor; null means no cancellation signal.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if any listed column is missing, so renaming a MessageInfo column means changing its
      // string here and in getLatestMessages.
      val _cursorIndexOfMessageId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId")
      val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfImageUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")
      val _cursorIndexOfComment: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "comment")
      val _cursorIndexOfBookId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId")
      val _cursorIndexOfCommentId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId")
      val _cursorIndexOfBookName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName")
      val _cursorIndexOfCategory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "category")
      val _cursorIndexOfAuthor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "author")
      val _cursorIndexOfRatingCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount")
      val _cursorIndexOfUpdatedTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime")
      val _cursorIndexOfLatestUpdateChapter: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "latestUpdateChapter")
      val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfFromUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid")
      val _cursorIndexOfToUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "toUid")
      val _cursorIndexOfNickname: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname")
      val _cursorIndexOfAvatar: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar")
      val _cursorIndexOfTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "time")
      val _cursorIndexOfAction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "action")
      val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfIsLike: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike")
      // Sized to the row count, which the LIMIT keeps at 10 or fewer.
      val _result: ArrayList<MessageInfo> = ArrayList<MessageInfo>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: MessageInfo
        val _tmpMessageId: Long
        // Columns read without an isNull check (messageId, title, content, author, ratingCount,
        // updatedTime, fromUid, toUid, time, status) are expected to hold values. The nullable
        // ones check isNull first so that SQL NULL becomes Kotlin null.
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
        val _tmpTitle: String
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        val _tmpContent: String
        _tmpContent = _cursor.getString(_cursorIndexOfContent)
        val _tmpImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        }
        val _tmpComment: String?
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment)
        }
        val _tmpBookId: String?
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
        }
        // The isNull check matters most for numeric columns such as commentId, where getLong on
        // NULL would return 0 and hide the missing value.
        val _tmpCommentId: Long?
        if (_cursor.isNull(_cursorIndexOfCommentId)) {
          _tmpCommentId = null
        } else {
          _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId)
        }
        val _tmpBookName: String?
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName)
        }
        val _tmpCategory: String?
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
        }
        val _tmpAuthor: String
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor)
        val _tmpRatingCount: Float
        _tmpRatingCount = _cursor.getFloat(_cursorIndexOfRatingCount)
        val _tmpUpdatedTime: Long
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime)
        val _tmpLatestUpdateChapter: Int?
        if (_cursor.isNull(_cursorIndexOfLatestUpdateChapter)) {
          _tmpLatestUpdateChapter = null
        } else {
          _tmpLatestUpdateChapter = _cursor.getInt(_cursorIndexOfLatestUpdateChapter)
        }
        val _tmpType: Int?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType)
        }
        val _tmpFromUid: Long
        _tmpFromUid = _cursor.getLong(_cursorIndexOfFromUid)
        val _tmpToUid: Long
        _tmpToUid = _cursor.getLong(_cursorIndexOfToUid)
        val _tmpNickname: String?
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname)
        }
        val _tmpAvatar: String?
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar)
        }
        val _tmpTime: Long
        _tmpTime = _cursor.getLong(_cursorIndexOfTime)
        val _tmpAction: String?
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction)
        }
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpIsLike: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsLike)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsLike)
        }
        // isLike is stored as an integer: NULL stays null, 0 becomes false and any other value
        // becomes true, so 1 maps to true.
        _tmpIsLike = if (_tmp == null) null else _tmp != 0
        // Arguments are positional and must follow MessageInfo's constructor order exactly. A new
        // entity column needs an index lookup, a read and an argument in the right slot, both here
        // and in getLatestMessages.
        _item = MessageInfo(_tmpMessageId,_tmpTitle,_tmpContent,_tmpImageUrl,_tmpComment,_tmpBookId,_tmpCommentId,_tmpBookName,_tmpCategory,_tmpAuthor,_tmpRatingCount,_tmpUpdatedTime,_tmpLatestUpdateChapter,_tmpType,_tmpFromUid,_tmpToUid,_tmpNickname,_tmpAvatar,_tmpTime,_tmpAction,_tmpStatus,_tmpIsLike)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs on return and on any exception during mapping, closing the cursor before the query
      // returns to the pool.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Looks up the offset row for one uid and type pair. It returns null when no row matches and
   * only the first row when several match.
   */
  override fun findMessage(type: Int, uid: Long): MessageOffset? {
    val _sql: String = "SELECT * FROM MessageOffset WHERE uid =? AND type =?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1 
    // Bind order follows the SQL, with uid at 1 and type at 2, which is the reverse of the
    // method's parameter order.
    _statement.bindLong(_argIndex, uid)
    _argIndex = 2 
    _statement.bindLong(_argIndex, type.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
      val _cursorIndexOfOffset: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "offset")
      val _cursorIndexOfMax: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "max")
      val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      // All four columns are read without isNull checks, so a stored NULL would come back as 0
      // from getLong or getInt.
      val _result: MessageOffset?
      if (_cursor.moveToFirst()) {
        val _tmpUid: Long
        _tmpUid = _cursor.getLong(_cursorIndexOfUid)
        val _tmpOffset: Long
        _tmpOffset = _cursor.getLong(_cursorIndexOfOffset)
        val _tmpMax: Long
        _tmpMax = _cursor.getLong(_cursorIndexOfMax)
        val _tmpType: Int
        _tmpType = _cursor.getInt(_cursorIndexOfType)
        _result = MessageOffset(_tmpUid,_tmpOffset,_tmpMax,_tmpType)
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
   * Returns the 10 most recent MessageInfo rows by time, or fewer if the table is smaller. This
   * matches findMessagesBefore called with a time above every stored time.
   */
  override fun getLatestMessages(): ArrayList<MessageInfo> {
    val _sql: String = "SELECT * FROM MessageInfo  ORDER BY time DESC LIMIT 10"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // The column lookups and per-row mapping below repeat findMessagesBefore; change both
      // together whenever MessageInfo changes.
      val _cursorIndexOfMessageId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId")
      val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfImageUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")
      val _cursorIndexOfComment: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "comment")
      val _cursorIndexOfBookId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId")
      val _cursorIndexOfCommentId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId")
      val _cursorIndexOfBookName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName")
      val _cursorIndexOfCategory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "category")
      val _cursorIndexOfAuthor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "author")
      val _cursorIndexOfRatingCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount")
      val _cursorIndexOfUpdatedTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime")
      val _cursorIndexOfLatestUpdateChapter: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "latestUpdateChapter")
      val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfFromUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid")
      val _cursorIndexOfToUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "toUid")
      val _cursorIndexOfNickname: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname")
      val _cursorIndexOfAvatar: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar")
      val _cursorIndexOfTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "time")
      val _cursorIndexOfAction: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "action")
      val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfIsLike: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike")
      val _result: ArrayList<MessageInfo> = ArrayList<MessageInfo>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: MessageInfo
        val _tmpMessageId: Long
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId)
        val _tmpTitle: String
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        val _tmpContent: String
        _tmpContent = _cursor.getString(_cursorIndexOfContent)
        val _tmpImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        }
        val _tmpComment: String?
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment)
        }
        val _tmpBookId: String?
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId)
        }
        val _tmpCommentId: Long?
        if (_cursor.isNull(_cursorIndexOfCommentId)) {
          _tmpCommentId = null
        } else {
          _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId)
        }
        val _tmpBookName: String?
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName)
        }
        val _tmpCategory: String?
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
        }
        val _tmpAuthor: String
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor)
        val _tmpRatingCount: Float
        _tmpRatingCount = _cursor.getFloat(_cursorIndexOfRatingCount)
        val _tmpUpdatedTime: Long
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime)
        val _tmpLatestUpdateChapter: Int?
        if (_cursor.isNull(_cursorIndexOfLatestUpdateChapter)) {
          _tmpLatestUpdateChapter = null
        } else {
          _tmpLatestUpdateChapter = _cursor.getInt(_cursorIndexOfLatestUpdateChapter)
        }
        val _tmpType: Int?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType)
        }
        val _tmpFromUid: Long
        _tmpFromUid = _cursor.getLong(_cursorIndexOfFromUid)
        val _tmpToUid: Long
        _tmpToUid = _cursor.getLong(_cursorIndexOfToUid)
        val _tmpNickname: String?
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname)
        }
        val _tmpAvatar: String?
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar)
        }
        val _tmpTime: Long
        _tmpTime = _cursor.getLong(_cursorIndexOfTime)
        val _tmpAction: String?
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction)
        }
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpIsLike: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsLike)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsLike)
        }
        _tmpIsLike = if (_tmp == null) null else _tmp != 0
        _item = MessageInfo(_tmpMessageId,_tmpTitle,_tmpContent,_tmpImageUrl,_tmpComment,_tmpBookId,_tmpCommentId,_tmpBookName,_tmpCategory,_tmpAuthor,_tmpRatingCount,_tmpUpdatedTime,_tmpLatestUpdateChapter,_tmpType,_tmpFromUid,_tmpToUid,_tmpNickname,_tmpAvatar,_tmpTime,_tmpAction,_tmpStatus,_tmpIsLike)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
