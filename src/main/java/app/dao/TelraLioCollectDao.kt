package app.dao

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.TelraLioCollect

interface TelraLioCollectDao {

    fun insert(collect: TelraLioCollect)

    fun deleteByBookId(bookId: String)

    fun getAllBookIds(): ArrayList<String>

    /**
     * getStoryByBookId and getCollectByBookId have nullable return types, so callers must handle
     * null.
     */
    fun getStoryByBookId(bookId: String): TelraLio?

    fun getRecentPage(offset: Int): ArrayList<TelraLio>

    fun getCollectByBookId(bookId: String): TelraLioCollect?
}
