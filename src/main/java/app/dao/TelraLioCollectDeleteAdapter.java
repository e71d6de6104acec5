/*
 * Rewrites a stored TelraLioCollect rather than removing it: the UPDATE OR ABORT sets bookId and
 * collectionTime and matches the row by bookId, which bind takes from the same entity for
 * placeholders 1 and 3.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.story.export.data.TelraLioCollect;

public final class TelraLioCollectDeleteAdapter extends EntityDeletionOrUpdateAdapter<TelraLioCollect> {
    public TelraLioCollectDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "UPDATE OR ABORT `TelraLioCollect` SET `bookId` = ?,`collectionTime` = ? WHERE `bookId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull TelraLioCollect value) {
        statement.bindString(1, value.getBookId());
        // Only collectionTime can actually change, since the new bookId and the WHERE key are the
        // same value.
        statement.bindLong(2, value.getCollectionTime());
        statement.bindString(3, value.getBookId());
    }
}
