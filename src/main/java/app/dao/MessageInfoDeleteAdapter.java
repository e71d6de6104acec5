/*
 * Changes only the isLike flag of the MessageInfo with a given messageId; the caller binds the
 * flag at index 1 and messageId at index 2, and no row is removed.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageInfoDeleteAdapter extends SharedSQLiteStatement {
    public MessageInfoDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "UPDATE MessageInfo SET isLike =? WHERE messageId =?";
    }
}
