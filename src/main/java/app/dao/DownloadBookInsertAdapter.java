/*
 * Saves a DownloadBook with INSERT OR REPLACE, binding its seven fields in column order, so
 * storing a book that conflicts with a stored row replaces its url, status, total, offset,
 * localUri and time wholesale.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.story.export.data.DownloadBook;

public final class DownloadBookInsertAdapter extends EntityInsertionAdapter<DownloadBook> {
    public DownloadBookInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // Every column is backtick-quoted, which also keeps offset, an SQL keyword, usable as a
        // column name.
        return "INSERT OR REPLACE INTO `DownloadBook` (`bookId`,`url`,`status`,`total`,`offset`,`localUri`,`time`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull DownloadBook value) {
        statement.bindString(1, value.getBookId());
        statement.bindString(2, value.getUrl());
        statement.bindLong(3, value.getStatus());
        statement.bindLong(4, value.getTotal());
        statement.bindLong(5, value.getOffset());
        statement.bindString(6, value.getLocalUri());
        statement.bindLong(7, value.getTime());
    }
}
