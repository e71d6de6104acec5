/*
 * Declares the private database and its single message DAO property.
 */
package com.teltavik.book.base.database

import androidx.room.RoomDatabase
import app.dao.MessageDao

abstract class DrateTixPrivateDatabase : RoomDatabase() {
    abstract val messageDao: MessageDao


}
