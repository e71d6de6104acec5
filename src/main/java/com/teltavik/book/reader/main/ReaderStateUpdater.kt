/*
 * Multipurpose updater keyed by kind, whose two values are cast to whatever that kind expects.
 * Kind 0 fills a BookReaderState, 1 fills a BookDetailState, and any other kind forwards an item
 * click.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.reader.dialog.ReportContentAdapter as ItemClickAdapter
import com.teltavik.book.story.detail.BookDetailState
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.reader.dialog.ReportContentData as ListItem

class ReaderStateUpdater(
    private val kind : Int,
    private val value1 : Any?,
    private val value2 : Any?,
) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        if (kind == 0) {
            val state = arg as BookReaderState
            // Both values may be null; they replace the chapter list and open chapter text as
            // given.
            val bookRead = value1 as ArrayList<Chapter>?
            val run = value2 as ChapterText?



            return state.copy(
                bookReaderChapters = bookRead,
                openChapterText = run,
            )
        } else {
            if(kind == 1){
                // The cast smart-casts value1 to TelraLio for the copy below, which stamps recId
                // into the book.
                value1 as TelraLio
                val recId = value2 as String
                return (arg as BookDetailState).copy(
                    detailInfo = value1.copy(recId = recId),
                )
            }
            (value1 as ItemClickAdapter).onItemClick.onItemClick(value2 as ListItem)
            return Unit
        }
    }
}
