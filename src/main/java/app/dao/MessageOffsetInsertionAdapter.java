/*
 * Stores one MessageOffset record with INSERT OR REPLACE, binding uid, offset, max and type as
 * integers in column order; a row that clashes with a unique constraint is overwritten, so saving
 * again replaces the stored record instead of failing.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.request.MessageOffset;

public final class MessageOffsetInsertionAdapter extends EntityInsertionAdapter<MessageOffset> {
    public MessageOffsetInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `MessageOffset` (`uid`,`offset`,`max`,`type`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull MessageOffset value) {
        statement.bindLong(1, value.getUid());
        statement.bindLong(2, value.getOffset());
        statement.bindLong(3, value.getMax());
        statement.bindLong(4, value.getType());
    }
}
