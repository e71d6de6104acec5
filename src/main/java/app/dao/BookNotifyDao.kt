/*
 * An empty Room DAO interface with an implementation constructed from a RoomDatabase.
 */
package app.dao

import androidx.room.RoomDatabase

/**
 * DAO of the BookNotifyItem table; no queries are declared on it yet.
 */
interface BookNotifyDao

class BookNotifyDaoImpl(
    database: RoomDatabase,
) : BookNotifyDao
