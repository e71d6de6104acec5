package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.story.export.data.TelraLio;

/**
 * Deletes a TelraLio by bookId only. No other field of the passed entity is read.
 */
public final class TelraLioDelete extends EntityDeletionOrUpdateAdapter<TelraLio> {
    public TelraLioDelete(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `TelraLio` WHERE `bookId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull TelraLio value) {
        statement.bindString(1, value.getBookId());
    }
}
