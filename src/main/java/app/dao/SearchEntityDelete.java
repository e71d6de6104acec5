/*
 * Removes every search history row whose content equals the string the caller binds at index 1,
 * taking the text directly rather than an entity.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchEntityDelete extends SharedSQLiteStatement {
    public SearchEntityDelete(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM SearchEntity WHERE content =?";
    }
}
