/*
 * Writes a Chapter into the Chapter table as an upsert. createQuery gives a twelve-column INSERT
 * OR REPLACE, and bind copies the entity's getters into the placeholders in the same column order,
 * so each bind index must stay in step with the column list.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.story.export.data.Chapter;

public final class ChapterInsert extends EntityInsertionAdapter<Chapter> {
    public ChapterInsert(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // OR REPLACE turns a uniqueness clash into a delete-then-insert, so saving a chapter that
        // is already stored overwrites all twelve columns instead of failing.
        return "INSERT OR REPLACE INTO `Chapter` (`chapterId`,`bookId`,`chapterIndex`,`chapterSort`,`payCoin`,`hasPayed`,`chapterTitle`,`createdTime`,`chapterWordNum`,`chapterStatus`,`updatedTime`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Chapter value) {
        statement.bindString(1, value.getChapterId());
        statement.bindString(2, value.getBookId());
        statement.bindLong(3, value.getChapterIndex());
        statement.bindLong(4, value.getChapterSort());
        statement.bindLong(5, value.getPayCoin());
        statement.bindLong(6, value.getHasPayed());
        // chapterTitle is the only column here with a null branch; a null title is stored as SQL
        // NULL instead of being passed to bindString.
        if (value.getChapterTitle() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getChapterTitle());
        }
        statement.bindLong(8, value.getCreatedTime());
        statement.bindLong(9, value.getChapterWordNum());
        statement.bindLong(10, value.getChapterStatus());
        statement.bindLong(11, value.getUpdatedTime());
        statement.bindLong(12, value.getVersion());
    }
}
