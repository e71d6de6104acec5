/*
 * Two unrelated statements share this adapter, picked by variant: 0 runs a full-row UPDATE of
 * Chapter matched by chapterId, any other value deletes a PushMessage by pushId. createQuery and
 * bind must agree on the variant, because bind casts the value to Chapter or PushMessage to match;
 * the wrong type throws ClassCastException.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.base.push.data.PushMessage;
import com.teltavik.book.story.export.data.Chapter;

public final class ChapterUpdatePushDelete<T> extends EntityDeletionOrUpdateAdapter<T> {
    // 0 updates a Chapter, any other value deletes a PushMessage
    public final int variant;

    public ChapterUpdatePushDelete(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Twelve SET placeholders followed by the WHERE key make thirteen binds in total;
                // OR ABORT fails the statement on a constraint violation.
                return "UPDATE OR ABORT `Chapter` SET `chapterId` = ?,`bookId` = ?,`chapterIndex` = ?,`chapterSort` = ?,`payCoin` = ?,`hasPayed` = ?,`chapterTitle` = ?,`createdTime` = ?,`chapterWordNum` = ?,`chapterStatus` = ?,`updatedTime` = ?,`version` = ? WHERE `chapterId` = ?";
            default:
                return "DELETE FROM `PushMessage` WHERE `pushId` = ?";
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, T value) {
        switch (this.variant) {
            case 0:
                Chapter chapter = (Chapter) value;
                statement.bindString(1, chapter.getChapterId());
                statement.bindString(2, chapter.getBookId());
                statement.bindLong(3, chapter.getChapterIndex());
                statement.bindLong(4, chapter.getChapterSort());
                statement.bindLong(5, chapter.getPayCoin());
                statement.bindLong(6, chapter.getHasPayed());
                // A null chapterTitle is bound as SQL NULL, the same handling as the Chapter
                // insert, so an update can clear a title.
                if (chapter.getChapterTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, chapter.getChapterTitle());
                }
                statement.bindLong(8, chapter.getCreatedTime());
                statement.bindLong(9, chapter.getChapterWordNum());
                statement.bindLong(10, chapter.getChapterStatus());
                statement.bindLong(11, chapter.getUpdatedTime());
                statement.bindLong(12, chapter.getVersion());
                // The thirteenth bind is the WHERE key, taken from the same chapterId as column 1,
                // so the row is matched by its current id.
                statement.bindString(13, chapter.getChapterId());
                break;
            default:
                statement.bindLong(1, ((PushMessage) value).getPushId());
                break;
        }
    }
}
