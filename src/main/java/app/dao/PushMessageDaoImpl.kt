package app.dao

import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.base.push.data.PushMessage
import e1.f_2

/**
 * Writes PushMessage rows through a single reusable insertion adapter.
 */
public class `PushMessageDaoImpl`(
  public val __db: DrateTixPublicDatabase_Impl
) : PushMessageDao {
  public val __insertionAdapterOfPushMessage: PushMessageInsertionAdapter

  init {
    this.__insertionAdapterOfPushMessage = PushMessageInsertionAdapter(__db)
    // Built for its side effect on the database; the instance is not kept.
    PublicDatabaseStatement(__db, 1)
  }

  public override fun insertPushMessage(message: PushMessage): Long {
    __db.b()
    __db.c()
    try {
      val _stmt: f_2 = __insertionAdapterOfPushMessage.a()
      // The try is used as an expression so the new row id from the insert outlives the finally
      // that returns the statement.
      val _result: Long = try {
        __insertionAdapterOfPushMessage.d(_stmt, message)
        _stmt.J0()
      } finally {
        __insertionAdapterOfPushMessage.c(_stmt)
      }
      // Marks success only after the insert returned; an exception skips this, so the transaction
      // rolls back.
      __db.o()
      return _result
    } finally {
      __db.j()
    }
  }
}
