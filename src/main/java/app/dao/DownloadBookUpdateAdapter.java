/*
 * Updates a stored DownloadBook from an entity, rewriting all seven columns and matching the row
 * by bookId. bind fills placeholders 1 to 7 with the new values and placeholder 8 with the key,
 * both from getBookId, so the id is set to itself and a book with no stored row changes nothing.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.story.export.data.DownloadBook;

public final class DownloadBookUpdateAdapter extends EntityDeletionOrUpdateAdapter<DownloadBook> {
    public DownloadBookUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // OR ABORT fails this statement on a constraint violation rather than replacing another
        // row.
        return "UPDATE OR ABORT `DownloadBook` SET `bookId` = ?,`url` = ?,`status` = ?,`total` = ?,`offset` = ?,`localUri` = ?,`time` = ? WHERE `bookId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull DownloadBook value) {
        statement.bindString(1, value.getBookId());
        statement.bindString(2, value.getUrl());
        statement.bindLong(3, value.getStatus());
        statement.bindLong(4, value.getTotal());
        statement.bindLong(5, value.getOffset());
        statement.bindString(6, value.getLocalUri());
        statement.bindLong(7, value.getTime());
        statement.bindString(8, value.getBookId());
    }
}
