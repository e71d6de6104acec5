/*
 * Property reference to BookReaderState.isCoinChanged, the flag set when the balance changed.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * An is-prefixed Boolean, so the getter descriptor is isCoinChanged()Z.
 */
internal object IsCoinChangedProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "isCoinChanged",
    "isCoinChanged()Z",
    0
) {
    /**
     * Reads the isCoinChanged flag; other receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).isCoinChanged
}
