/*
 * Declares the public database as eleven abstract DAO accessors covering books, comments,
 * notifications, collections, history, downloads, push messages, country languages, search and
 * chapters; callers obtain DAOs only through these methods.
 */
package com.teltavik.book.base.database

import androidx.room.RoomDatabase
import app.dao.BookCommentDao
import app.dao.BookNotifyDao
import app.dao.TelraLioCollectDao
import app.dao.TelraLioDao
import app.dao.TelraLioHistoryDao
import app.dao.ChapterDao
import app.dao.ChapterTextDao
import app.dao.CountryLangDao
import app.dao.DownloadBookDao
import app.dao.PushMessageDao
import app.dao.SearchDao

/**
 * Room builds DrateTixPublicDatabase_Impl, which creates each DAO on first request.
 */
abstract class DrateTixPublicDatabase : RoomDatabase() {
    /**
     * Each accessor is abstract, so the concrete subclass alone decides how instances are built
     * and reused.
     */
    abstract fun telraLioDao(): TelraLioDao
    abstract fun bookCommentDao(): BookCommentDao
    abstract fun bookNotifyDao(): BookNotifyDao
    abstract fun telraLioCollectDao(): TelraLioCollectDao
    abstract fun telraLioHistoryDao(): TelraLioHistoryDao
    abstract fun downloadBookDao(): DownloadBookDao
    abstract fun pushMessageDao(): PushMessageDao
    abstract fun countryLangDao(): CountryLangDao
    abstract fun searchDao(): SearchDao
    abstract fun chapterDao(): ChapterDao
    abstract fun chapterTextDao(): ChapterTextDao
}
