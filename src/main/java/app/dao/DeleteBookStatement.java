/*
 * Removes the DownloadBook row for a bookId; the caller binds the id to the single placeholder at
 * index 1 before executing.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBookStatement extends SharedSQLiteStatement {
    public DeleteBookStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM DownloadBook WHERE bookId =?";
    }
}
