/*
 * Property reference to BookReaderState.isInitChapters, kept private to this file.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to the Boolean isInitChapters; the getter signature "isInitChapters()Z" has
 * to match that property.
 */
private object IsInitChaptersProperty :
    PropertyReference1Impl(BookReaderState::class.java, "isInitChapters", "isInitChapters()Z", 0) {
    /**
     * Casts the receiver, so only BookReaderState instances can be read.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).isInitChapters
}
