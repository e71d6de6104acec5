/*
 * A shared Room statement that removes every SearchEntity row. Room compiles the query once and
 * reuses it across calls.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears the whole search history; SearchDaoImpl.deleteAll runs it.
 */
public final class SearchDeleteAllStatement extends SharedSQLiteStatement {
    public SearchDeleteAllStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM SearchEntity";
    }
}
