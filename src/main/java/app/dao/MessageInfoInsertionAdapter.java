/*
 * Upserts a MessageInfo into a 22-column table with INSERT OR REPLACE. bind walks the entity in
 * column order, sending absent strings and boxed numbers to bindNull and turning the nullable like
 * flag into 1, 0 or NULL, so each placeholder index must stay in step with the column list in
 * createQuery. A row that conflicts on a unique constraint is replaced with every column of the
 * new message.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.book.user.export.data.MessageInfo;

public final class MessageInfoInsertionAdapter extends EntityInsertionAdapter<MessageInfo> {
    public MessageInfoInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `MessageInfo` (`messageId`,`title`,`content`,`imageUrl`,`comment`,`bookId`,`commentId`,`bookName`,`category`,`author`,`ratingCount`,`updatedTime`,`latestUpdateChapter`,`type`,`fromUid`,`toUid`,`nickname`,`avatar`,`time`,`action`,`status`,`isLike`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull MessageInfo value) {
        // Holds the SQL form of isLike: null stays null, true becomes 1 and false 0.
        Integer likeFlag;
        statement.bindLong(1, value.getMessageId());
        statement.bindString(2, value.getTitle());
        statement.bindString(3, value.getContent());
        if (value.getImageUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getImageUrl());
        }
        if (value.getComment() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getComment());
        }
        if (value.getBookId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getBookId());
        }
        if (value.getCommentId() == null) {
            statement.bindNull(7);
        } else {
            // The null check is needed before bindLong because a null boxed value would throw
            // NullPointerException when unboxed.
            statement.bindLong(7, value.getCommentId());
        }
        if (value.getBookName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getBookName());
        }
        if (value.getCategory() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getCategory());
        }
        statement.bindString(10, value.getAuthor());
        // ratingCount is stored through bindDouble, the only non-integer number bound here.
        statement.bindDouble(11, value.getRatingCount());
        statement.bindLong(12, value.getUpdatedTime());
        if (value.getLatestUpdateChapter() == null) {
            statement.bindNull(13);
        } else {
            // latestUpdateChapter and type are boxed Integers: a missing value is stored as NULL,
            // otherwise intValue is widened to the long that bindLong takes.
            statement.bindLong(13, value.getLatestUpdateChapter().intValue());
        }
        if (value.getType() == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, value.getType().intValue());
        }
        statement.bindLong(15, value.getFromUid());
        statement.bindLong(16, value.getToUid());
        if (value.getNickname() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, value.getNickname());
        }
        if (value.getAvatar() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, value.getAvatar());
        }
        statement.bindLong(19, value.getTime());
        if (value.getAction() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, value.getAction());
        }
        statement.bindLong(21, value.getStatus());
        // The three-way Boolean keeps unknown apart from not liked: for example isLike returning
        // false binds 0 at index 22, while null binds NULL.
        Boolean like = value.isLike();
        if (like == null) {
            likeFlag = null;
        } else {
            likeFlag = Integer.valueOf(like.booleanValue() ? 1 : 0);
        }
        if (likeFlag == null) {
            statement.bindNull(22);
        } else {
            statement.bindLong(22, likeFlag.intValue());
        }
    }
}
