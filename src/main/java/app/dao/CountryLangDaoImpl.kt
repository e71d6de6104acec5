package app.dao

import androidx.room.p_2
import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.base.local.data.CountryLangEntity
import dbutil.CursorColumnHelper
import dbutil.DbQueryHelper

class CountryLangDaoImpl(
    @JvmField val database: DrateTixPublicDatabase_Impl,
) : CountryLangDao {

    @JvmField
    val insertionAdapter: CountryLangInsert = CountryLangInsert(database)

    @JvmField
    val deleteAllStatement: CountryLangDeleteAll

    init {
        CountryLangDelete(database)
        deleteAllStatement = CountryLangDeleteAll(database)
    }

    /**
     * The insert runs between c() and j(). o() is reached only if e() returns normally, and j()
     * runs even when e() throws.
     */
    override fun insert(item: CountryLangEntity) {
        database.b()
        database.c()
        try {
            insertionAdapter.e(item)
            database.o()
        } finally {
            database.j()
        }
    }

    /**
     * Returns 0 when the cursor has no first row.
     */
    override fun count(): Int {
        val statement = p_2.d(0, "SELECT count(*) as num FROM CountryLangEntity")
        database.b()
        val cursor = DbQueryHelper.query(database, statement)
        try {
            var result = 0
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0)
            }
            return result
        } finally {
            // The cursor and the statement are released in finally, including when reading throws.
            cursor.close()
            statement.f()
        }
    }

    override fun deleteAll() {
        database.b()
        // The statement taken from a() is handed back through c() in the outer finally, even when
        // the delete throws.
        val statement = deleteAllStatement.a()
        try {
            database.c()
            try {
                statement.u()
                database.o()
            } finally {
                database.j()
            }
        } finally {
            deleteAllStatement.c(statement)
        }
    }

    override fun getAll(): ArrayList<CountryLangEntity> {
        val statement = p_2.d(0, "SELECT * FROM CountryLangEntity")
        database.b()
        val cursor = DbQueryHelper.query(database, statement)
        try {
            val langIndex = CursorColumnHelper.getColumnIndex(cursor, "lang")
            val countryIndex = CursorColumnHelper.getColumnIndex(cursor, "country")
            val showIndex = CursorColumnHelper.getColumnIndex(cursor, "show")
            val chooseIndex = CursorColumnHelper.getColumnIndex(cursor, "isChoose")
            // The list is presized to the row count, and an empty table yields an empty list
            // rather than null.
            val result = ArrayList<CountryLangEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val lang = cursor.getString(langIndex)
                val country = cursor.getString(countryIndex)
                val show = cursor.getString(showIndex)
                // isChoose is stored as an integer, and any non-zero value reads as true.
                val choose = cursor.getInt(chooseIndex) != 0
                result.add(CountryLangEntity(lang, country, show, choose))
            }
            return result
        } finally {
            cursor.close()
            statement.f()
        }
    }
}
