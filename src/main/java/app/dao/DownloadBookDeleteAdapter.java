/*
 * Deletes a DownloadBook by its bookId, reading only that field from the entity; it removes the
 * same rows as DeleteBookStatement but takes whole entities, so lists of books can be passed to
 * the adapter.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.story.export.data.DownloadBook;

public final class DownloadBookDeleteAdapter extends EntityDeletionOrUpdateAdapter<DownloadBook> {
    public DownloadBookDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `DownloadBook` WHERE `bookId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull DownloadBook value) {
        statement.bindString(1, value.getBookId());
    }
}
