/*
 * Clears every row of CountryLangEntity; the statement has no placeholders, so a caller acquires
 * and executes it without binding anything.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CountryLangDeleteAll extends SharedSQLiteStatement {
    public CountryLangDeleteAll(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM CountryLangEntity";
    }
}
