/*
 * Holds shared story helpers: the login service, two placeholder chapters, a story comparison and
 * a score formatter. Each placeholder puts its id in chapterText as well as in chapterId and
 * bookId. isSameStory checks counters, status and the latest chapters field by field. It uses safe
 * calls, so two stories that both lack a latest chapter still match on those terms.
 */
package app.book.api

import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.ChapterText
import java.util.Locale

/**
 * JvmField exposes loginService, noneChapter and invalidChapter to Java as static fields, and the
 * const ids are compile-time constants.
 */
object StoryHelper {

/**
 * Looked up once through ARouter when StoryHelper is first initialised.
 */
@JvmField
val loginService: LoginService =
    ARouter.getInstance().navigation(LoginService::class.java)

/** 空章节ID */
const val noneId: Int = -1

/** 无效章节ID */
const val invalidId: Int = -2

/**
 * Placeholder chapter whose chapter ID and book ID are both "-1".
 */
@JvmField
val noneChapter: ChapterText = ChapterText(
    chapterId = noneId.toString(),
    chapterTitle = "",
    // The cover page: the paginator lays this out as the page's single line, which the loader reads as COVER.
    chapterText = noneId.toString(),
    bookId = noneId.toString()
)

/**
 * Placeholder chapter whose chapter ID and book ID are both "-2", distinct from noneChapter.
 */
@JvmField
val invalidChapter: ChapterText = ChapterText(
    chapterId = invalidId.toString(),
    chapterTitle = "",
    // The trailer page after the last chapter, read as TRAILER the same way.
    chapterText = invalidId.toString(),
    bookId = invalidId.toString()
)

/**
 * Chapters are compared by ID and index only, so other chapter fields may differ and still match.
 */
fun isSameStory(story: TelraLio, other: TelraLio): Boolean = with(story) {
    // 逐项比较书籍的属性是否相同
    this.bookId == other.bookId &&
        this.isCollect == other.isCollect &&
        this.createdTime == other.createdTime &&
        this.likeCount == other.likeCount &&
        this.likeStatus == other.likeStatus &&
        this.totalWordCount == other.totalWordCount &&
        this.viewCount == other.viewCount &&
        this.latestUpdateChapter?.chapterId == other.latestUpdateChapter?.chapterId &&
        this.latestReadChapter?.chapterId == other.latestReadChapter?.chapterId &&
        this.latestReadChapterPage == other.latestReadChapterPage &&
        this.commentCount == other.commentCount &&
        this.type == other.type &&
        this.ratingCount == other.ratingCount &&
        this.shareCount == other.shareCount &&
        this.author == other.author &&
        this.latestReadChapter?.chapterIndex == other.latestReadChapter?.chapterIndex &&
        this.totalChapterCount == other.totalChapterCount
}

/**
 * Divides by ten with one decimal, e.g. 87 gives "8.7"; Locale.US always uses a dot separator.
 */
fun formatScore(score: Float): String {
    // Dividing by 10.0 promotes the value to Double before rounding to one place: 5 gives "0.5",
    // 100 gives "10.0" and 0 gives "0.0".
    return String.format(Locale.US, "%.1f", score / 10.0)
}
}
