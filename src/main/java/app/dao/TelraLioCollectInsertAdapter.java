/*
 * Records a TelraLioCollect entry with INSERT OR REPLACE, binding bookId then collectionTime;
 * saving a book that conflicts with a stored row replaces it, so the collection time is refreshed
 * instead of the insert failing.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.story.export.data.TelraLioCollect;

public final class TelraLioCollectInsertAdapter extends EntityInsertionAdapter<TelraLioCollect> {
    public TelraLioCollectInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `TelraLioCollect` (`bookId`,`collectionTime`) VALUES (?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull TelraLioCollect value) {
        statement.bindString(1, value.getBookId());
        statement.bindLong(2, value.getCollectionTime());
    }
}
