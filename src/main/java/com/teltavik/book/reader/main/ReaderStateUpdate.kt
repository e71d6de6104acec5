/*
 * State reducer where kind picks the target: 0 sets a BookReaderState's catalog chapters, any
 * other value sets a RecommendState's native ad.
 */
package com.teltavik.book.reader.main

import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.main.home.recommend.RecommendState

internal class ReaderStateUpdate(
    private val items: List<Any>,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        return when (kind) {
            0 -> (state as BookReaderState).copy(bookCatalogChapters = items as List<Chapter>)
            else -> (state as RecommendState).copy(nativeAd = items.first() as NativeAd)
        }
    }
}
