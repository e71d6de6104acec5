/*
 * Declares history storage: insert or update TelraLioHistory entries, then read TelraLio results
 * by page or by id.
 */
package app.dao

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.TelraLioHistory

interface TelraLioHistoryDao {
    fun insert(entity: TelraLioHistory)
    fun update(entity: TelraLioHistory)
    fun getHistory(page: Int): ArrayList<TelraLio>
    fun findById(id: String): TelraLio?
}
