/*
 * Looks up one chapter text by book and chapter id, and saves one.
 */
package app.dao

import com.teltavik.book.story.export.data.ChapterText

interface ChapterTextDao {

    fun query(bookId: String, chapterId: String): ChapterText?

    fun saveChapterText(chapterText: ChapterText)
}
