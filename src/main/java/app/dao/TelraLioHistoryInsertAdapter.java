/*
 * Updates an existing TelraLioHistory row by bookId, reusing the insert adapter's column binding
 * so both statements stay in step. A bookId with no matching row changes nothing, and nothing is
 * inserted.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.story.export.data.TelraLioHistory;

/**
 * Rewrites the TelraLioHistory row with the same bookId; TelraLioHistoryDaoImpl.update() writes
 * through it.
 */
public final class TelraLioHistoryInsertAdapter extends EntityDeletionOrUpdateAdapter<TelraLioHistory> {
    public TelraLioHistoryInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "UPDATE OR ABORT `TelraLioHistory` SET `bookId` = ?,`latestReadChapterPage` = ?,`collectionTime` = ?,`latest_readchapterId` = ?,`latest_readbookId` = ?,`latest_readchapterIndex` = ?,`latest_readchapterSort` = ?,`latest_readpayCoin` = ?,`latest_readhasPayed` = ?,`latest_readchapterTitle` = ?,`latest_readcreatedTime` = ?,`latest_readchapterWordNum` = ?,`latest_readchapterStatus` = ?,`latest_readupdatedTime` = ?,`latest_readversion` = ? WHERE `bookId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull TelraLioHistory value) {
        // bindColumns fills positions 1 to 15, which match the order of the SET list here as well
        // as the insert's column list.
        TelraLioHistoryUpsertAdapter.bindColumns(statement, value);
        // Position 16 is the WHERE key, the same bookId as position 1, so the key itself never
        // changes.
        statement.bindString(16, value.getBookId());
    }
}
