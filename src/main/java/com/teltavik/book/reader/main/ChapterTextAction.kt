package com.teltavik.book.reader.main

/**
 * The chapter text reducer under the name its callers use; modes 0 and 1 store the next chapter
 * text, any other mode the previous one.
 */
typealias ChapterTextAction = ChapterTextLoaded
