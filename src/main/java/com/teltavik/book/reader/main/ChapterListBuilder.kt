package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.Chapter

/**
 * Output size is always input size plus two: a list of 3 chapters gives 5 entries, and an empty
 * list gives just the two placeholders.
 */
fun buildChapterList(bookReaderChapters: List<Chapter>): ArrayList<Chapter> {
    val chapterList = arrayListOf<Chapter>()
    // Placeholder chapters with ids "-1" and "-2" wrap the real chapters.
    chapterList.add(element = Chapter(cid = "-1", chapter = ""))
    chapterList.addAll(elements = bookReaderChapters)
    chapterList.add(element = Chapter(cid = "-2", chapter = ""))
    return chapterList
}
