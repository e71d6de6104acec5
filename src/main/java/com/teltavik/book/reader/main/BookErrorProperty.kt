/*
 * Property reference to the boolean bookError of BookReaderState; Z is the JVM descriptor for
 * boolean, and get returns the value boxed.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object BookErrorProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "bookError",
    "getBookError()Z",
    0
) {
    /**
     * Reads the bookError flag; other receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).bookError
}
