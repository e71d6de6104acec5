/*
 * Maps one TelraLio onto the positional parameters of its insert statement. Scalar fields are
 * bound first, then the nested category and the two chapter objects are flattened into groups of
 * prefixed columns. Nullable values become SQL NULL, the Boolean becomes 1 or 0, and keywords
 * become text. When a nested object is null, every column in its group is bound NULL, so each call
 * to bind fills all 53 parameters.
 */
package app.dao

import androidx.room.EntityInsertionAdapter
import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.evdetro.framework.core.utils.JsonUtils
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Binds a TelraLio to a 53-column INSERT OR REPLACE, so inserting an existing bookId replaces the
 * whole row.
 */
public class `TelraLioInsertionAdapter`(
  public val owner: TelraLioDaoImpl,
  database: DrateTixPublicDatabase_Impl,
) : EntityInsertionAdapter<TelraLio>(database) {
  /**
   * Placeholder order must match the bind indices in bind; adding a column means updating this list,
   * the count of ?, and every index after it.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `TelraLio` (`bookId`,`name`,`imageUrl`,`keywords`,`author`,`intro`,`language`,`type`,`layout`,`viewCount`,`shareCount`,`commentCount`,`popularCount`,`likeCount`,`likeStatus`,`ratingCount`,`hasUpdate`,`totalChapterCount`,`totalWordCount`,`publishTime`,`createdTime`,`updatedTime`,`bookStatus`,`recId`,`latestChapterVersion`,`latestReadChapterPage`,`categoryId`,`categoryName`,`imgUrl`,`latestchapterId`,`latestbookId`,`latestchapterIndex`,`latestchapterSort`,`latestpayCoin`,`latesthasPayed`,`latestchapterTitle`,`latestcreatedTime`,`latestchapterWordNum`,`latestchapterStatus`,`latestupdatedTime`,`latestversion`,`latest_readchapterId`,`latest_readbookId`,`latest_readchapterIndex`,`latest_readchapterSort`,`latest_readpayCoin`,`latest_readhasPayed`,`latest_readchapterTitle`,`latest_readcreatedTime`,`latest_readchapterWordNum`,`latest_readchapterStatus`,`latest_readupdatedTime`,`latest_readversion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each index must equal the column's position in createQuery. The fixed groups are 27 to 29 for
   * category, 30 to 41 for latestUpdateChapter and 42 to 53 for latestReadChapter.
   */
  override fun bind(stmt: SupportSQLiteStatement, value: TelraLio) {
    stmt.bindString(1, value.bookId)
    stmt.bindString(2, value.name)
    if (value.imageUrl == null) {
      stmt.bindNull(3)
    } else {
      stmt.bindString(3, value.imageUrl)
    }
    // keywords are stored as a JSON string
    val keywords: List<BookTag>? = value.keywords
    // A null list binds NULL, while an empty list is still serialized by Gson as [], so it stays
    // distinct from NULL.
    val _tmp: String? = if (keywords != null) JsonUtils.gson().toJson(keywords) else null
    if (_tmp == null) {
      stmt.bindNull(4)
    } else {
      stmt.bindString(4, _tmp)
    }
    stmt.bindString(5, value.author)
    stmt.bindString(6, value.intro)
    stmt.bindString(7, value.language)
    stmt.bindLong(8, value.type.toLong())
    stmt.bindLong(9, value.layout.toLong())
    stmt.bindLong(10, value.viewCount.toLong())
    stmt.bindLong(11, value.shareCount.toLong())
    stmt.bindLong(12, value.commentCount.toLong())
    stmt.bindLong(13, value.popularCount.toLong())
    stmt.bindLong(14, value.likeCount.toLong())
    stmt.bindLong(15, value.likeStatus.toLong())
    stmt.bindDouble(16, value.ratingCount.toDouble())
    // SQLite has no boolean type, so hasUpdate is stored as 1 for true and 0 for false.
    val _tmp_1: Int = if (value.hasUpdate) 1 else 0
    stmt.bindLong(17, _tmp_1.toLong())
    stmt.bindLong(18, value.totalChapterCount.toLong())
    stmt.bindLong(19, value.totalWordCount.toLong())
    stmt.bindLong(20, value.publishTime)
    stmt.bindLong(21, value.createdTime)
    stmt.bindLong(22, value.updatedTime)
    stmt.bindLong(23, value.bookStatus.toLong())
    if (value.recId == null) {
      stmt.bindNull(24)
    } else {
      stmt.bindString(24, value.recId)
    }
    stmt.bindLong(25, value.latestChapterVersion.toLong())
    // A missing page is stored as NULL rather than 0.
    if (value.latestReadChapterPage == null) {
      stmt.bindNull(26)
    } else {
      stmt.bindLong(26, value.latestReadChapterPage!!.toLong())
    }
    // categoryId, categoryName and imgUrl are bound as non-null strings whenever category exists,
    // so only a missing category puts NULL in columns 27 to 29.
    if (value.category != null) {
      val _tmpCategoryId: String = value.category!!.categoryId
      stmt.bindString(27, _tmpCategoryId)
      val _tmpCategoryName: String = value.category!!.categoryName
      stmt.bindString(28, _tmpCategoryName)
      val _tmpImgUrl: String = value.category!!.imgUrl
      stmt.bindString(29, _tmpImgUrl)
    } else {
      stmt.bindNull(27)
      stmt.bindNull(28)
      stmt.bindNull(29)
    }
    if (value.latestUpdateChapter != null) {
      val _tmpChapterId: String = value.latestUpdateChapter!!.chapterId
      stmt.bindString(30, _tmpChapterId)
      val _tmpBookId: String = value.latestUpdateChapter!!.bookId
      stmt.bindString(31, _tmpBookId)
      stmt.bindLong(32, value.latestUpdateChapter!!.chapterIndex.toLong())
      stmt.bindLong(33, value.latestUpdateChapter!!.chapterSort.toLong())
      stmt.bindLong(34, value.latestUpdateChapter!!.payCoin.toLong())
      stmt.bindLong(35, value.latestUpdateChapter!!.hasPayed.toLong())
      // A null chapterTitle puts NULL in column 36 even when the chapter exists, so a NULL there
      // does not by itself mean latestUpdateChapter was null. Column 30 (chapterId) is non-null
      // exactly when the chapter was present.
      if (value.latestUpdateChapter!!.chapterTitle == null) {
        stmt.bindNull(36)
      } else {
        stmt.bindString(36, value.latestUpdateChapter!!.chapterTitle)
      }
      stmt.bindLong(37, value.latestUpdateChapter!!.createdTime)
      stmt.bindLong(38, value.latestUpdateChapter!!.chapterWordNum.toLong())
      stmt.bindLong(39, value.latestUpdateChapter!!.chapterStatus.toLong())
      stmt.bindLong(40, value.latestUpdateChapter!!.updatedTime)
      stmt.bindLong(41, value.latestUpdateChapter!!.version.toLong())
    } else {
      // NULL must be bound explicitly because the adapter reuses one statement and SQLite keeps
      // earlier bindings across executions. Skipping these would write the previous TelraLio's
      // chapter values.
      stmt.bindNull(30)
      stmt.bindNull(31)
      stmt.bindNull(32)
      stmt.bindNull(33)
      stmt.bindNull(34)
      stmt.bindNull(35)
      stmt.bindNull(36)
      stmt.bindNull(37)
      stmt.bindNull(38)
      stmt.bindNull(39)
      stmt.bindNull(40)
      stmt.bindNull(41)
    }
    // Mirrors the latestUpdateChapter group field for field, shifted by 12 indices; for example,
    // chapterTitle goes to 48 instead of 36.
    if (value.latestReadChapter != null) {
      val _tmpChapterId_1: String = value.latestReadChapter!!.chapterId
      stmt.bindString(42, _tmpChapterId_1)
      val _tmpBookId_1: String = value.latestReadChapter!!.bookId
      stmt.bindString(43, _tmpBookId_1)
      stmt.bindLong(44, value.latestReadChapter!!.chapterIndex.toLong())
      stmt.bindLong(45, value.latestReadChapter!!.chapterSort.toLong())
      stmt.bindLong(46, value.latestReadChapter!!.payCoin.toLong())
      stmt.bindLong(47, value.latestReadChapter!!.hasPayed.toLong())
      if (value.latestReadChapter!!.chapterTitle == null) {
        stmt.bindNull(48)
      } else {
        stmt.bindString(48, value.latestReadChapter!!.chapterTitle)
      }
      stmt.bindLong(49, value.latestReadChapter!!.createdTime)
      stmt.bindLong(50, value.latestReadChapter!!.chapterWordNum.toLong())
      stmt.bindLong(51, value.latestReadChapter!!.chapterStatus.toLong())
      stmt.bindLong(52, value.latestReadChapter!!.updatedTime)
      stmt.bindLong(53, value.latestReadChapter!!.version.toLong())
    } else {
      // Explicit NULLs for columns 42 to 53, needed for the same reason as in the
      // latestUpdateChapter group.
      stmt.bindNull(42)
      stmt.bindNull(43)
      stmt.bindNull(44)
      stmt.bindNull(45)
      stmt.bindNull(46)
      stmt.bindNull(47)
      stmt.bindNull(48)
      stmt.bindNull(49)
      stmt.bindNull(50)
      stmt.bindNull(51)
      stmt.bindNull(52)
      stmt.bindNull(53)
    }
  }
}
