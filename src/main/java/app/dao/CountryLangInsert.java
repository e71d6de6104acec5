/*
 * Upserts a CountryLangEntity with INSERT OR REPLACE, so a row that conflicts on a unique
 * constraint is replaced with the new show and isChoose values.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.base.local.data.CountryLangEntity;

public final class CountryLangInsert extends EntityInsertionAdapter<CountryLangEntity> {
    public CountryLangInsert(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CountryLangEntity` (`lang`,`country`,`show`,`isChoose`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull CountryLangEntity value) {
        statement.bindString(1, value.getLang());
        statement.bindString(2, value.getCountry());
        statement.bindString(3, value.getShow());
        // SQLite has no boolean type, so isChoose is stored as 1 for true and 0 for false.
        statement.bindLong(4, value.isChoose() ? 1L : 0L);
    }
}
