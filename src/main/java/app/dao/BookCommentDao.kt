/*
 * An empty Room DAO interface and its implementation, constructed from a RoomDatabase.
 */
package app.dao

import androidx.room.RoomDatabase

/**
 * DAO of the BookComment table; no queries are declared on it yet.
 */
interface BookCommentDao

class BookCommentDaoImpl(
    database: RoomDatabase,
) : BookCommentDao
