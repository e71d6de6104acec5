/*
 * Property reference to BookReaderState.checkCoinError, one of the coin check's flags.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The name and descriptor match the Boolean getter getCheckCoinError.
 */
internal object CheckCoinErrorProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "checkCoinError",
    "getCheckCoinError()Z",
    0
) {
    /**
     * Reads the checkCoinError flag; other receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).checkCoinError
}
