/*
 * Holds one of two parameterised statements chosen by variant and binds nothing itself. For
 * variant 0 the caller binds a bookId at index 1; for any other value it binds status at 1 and
 * bookId at 2.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByBookIdStatement extends SharedSQLiteStatement {
    // 0 removes a collected book, any other value updates a download's status
    public final int variant;

    public DeleteByBookIdStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM TelraLioCollect WHERE TelraLioCollect.bookId =?";
            default:
                return "UPDATE DownloadBook SET status = ? WHERE bookId =?";
        }
    }
}
