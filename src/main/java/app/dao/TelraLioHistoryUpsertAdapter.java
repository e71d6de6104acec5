/*
 * Room insert adapter for TelraLioHistory: createQuery gives the INSERT OR REPLACE statement, and
 * bind fills its fifteen placeholders through bindColumns. The update adapter also calls
 * bindColumns before binding its WHERE key. The history's own fields take positions 1 to 3, and
 * the latest read chapter is flattened into the twelve latest_read columns.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.story.export.data.Chapter;
import com.teltavik.book.story.export.data.TelraLioHistory;

/**
 * Writes a TelraLioHistory row, replacing the row that has the same bookId.
 */
public final class TelraLioHistoryUpsertAdapter extends EntityInsertionAdapter<TelraLioHistory> {
    public TelraLioHistoryUpsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `TelraLioHistory` (`bookId`,`latestReadChapterPage`,`collectionTime`,`latest_readchapterId`,`latest_readbookId`,`latest_readchapterIndex`,`latest_readchapterSort`,`latest_readpayCoin`,`latest_readhasPayed`,`latest_readchapterTitle`,`latest_readcreatedTime`,`latest_readchapterWordNum`,`latest_readchapterStatus`,`latest_readupdatedTime`,`latest_readversion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull TelraLioHistory value) {
        bindColumns(statement, value);
    }

    /**
     * Binds positions 1 to 15 in the column order of createQuery; a missing chapter binds NULL to
     * all twelve latest_read columns.
     */
    static void bindColumns(SupportSQLiteStatement statement, TelraLioHistory value) {
        statement.bindString(1, value.getBookId());
        // Page and collection time are nullable boxed values, so each is bound as NULL or unboxed
        // into bindLong.
        if (value.getLatestReadChapterPage() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value.getLatestReadChapterPage());
        }
        if (value.getCollectionTime() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, value.getCollectionTime());
        }
        Chapter chapter = value.getLatestReadChapter();
        // With no chapter, positions 4 to 15 are all bound to NULL and the method returns early.
        // For example, a history with page 3, no collection time and no chapter binds its bookId,
        // 3, NULL, then twelve NULLs.
        if (chapter == null) {
            for (int i = 4; i <= 15; i++) {
                statement.bindNull(i);
            }
            return;
        }
        // Positions 4 to 15 follow the chapter fields in the order of the latest_read columns;
        // reordering either side would put values in the wrong columns.
        statement.bindString(4, chapter.getChapterId());
        statement.bindString(5, chapter.getBookId());
        statement.bindLong(6, chapter.getChapterIndex());
        statement.bindLong(7, chapter.getChapterSort());
        statement.bindLong(8, chapter.getPayCoin());
        statement.bindLong(9, chapter.getHasPayed());
        // The title is the only chapter column bound as NULL when missing; the other chapter
        // columns are bound without a null check.
        if (chapter.getChapterTitle() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, chapter.getChapterTitle());
        }
        statement.bindLong(11, chapter.getCreatedTime());
        statement.bindLong(12, chapter.getChapterWordNum());
        statement.bindLong(13, chapter.getChapterStatus());
        statement.bindLong(14, chapter.getUpdatedTime());
        statement.bindLong(15, chapter.getVersion());
    }
}
