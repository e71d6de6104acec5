/*
 * One adapter serves two DELETE statements, picked by the variant fixed at construction.
 * createQuery and bind switch on the same value, so the cast in bind matches the SQL; T must be
 * ChapterText for variant 0 and HistoryItem otherwise, or the cast throws ClassCastException.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.book.api.HistoryItem;
import com.teltavik.book.story.export.data.ChapterText;

public final class ChapterTextSearchDelete<T> extends EntityDeletionOrUpdateAdapter<T> {
    // 0 deletes a ChapterText, any other value deletes a search history entry
    public final int variant;

    public ChapterTextSearchDelete(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `ChapterText` WHERE `chapterId` = ?";
            default:
                return "DELETE FROM `SearchEntity` WHERE `content` = ?";
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, T value) {
        switch (this.variant) {
            case 0:
                statement.bindString(1, ((ChapterText) value).getChapterId());
                break;
            default:
                // The history entry is matched by its text alone, so every SearchEntity row whose
                // content equals this string is removed.
                statement.bindString(1, ((HistoryItem) value).content);
                break;
        }
    }
}
