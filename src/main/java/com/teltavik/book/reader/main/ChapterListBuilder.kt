package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.Chapter

/**
 * Output size is always input size plus two: a list of 3 chapters gives 5 entries, and an empty
 * list gives just the two placeholders.
 */
fun buildChapterList(bookReaderChapters: List<Chapter>): ArrayList<Chapter> {
    val chapterList = arrayListOf<Chapter>()
    // Placeholder chapters with ids "-1" and "-2" wrap the real chapters.
    chapterList.add(element = Chapter(chapterId = "-1", bookId = ""))
    chapterList.addAll(elements = bookReaderChapters)
    chapterList.add(element = Chapter(chapterId = "-2", bookId = ""))
    return chapterList
}

/**
 * The same wrapped list for callers that hold chapters which may be null.
 */
object ChapterListUtils {
    /** [buildChapterList] under the chapter selector's name. */
    fun arrange(chapters: List<Chapter?>): ArrayList<Chapter?> = buildChapterList(chapters)

    fun buildChapterList(chapters: List<Chapter?>): ArrayList<Chapter?> {
        // Null entries keep their places, so indexes still match the source list shifted by one.
        val chapterList = arrayListOf<Chapter?>(Chapter(chapterId = "-1", bookId = ""))
        chapterList.addAll(chapters)
        chapterList.add(Chapter(chapterId = "-2", bookId = ""))
        return chapterList
    }
}
