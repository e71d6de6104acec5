/*
 * Turns a TelraLio into bound arguments for an UPDATE on the TelraLio table, flattening its
 * category and both chapters into prefixed columns. createQuery supplies the SQL, and bind fills
 * its placeholders in the same column order for each entity that TelraLioDaoImpl.updateTelraLio
 * passes to handle. The reader in TelraLioDaoImpl.findTelraLio depends on this layout and turns
 * each all-NULL group back into null.
 */
package app.dao

import androidx.room.EntityDeletionOrUpdateAdapter

import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.export.data.Chapter

import com.evdetro.framework.core.utils.JsonUtils

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Writes a TelraLio row back over the one with the same bookId, binding all 53 columns plus the
 * key used in the WHERE clause.
 */
class TelraLioUpdateAdapter(
    val dao: TelraLioDaoImpl,
    database: DrateTixPublicDatabase_Impl
) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * OR ABORT makes a constraint violation abort this statement and undo its changes. An UPDATE
     * matching no row is not an error and changes nothing. bookId appears in both SET and WHERE,
     * and both values come from the same entity, so the key is rewritten with its own value.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `TelraLio` SET `bookId` = ?,`name` = ?,`imageUrl` = ?,`keywords` = ?,`author` = ?,`intro` = ?,`language` = ?,`type` = ?,`layout` = ?,`viewCount` = ?,`shareCount` = ?,`commentCount` = ?,`popularCount` = ?,`likeCount` = ?,`likeStatus` = ?,`ratingCount` = ?,`hasUpdate` = ?,`totalChapterCount` = ?,`totalWordCount` = ?,`publishTime` = ?,`createdTime` = ?,`updatedTime` = ?,`bookStatus` = ?,`recId` = ?,`latestChapterVersion` = ?,`latestReadChapterPage` = ?,`categoryId` = ?,`categoryName` = ?,`imgUrl` = ?,`latestchapterId` = ?,`latestbookId` = ?,`latestchapterIndex` = ?,`latestchapterSort` = ?,`latestpayCoin` = ?,`latesthasPayed` = ?,`latestchapterTitle` = ?,`latestcreatedTime` = ?,`latestchapterWordNum` = ?,`latestchapterStatus` = ?,`latestupdatedTime` = ?,`latestversion` = ?,`latest_readchapterId` = ?,`latest_readbookId` = ?,`latest_readchapterIndex` = ?,`latest_readchapterSort` = ?,`latest_readpayCoin` = ?,`latest_readhasPayed` = ?,`latest_readchapterTitle` = ?,`latest_readcreatedTime` = ?,`latest_readchapterWordNum` = ?,`latest_readchapterStatus` = ?,`latest_readupdatedTime` = ?,`latest_readversion` = ? WHERE `bookId` = ?"

    /**
     * Placeholder numbers must follow the column list of createQuery exactly. Adding a column
     * means renumbering every binding after it, including the WHERE key at the end.
     */
    override fun bind(
        statement: SupportSQLiteStatement,
        value: Any
    ) {
        // Throws ClassCastException if given anything but a TelraLio.
        val entity = value as TelraLio
        statement.bindString(1, entity.bookId)
        statement.bindString(2, entity.name)
        // A null imageUrl is bound as SQL NULL, which the reader maps back to null.
        if (entity.imageUrl == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.imageUrl)
        }
        val keywords: List<BookTag>? = entity.keywords
        // The tags are stored as one JSON string from the gson instance. A null list becomes NULL,
        // while an empty list still becomes JSON text.
        val _tmp: String? = if (keywords != null) JsonUtils.gson().toJson(keywords) else null
        if (_tmp == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmp)
        }
        statement.bindString(5, entity.author)
        statement.bindString(6, entity.intro)
        statement.bindString(7, entity.language)
        // Int fields widen to Long because the statement offers only bindLong for integers.
        statement.bindLong(8, entity.type.toLong())
        statement.bindLong(9, entity.layout.toLong())
        statement.bindLong(10, entity.viewCount.toLong())
        statement.bindLong(11, entity.shareCount.toLong())
        statement.bindLong(12, entity.commentCount.toLong())
        statement.bindLong(13, entity.popularCount.toLong())
        statement.bindLong(14, entity.likeCount.toLong())
        statement.bindLong(15, entity.likeStatus.toLong())
        // ratingCount widens from Float to Double here and is read back with getFloat.
        statement.bindDouble(16, entity.ratingCount.toDouble())
        // Booleans become 1 or 0, and the reader treats any nonzero value as true.
        val _tmp_1: Int = if (entity.hasUpdate) 1 else 0
        statement.bindLong(17, _tmp_1.toLong())
        statement.bindLong(18, entity.totalChapterCount.toLong())
        statement.bindLong(19, entity.totalWordCount.toLong())
        statement.bindLong(20, entity.publishTime)
        statement.bindLong(21, entity.createdTime)
        statement.bindLong(22, entity.updatedTime)
        statement.bindLong(23, entity.bookStatus.toLong())
        if (entity.recId == null) {
            statement.bindNull(24)
        } else {
            statement.bindString(24, entity.recId)
        }
        statement.bindLong(25, entity.latestChapterVersion.toLong())
        // A null page is stored as NULL rather than 0, so the reader can tell the two cases apart.
        if (entity.latestReadChapterPage == null) {
            statement.bindNull(26)
        } else {
            statement.bindLong(26, entity.latestReadChapterPage.toLong())
        }
        // A null category fills columns 27 to 29 with NULL, the all-NULL group that findTelraLio
        // reads back as a null category.
        val _tmpCategory: BookCategory? = entity.category
        if (_tmpCategory != null) {
            statement.bindString(27, _tmpCategory.categoryId)
            statement.bindString(28, _tmpCategory.categoryName)
            statement.bindString(29, _tmpCategory.imgUrl)
        } else {
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
        }
        // Bindings 30 to 41 belong to the latestUpdateChapter group. When it is null, all twelve
        // become NULL, which the reader turns back into null.
        val _tmpLatestUpdateChapter: Chapter? = entity.latestUpdateChapter
        if (_tmpLatestUpdateChapter != null) {
            statement.bindString(30, _tmpLatestUpdateChapter.chapterId)
            statement.bindString(31, _tmpLatestUpdateChapter.bookId)
            statement.bindLong(32, _tmpLatestUpdateChapter.chapterIndex.toLong())
            statement.bindLong(33, _tmpLatestUpdateChapter.chapterSort.toLong())
            statement.bindLong(34, _tmpLatestUpdateChapter.payCoin.toLong())
            statement.bindLong(35, _tmpLatestUpdateChapter.hasPayed.toLong())
            // chapterTitle is the only chapter field bound with a NULL branch when the chapter
            // itself exists.
            if (_tmpLatestUpdateChapter.chapterTitle == null) {
                statement.bindNull(36)
            } else {
                statement.bindString(36, _tmpLatestUpdateChapter.chapterTitle)
            }
            statement.bindLong(37, _tmpLatestUpdateChapter.createdTime)
            statement.bindLong(38, _tmpLatestUpdateChapter.chapterWordNum.toLong())
            statement.bindLong(39, _tmpLatestUpdateChapter.chapterStatus.toLong())
            statement.bindLong(40, _tmpLatestUpdateChapter.updatedTime)
            statement.bindLong(41, _tmpLatestUpdateChapter.version)
        } else {
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
            statement.bindNull(37)
            statement.bindNull(38)
            statement.bindNull(39)
            statement.bindNull(40)
            statement.bindNull(41)
        }
        // Bindings 42 to 53 hold latestReadChapter under the latest_read prefix, with the same
        // twelve-field layout and all-NULL rule.
        val _tmpLatestReadChapter: Chapter? = entity.latestReadChapter
        if (_tmpLatestReadChapter != null) {
            statement.bindString(42, _tmpLatestReadChapter.chapterId)
            statement.bindString(43, _tmpLatestReadChapter.bookId)
            statement.bindLong(44, _tmpLatestReadChapter.chapterIndex.toLong())
            statement.bindLong(45, _tmpLatestReadChapter.chapterSort.toLong())
            statement.bindLong(46, _tmpLatestReadChapter.payCoin.toLong())
            statement.bindLong(47, _tmpLatestReadChapter.hasPayed.toLong())
            if (_tmpLatestReadChapter.chapterTitle == null) {
                statement.bindNull(48)
            } else {
                statement.bindString(48, _tmpLatestReadChapter.chapterTitle)
            }
            statement.bindLong(49, _tmpLatestReadChapter.createdTime)
            statement.bindLong(50, _tmpLatestReadChapter.chapterWordNum.toLong())
            statement.bindLong(51, _tmpLatestReadChapter.chapterStatus.toLong())
            statement.bindLong(52, _tmpLatestReadChapter.updatedTime)
            statement.bindLong(53, _tmpLatestReadChapter.version)
        } else {
            statement.bindNull(42)
            statement.bindNull(43)
            statement.bindNull(44)
            statement.bindNull(45)
            statement.bindNull(46)
            statement.bindNull(47)
            statement.bindNull(48)
            statement.bindNull(49)
            statement.bindNull(50)
            statement.bindNull(51)
            statement.bindNull(52)
            statement.bindNull(53)
        }
        // The 54th placeholder is the WHERE key. It repeats entity.bookId, so the row updated is
        // the one whose stored bookId matches the entity's.
        statement.bindString(54, entity.bookId)
    }
}
