package app.dao

import androidx.room.EntityInsertionAdapter
import com.teltavik.book.base.database.DrateTixPublicDatabase_Impl
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.evdetro.framework.core.utils.JsonUtils
import e1.f_2

/**
 * Binds a TelraLio to a 53-column INSERT OR REPLACE, so inserting an existing bookId replaces the
 * whole row.
 */
public class `TelraLioInsertionAdapter`(
  public val owner: TelraLioDaoImpl,
  database: DrateTixPublicDatabase_Impl,
) : EntityInsertionAdapter<TelraLio>(database) {
  /**
   * Placeholder order must match the bind indices in d; adding a column means updating this list,
   * the count of ?, and every index after it.
   */
  public override fun b(): String =
      "INSERT OR REPLACE INTO `TelraLio` (`bookId`,`name`,`imageUrl`,`keywords`,`author`,`intro`,`language`,`type`,`layout`,`viewCount`,`shareCount`,`commentCount`,`popularCount`,`likeCount`,`likeStatus`,`ratingCount`,`hasUpdate`,`totalChapterCount`,`totalWordCount`,`publishTime`,`createdTime`,`updatedTime`,`bookStatus`,`recId`,`latestChapterVersion`,`latestReadChapterPage`,`categoryId`,`categoryName`,`imgUrl`,`latestchapterId`,`latestbookId`,`latestchapterIndex`,`latestchapterSort`,`latestpayCoin`,`latesthasPayed`,`latestchapterTitle`,`latestcreatedTime`,`latestchapterWordNum`,`latestchapterStatus`,`latestupdatedTime`,`latestversion`,`latest_readchapterId`,`latest_readbookId`,`latest_readchapterIndex`,`latest_readchapterSort`,`latest_readpayCoin`,`latest_readhasPayed`,`latest_readchapterTitle`,`latest_readcreatedTime`,`latest_readchapterWordNum`,`latest_readchapterStatus`,`latest_readupdatedTime`,`latest_readversion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Nullable embedded objects map onto fixed index ranges: category on 27 to 29, latest update
   * chapter on 30 to 41, latest read chapter on 42 to 53. When an object is null, every slot in
   * its range is bound NULL so values from the previous row cannot remain.
   */
  override fun d(stmt: f_2, value: TelraLio) {
    stmt.q(1, value.bookId)
    stmt.q(2, value.name)
    if (value.imageUrl == null) {
      stmt.l0(3)
    } else {
      stmt.q(3, value.imageUrl)
    }
    // keywords are stored as a JSON string
    val keywords: List<BookTag>? = value.keywords
    // Null keywords are stored as SQL NULL, not as JSON text; an empty list is still serialised.
    val _tmp: String? = if (keywords != null) JsonUtils.getSerializer().toJson(keywords) else null
    if (_tmp == null) {
      stmt.l0(4)
    } else {
      stmt.q(4, _tmp)
    }
    stmt.q(5, value.author)
    stmt.q(6, value.intro)
    stmt.q(7, value.language)
    stmt.K(8, value.type.toLong())
    stmt.K(9, value.layout.toLong())
    stmt.K(10, value.viewCount.toLong())
    stmt.K(11, value.shareCount.toLong())
    stmt.K(12, value.commentCount.toLong())
    stmt.K(13, value.popularCount.toLong())
    stmt.K(14, value.likeCount.toLong())
    stmt.K(15, value.likeStatus.toLong())
    // ratingCount is widened to a double because the statement binds only 64-bit floats.
    stmt.B(16, value.ratingCount.toDouble())
    // Booleans are stored as integers: true is 1, false is 0.
    val _tmp_1: Int = if (value.hasUpdate) 1 else 0
    stmt.K(17, _tmp_1.toLong())
    stmt.K(18, value.totalChapterCount.toLong())
    stmt.K(19, value.totalWordCount.toLong())
    stmt.K(20, value.publishTime)
    stmt.K(21, value.createdTime)
    stmt.K(22, value.updatedTime)
    stmt.K(23, value.bookStatus.toLong())
    if (value.recId == null) {
      stmt.l0(24)
    } else {
      stmt.q(24, value.recId)
    }
    stmt.K(25, value.latestChapterVersion.toLong())
    if (value.latestReadChapterPage == null) {
      stmt.l0(26)
    } else {
      // Non-null is asserted here because the property is read again after the null check.
      stmt.K(26, value.latestReadChapterPage!!.toLong())
    }
    if (value.category != null) {
      val _tmpCategoryId: String = value.category!!.categoryId
      stmt.q(27, _tmpCategoryId)
      val _tmpCategoryName: String = value.category!!.categoryName
      stmt.q(28, _tmpCategoryName)
      val _tmpImgUrl: String = value.category!!.imgUrl
      stmt.q(29, _tmpImgUrl)
    } else {
      stmt.l0(27)
      stmt.l0(28)
      stmt.l0(29)
    }
    if (value.latestUpdateChapter != null) {
      val _tmpChapterId: String = value.latestUpdateChapter!!.chapterId
      stmt.q(30, _tmpChapterId)
      val _tmpBookId: String = value.latestUpdateChapter!!.bookId
      stmt.q(31, _tmpBookId)
      stmt.K(32, value.latestUpdateChapter!!.chapterIndex.toLong())
      stmt.K(33, value.latestUpdateChapter!!.chapterSort.toLong())
      stmt.K(34, value.latestUpdateChapter!!.payCoin.toLong())
      // hasPayed is already numeric and is widened to a long, not converted from a boolean.
      stmt.K(35, value.latestUpdateChapter!!.hasPayed.toLong())
      if (value.latestUpdateChapter!!.chapterTitle == null) {
        stmt.l0(36)
      } else {
        stmt.q(36, value.latestUpdateChapter!!.chapterTitle)
      }
      stmt.K(37, value.latestUpdateChapter!!.createdTime)
      stmt.K(38, value.latestUpdateChapter!!.chapterWordNum.toLong())
      stmt.K(39, value.latestUpdateChapter!!.chapterStatus.toLong())
      stmt.K(40, value.latestUpdateChapter!!.updatedTime)
      stmt.K(41, value.latestUpdateChapter!!.version.toLong())
    } else {
      stmt.l0(30)
      stmt.l0(31)
      stmt.l0(32)
      stmt.l0(33)
      stmt.l0(34)
      stmt.l0(35)
      stmt.l0(36)
      stmt.l0(37)
      stmt.l0(38)
      stmt.l0(39)
      stmt.l0(40)
      stmt.l0(41)
    }
    if (value.latestReadChapter != null) {
      val _tmpChapterId_1: String = value.latestReadChapter!!.chapterId
      stmt.q(42, _tmpChapterId_1)
      val _tmpBookId_1: String = value.latestReadChapter!!.bookId
      stmt.q(43, _tmpBookId_1)
      stmt.K(44, value.latestReadChapter!!.chapterIndex.toLong())
      stmt.K(45, value.latestReadChapter!!.chapterSort.toLong())
      stmt.K(46, value.latestReadChapter!!.payCoin.toLong())
      stmt.K(47, value.latestReadChapter!!.hasPayed.toLong())
      if (value.latestReadChapter!!.chapterTitle == null) {
        stmt.l0(48)
      } else {
        stmt.q(48, value.latestReadChapter!!.chapterTitle)
      }
      stmt.K(49, value.latestReadChapter!!.createdTime)
      stmt.K(50, value.latestReadChapter!!.chapterWordNum.toLong())
      stmt.K(51, value.latestReadChapter!!.chapterStatus.toLong())
      stmt.K(52, value.latestReadChapter!!.updatedTime)
      stmt.K(53, value.latestReadChapter!!.version.toLong())
    } else {
      stmt.l0(42)
      stmt.l0(43)
      stmt.l0(44)
      stmt.l0(45)
      stmt.l0(46)
      stmt.l0(47)
      stmt.l0(48)
      stmt.l0(49)
      stmt.l0(50)
      stmt.l0(51)
      stmt.l0(52)
      stmt.l0(53)
    }
  }
}
