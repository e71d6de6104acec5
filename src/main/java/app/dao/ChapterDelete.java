/*
 * Deletes one Chapter row: createQuery supplies a DELETE with a single placeholder, and bind fills
 * it from the entity's chapterId, so no other field of the passed Chapter is read.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.story.export.data.Chapter;

public final class ChapterDelete extends EntityDeletionOrUpdateAdapter<Chapter> {
    public ChapterDelete(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `Chapter` WHERE `chapterId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Chapter value) {
        statement.bindString(1, value.getChapterId());
    }
}
