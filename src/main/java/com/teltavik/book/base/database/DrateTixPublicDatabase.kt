package com.teltavik.book.base.database

import androidx.room.RoomDatabase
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
 * Each property's DAO type, not its property name, decides which tables it reaches.
 */
abstract class DrateTixPublicDatabase : RoomDatabase() {
    abstract val shelfDao: SearchDao
    abstract val chapterDao: TelraLioDao
    abstract val bookDao: ChapterTextDao
    abstract val readHistoryDao: PushMessageDao
    abstract val accountDao: ChapterDao
    abstract val searchDao: CountryLangDao
    abstract val noticeDao: TelraLioHistoryDao
    abstract val commentDao: TelraLioCollectDao
    abstract val downloadDao: DownloadBookDao
}
