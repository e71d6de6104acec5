/*
 * Updates a stored ChapterText from an entity: createQuery sets all twelve columns and matches the
 * row by chapterId, and bind fills placeholders 1 to 12 with the new values and placeholder 13
 * with the key. Because the key comes from the same object, chapterId is rewritten to the value it
 * already has, and a ChapterText whose chapterId is not stored updates nothing.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.story.export.data.ChapterText;

public final class ChapterTextUpdate extends EntityDeletionOrUpdateAdapter<ChapterText> {
    public ChapterTextUpdate(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes instead
        // of replacing or ignoring rows.
        return "UPDATE OR ABORT `ChapterText` SET `chapterId` = ?,`bookId` = ?,`chapterIndex` = ?,`chapterSort` = ?,`chapterTitle` = ?,`payCoin` = ?,`hasPayed` = ?,`chapterText` = ?,`createdTime` = ?,`chapterWordNum` = ?,`chapterStatus` = ?,`updatedTime` = ? WHERE `chapterId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull ChapterText value) {
        statement.bindString(1, value.getChapterId());
        statement.bindString(2, value.getBookId());
        statement.bindLong(3, value.getChapterIndex());
        statement.bindLong(4, value.getChapterSort());
        statement.bindString(5, value.getChapterTitle());
        statement.bindLong(6, value.getPayCoin());
        statement.bindLong(7, value.getHasPayed());
        statement.bindString(8, value.getChapterText());
        statement.bindLong(9, value.getCreatedTime());
        statement.bindLong(10, value.getChapterWordNum());
        statement.bindLong(11, value.getChapterStatus());
        statement.bindLong(12, value.getUpdatedTime());
        statement.bindString(13, value.getChapterId());
    }
}
