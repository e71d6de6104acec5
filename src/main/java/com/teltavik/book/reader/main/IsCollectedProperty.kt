/*
 * Property reference to BookReaderState.isCollected, which the one-argument copy sets from
 * isOnShelf.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The getter keeps the is-prefixed name: isCollected()Z.
 */
internal object IsCollectedProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "isCollected",
    "isCollected()Z",
    0
) {
    /**
     * Reads the isCollected flag; other receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).isCollected
}
