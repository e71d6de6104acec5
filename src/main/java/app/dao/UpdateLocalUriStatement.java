/*
 * Sets status and localUri of one DownloadBook in a single statement; the caller binds status at
 * 1, localUri at 2 and bookId at 3.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateLocalUriStatement extends SharedSQLiteStatement {
    public UpdateLocalUriStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "UPDATE DownloadBook SET status = ?, localUri=? WHERE bookId =?";
    }
}
