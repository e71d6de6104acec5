/*
 * Returns a copied BookReaderState with index stored as prevOpenChapterIndex.
 */
package com.teltavik.book.reader.main

class ReaderIndexUpdateLambda(val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return (p1 as BookReaderState).copy(
            prevOpenChapterIndex = index,
        )
    }
}
