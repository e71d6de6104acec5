package app.dao

import com.teltavik.book.story.export.data.DownloadBook

interface DownloadBookDao {

    fun insertBook(book: DownloadBook)

    fun deleteBook(bookId: String)

    /**
     * Pages of 10 rows from the given row offset; a book is finished when offset equals total - 1.
     */
    fun getUnfinishedBooks(offset: Int): ArrayList<DownloadBook>

    fun getFinishedBooks(offset: Int): ArrayList<DownloadBook>

    fun getRecentUnfinishedBooks(limit: Int): ArrayList<DownloadBook>

    fun updateOffset(offset: Int, bookId: String)

    fun updateProgress(offset: Long, bookId: String, total: Long, status: Int)

    fun updateLocalUri(offset: Int, bookId: String, localUri: String)

    /**
     * Null when no row has this bookId.
     */
    fun getBook(bookId: String): DownloadBook?

    fun getLatestFinishedBooks(): ArrayList<DownloadBook>

    fun update(book: DownloadBook)

    fun updateStatus(status: Int, bookId: String)

    fun updateEnd(status: Int, bookId: String, localUri: String)
}
