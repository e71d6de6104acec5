/*
 * Updates status, total and offset of one DownloadBook in a single statement; the bind order is
 * status, total, offset, then bookId at index 4.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateProgressStatement extends SharedSQLiteStatement {
    public UpdateProgressStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "UPDATE DownloadBook SET status = ?, total=?, offset=? WHERE bookId =?";
    }
}
