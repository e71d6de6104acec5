/*
 * Inserts a PushMessage into a 19-column table, binding fields in column order: optional text
 * fields become NULL when absent, the five flags become 1 or 0, and ids and the push time are
 * bound as integers. Unlike the other inserts here it uses INSERT OR IGNORE, so a message that
 * conflicts with a stored row is dropped and the stored one kept.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.base.push.data.PushMessage;

public final class PushMessageInsertionAdapter extends EntityInsertionAdapter<PushMessage> {
    public PushMessageInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // OR IGNORE makes inserting a message that conflicts with an existing row a silent no-op
        // rather than an error or a replacement.
        return "INSERT OR IGNORE INTO `PushMessage` (`pushId`,`pushFrom`,`messageType`,`pushRecId`,`pushRecType`,`pushTitle`,`pushContent`,`pushImageURL`,`deeplink`,`category`,`isGroup`,`isSound`,`isVibrate`,`isSilent`,`isForeground`,`messageChannel`,`resourceID`,`resourceType`,`pushTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull PushMessage value) {
        statement.bindLong(1, value.getPushId());
        statement.bindString(2, value.getPushFrom());
        statement.bindLong(3, value.getMessageType());
        // Fields 4 to 10 are each optional text: a null getter result is stored as NULL instead of
        // reaching bindString.
        if (value.getPushRecId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getPushRecId());
        }
        if (value.getPushRecType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getPushRecType());
        }
        if (value.getPushTitle() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getPushTitle());
        }
        if (value.getPushContent() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getPushContent());
        }
        if (value.getPushImageURL() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getPushImageURL());
        }
        if (value.getDeeplink() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getDeeplink());
        }
        if (value.getCategory() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getCategory());
        }
        // The five booleans are stored as integers, 1 for true and 0 for false, since SQLite has
        // no boolean column type.
        statement.bindLong(11, value.isGroup() ? 1L : 0L);
        statement.bindLong(12, value.isSound() ? 1L : 0L);
        statement.bindLong(13, value.isVibrate() ? 1L : 0L);
        statement.bindLong(14, value.isSilent() ? 1L : 0L);
        statement.bindLong(15, value.isForeground() ? 1L : 0L);
        statement.bindString(16, value.getMessageChannel());
        statement.bindString(17, value.getResourceID());
        statement.bindLong(18, value.getResourceType());
        statement.bindLong(19, value.getPushTime());
    }
}
