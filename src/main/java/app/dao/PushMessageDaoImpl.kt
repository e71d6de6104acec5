/*
 * Inserts PushMessage rows into the public database inside a transaction, using an insertion
 * adapter created once in init and reused by later calls.
 */
package app.dao

import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.base.push.data.PushMessage
import androidx.sqlite.db.SupportSQLiteStatement

public class `PushMessageDaoImpl`(
  public val __db: DrateTixPublicDatabase_Impl
) : PushMessageDao {
  public val __insertionAdapterOfPushMessage: PushMessageInsertionAdapter

  init {
    this.__insertionAdapterOfPushMessage = PushMessageInsertionAdapter(__db)
    ChapterUpdatePushDelete<PushMessage>(__db, 1)
  }

  /**
   * Returns the row id from executeInsert, but only after the transaction is marked successful. If
   * bind or the insert throws, the statement is still released and endTransaction rolls back.
   */
  public override fun insertPushMessage(message: PushMessage): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _stmt: SupportSQLiteStatement = __insertionAdapterOfPushMessage.acquire()
      val _result: Long = try {
        __insertionAdapterOfPushMessage.bind(_stmt, message)
        _stmt.executeInsert()
      } finally {
        __insertionAdapterOfPushMessage.release(_stmt)
      }
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }
}
