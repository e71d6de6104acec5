/*
 * Deletes one CountryLangEntity row identified by its lang and country pair; bind fills the two
 * placeholders in that order, and show and isChoose are not read.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.base.local.data.CountryLangEntity;

public final class CountryLangDelete extends EntityDeletionOrUpdateAdapter<CountryLangEntity> {
    public CountryLangDelete(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // Both columns must match, so a row with the same lang but another country stays.
        return "DELETE FROM `CountryLangEntity` WHERE `lang` = ? AND `country` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull CountryLangEntity value) {
        statement.bindString(1, value.getLang());
        statement.bindString(2, value.getCountry());
    }
}
