/*
 * Declares batch insert and update, a single save, and per-book reads of the latest chapter and of
 * all chapters.
 */
package app.dao

import com.teltavik.book.story.export.data.Chapter

interface ChapterDao {

    fun insertChapters(chapters: List<Chapter>)

    fun updateChapters(chapters: List<Chapter>)


    fun getLatestChapter(bookId: String): Chapter?

    fun getChapters(bookId: String): ArrayList<Chapter>


    fun saveChapter(chapter: Chapter)
}
