package app.dao

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.TelraLioCollect

interface TelraLioCollectDao {

    fun deleteById(id: String)

    /**
     * getTelraLio and getTelraLioCollect have nullable return types, so callers must handle
     * null.
     */
    fun getTelraLio(id: String): TelraLio?

    fun getBookStoriesByStatus(status: Int): ArrayList<TelraLio>

    fun saveTelraLioCollect(telraLioCollect: TelraLioCollect)

    fun getTelraLioCollect(id: String): TelraLioCollect?

    fun getAllTelraLioCollects(): ArrayList<TelraLioCollect>
}
