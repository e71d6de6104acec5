/*
 * Declares search-history operations: list reads, insert, replace and clearing every entry.
 */
package app.dao

import app.book.api.HistoryItem

interface SearchDao {
    fun getAll(): ArrayList<HistoryItem>
    fun insert(entity: HistoryItem)
    fun replace(entity: HistoryItem)
    fun getLatest(): ArrayList<HistoryItem>
    fun deleteAll()
}
