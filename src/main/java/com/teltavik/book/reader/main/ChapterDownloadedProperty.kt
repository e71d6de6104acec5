/*
 * Property reference to BookReaderState.chapterDownloaded, for code that takes a KProperty1 rather
 * than a lambda.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The getter name and descriptor, with Z for Boolean, must match the state's property.
 */
internal object ChapterDownloadedProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "chapterDownloaded",
    "getChapterDownloaded()Z",
    0
) {
    /**
     * Reads the chapterDownloaded flag; a non-state receiver fails the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).chapterDownloaded
}
