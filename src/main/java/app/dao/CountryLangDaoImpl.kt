/*
 * Stores CountryLangEntity rows for CountryLangDao through a transactional single insert, a row
 * count, a deleteAll and a full read. Writes use the two adapters built in the constructor,
 * insertionAdapter for insert and deleteAllStatement for deleteAll. Each write is wrapped so its
 * transaction commits only when the statement returns normally. Reads acquire a RoomSQLiteQuery
 * with no arguments and release it together with the cursor in finally.
 */
package app.dao

import androidx.room.RoomSQLiteQuery
import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.base.local.data.CountryLangEntity
import dbutil.CursorColumnHelper
import dbutil.DbQueryHelper

class CountryLangDaoImpl(
    @JvmField val database: DrateTixPublicDatabase_Impl,
) : CountryLangDao {

    @JvmField
    val insertionAdapter: CountryLangInsert = CountryLangInsert(database)

    /**
     * Held for deleteAll, which borrows its statement with acquire() and returns it with
     * release().
     */
    @JvmField
    val deleteAllStatement: CountryLangDeleteAll

    init {
        CountryLangDelete(database)
        deleteAllStatement = CountryLangDeleteAll(database)
    }

    /**
     * The insert runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if insert() returns normally, and endTransaction()
     * runs even when insert() throws.
     */
    override fun insert(item: CountryLangEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun count(): Int {
        // count(*) yields a single row, so getInt(0) reads num by position; an empty table gives
        // 0.
        val statement = RoomSQLiteQuery.acquire("SELECT count(*) as num FROM CountryLangEntity", 0)
        database.assertNotSuspendingTransaction()
        val cursor = DbQueryHelper.query(database, statement)
        try {
            var result = 0
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0)
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * The statement is acquired before the transaction opens and released only after
     * endTransaction(), so it stays borrowed for the whole delete.
     */
    override fun deleteAll() {
        database.assertNotSuspendingTransaction()
        // The statement taken from acquire() is handed back through release() in the outer finally, even when
        // the delete throws.
        val statement = deleteAllStatement.acquire()
        try {
            database.beginTransaction()
            try {
                // The number of deleted rows is discarded; running this on an empty table still
                // commits.
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteAllStatement.release(statement)
        }
    }

    override fun getAll(): ArrayList<CountryLangEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM CountryLangEntity", 0)
        database.assertNotSuspendingTransaction()
        val cursor = DbQueryHelper.query(database, statement)
        try {
            val langIndex = CursorColumnHelper.getColumnIndex(cursor, "lang")
            val countryIndex = CursorColumnHelper.getColumnIndex(cursor, "country")
            val showIndex = CursorColumnHelper.getColumnIndex(cursor, "show")
            val chooseIndex = CursorColumnHelper.getColumnIndex(cursor, "isChoose")
            // The query has no ORDER BY, so rows come back in no stated order; an empty table
            // gives an empty list.
            val result = ArrayList<CountryLangEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val lang = cursor.getString(langIndex)
                val country = cursor.getString(countryIndex)
                val show = cursor.getString(showIndex)
                // isChoose is stored as an integer: 0 maps to false, and any other value, such as
                // 1 or 2, maps to true.
                val choose = cursor.getInt(chooseIndex) != 0
                result.add(CountryLangEntity(lang, country, show, choose))
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
