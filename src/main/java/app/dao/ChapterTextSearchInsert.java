/*
 * Upserts either a ChapterText or a search-history entry, selected by the variant fixed at
 * construction. createQuery and bind switch on the same value: variant 0 binds the twelve-column
 * ChapterText statement from a ChapterText, and any other value binds the two-column SearchEntity
 * statement from a HistoryItem. Passing a value of the other type makes the cast in bind throw
 * ClassCastException.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.book.api.HistoryItem;
import com.teltavik.book.story.export.data.ChapterText;

public final class ChapterTextSearchInsert<T> extends EntityInsertionAdapter<T> {
    // 0 inserts a ChapterText, any other value inserts a search history entry
    public final int variant;

    public ChapterTextSearchInsert(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `ChapterText` (`chapterId`,`bookId`,`chapterIndex`,`chapterSort`,`chapterTitle`,`payCoin`,`hasPayed`,`chapterText`,`createdTime`,`chapterWordNum`,`chapterStatus`,`updatedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // OR REPLACE lets a repeated search overwrite the stored entry that conflicts with
                // it, rather than the insert failing on a unique constraint.
                return "INSERT OR REPLACE INTO `SearchEntity` (`content`,`timestamp`) VALUES (?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, T value) {
        switch (this.variant) {
            case 0:
                ChapterText chapterText = (ChapterText) value;
                statement.bindString(1, chapterText.getChapterId());
                statement.bindString(2, chapterText.getBookId());
                statement.bindLong(3, chapterText.getChapterIndex());
                statement.bindLong(4, chapterText.getChapterSort());
                statement.bindString(5, chapterText.getChapterTitle());
                statement.bindLong(6, chapterText.getPayCoin());
                statement.bindLong(7, chapterText.getHasPayed());
                statement.bindString(8, chapterText.getChapterText());
                statement.bindLong(9, chapterText.getCreatedTime());
                statement.bindLong(10, chapterText.getChapterWordNum());
                statement.bindLong(11, chapterText.getChapterStatus());
                statement.bindLong(12, chapterText.getUpdatedTime());
                break;
            default:
                HistoryItem historyItem = (HistoryItem) value;
                statement.bindString(1, historyItem.content);
                // The HistoryItem version field is what fills the timestamp column.
                statement.bindLong(2, historyItem.version);
                break;
        }
    }
}
