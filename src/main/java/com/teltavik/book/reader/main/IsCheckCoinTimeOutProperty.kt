/*
 * Property reference to BookReaderState.isCheckCoinTimeOut, the coin check's time-out flag.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * For an is-prefixed Boolean the JVM getter keeps the property name, hence isCheckCoinTimeOut()Z.
 */
internal object IsCheckCoinTimeOutProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "isCheckCoinTimeOut",
    "isCheckCoinTimeOut()Z",
    0
) {
    /**
     * Reads the isCheckCoinTimeOut flag; a non-state receiver fails the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).isCheckCoinTimeOut
}
