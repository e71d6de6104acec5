package app.dao

import com.teltavik.book.story.export.data.DownloadBook

interface DownloadBookDao {

    fun deleteById(id: String)

    fun getById(id: String): DownloadBook?

    fun save(downloadBook: DownloadBook)

    /**
     * The caller passes the status value to query by. The pending, running and finished variants
     * all take it as an argument.
     */
    fun getPendingBooks(status: Int): ArrayList<DownloadBook>

    fun getRunningBooks(status: Int): ArrayList<DownloadBook>


    fun getFinishedBooks(status: Int): ArrayList<DownloadBook>

    fun updateStatus(status: Int, id: String)

    fun updateStatusDetail(status: Int, id: String, detail: String)

    fun getAllBooks(): ArrayList<DownloadBook>

    fun updateProgress(downloaded: Long, id: String, total: Long, status: Int)

}
