/*
 * Property reference to BookReaderState.openChapterTextNeedPay, the chapter waiting for payment.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The descriptor's L…; form marks an object type, here Chapter.
 */
internal object OpenChapterTextNeedPayProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "openChapterTextNeedPay",
    "getOpenChapterTextNeedPay()Lcom/teltavik/book/story/export/data/Chapter;",
    0
) {
    /**
     * Reads openChapterTextNeedPay, typed as a Chapter rather than a flag.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).openChapterTextNeedPay
}
