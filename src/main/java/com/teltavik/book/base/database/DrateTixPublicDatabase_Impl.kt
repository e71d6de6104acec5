/*
 * Implements the app's Room database at schema version 1. It defines twelve tables, checks their
 * shape after creation or migration, connects them to Room's invalidation tracking, and hands out
 * one lazily built DAO object per accessor. Room calls createOpenHelper once to obtain the SQLite
 * helper, and that helper's delegate creates, drops, validates and opens the file. The DAO
 * accessors and clearAllTables work through that helper. The table list appears in five places:
 * the create statements, the drop statements, the invalidation tracker, clearAllTables and the
 * column maps in onValidateSchema. A change to any table must be made in all five together.
 */
package com.teltavik.book.base.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.dao.BookCommentDao
import app.dao.BookCommentDaoImpl
import app.dao.BookNotifyDao
import app.dao.BookNotifyDaoImpl
import app.dao.TelraLioCollectDao
import app.dao.TelraLioCollectDaoImpl
import app.dao.TelraLioDao
import app.dao.TelraLioDaoImpl
import app.dao.TelraLioHistoryDao
import app.dao.TelraLioHistoryDaoImpl
import app.dao.ChapterDao
import app.dao.ChapterDaoImpl
import app.dao.ChapterTextDao
import app.dao.ChapterTextDaoImpl
import app.dao.CountryLangDao
import app.dao.CountryLangDaoImpl
import app.dao.DownloadBookDao
import app.dao.DownloadBookDaoImpl
import app.dao.PushMessageDao
import app.dao.PushMessageDaoImpl
import app.dao.ReadInfoDao
import app.dao.SearchDao
import app.dao.SearchDaoImpl

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Extends DrateTixPublicDatabase and overrides its DAO accessors; the DAO objects cached in the
 * fields below belong to this one database instance and are built with it as their argument.
 */
class DrateTixPublicDatabase_Impl : DrateTixPublicDatabase() {
    @Volatile
    @JvmField
    var telraLioDaoImpl: TelraLioDaoImpl? = null

    /**
     * Cache for bookCommentDao(); each field below follows the same null-until-first-call rule and
     * is filled only by the accessor of the matching name.
     */
    @Volatile
    @JvmField
    var bookCommentDaoImpl: BookCommentDaoImpl? = null

    @Volatile
    @JvmField
    var bookNotifyDaoImpl: BookNotifyDaoImpl? = null

    @Volatile
    @JvmField
    var downloadBookDaoImpl: DownloadBookDaoImpl? = null

    @Volatile
    @JvmField
    var telraLioCollectDaoImpl: TelraLioCollectDaoImpl? = null

    @Volatile
    @JvmField
    var telraLioHistoryDaoImpl: TelraLioHistoryDaoImpl? = null

    @Volatile
    @JvmField
    var pushMessageDaoImpl: PushMessageDaoImpl? = null

    @Volatile
    @JvmField
    var countryLangDaoImpl: CountryLangDaoImpl? = null

    @Volatile
    @JvmField
    var searchDaoImpl: SearchDaoImpl? = null

    @Volatile
    @JvmField
    var chapterDaoImpl: ChapterDaoImpl? = null

    @Volatile
    @JvmField
    var chapterTextDaoImpl: ChapterTextDaoImpl? = null

    override fun telraLioDao(): TelraLioDao {
        return telraLioDaoImpl ?: synchronized(this) {
            // also stores the new object before the lock is released, so every later call takes
            // the unlocked path above.
            telraLioDaoImpl ?: TelraLioDaoImpl(this).also { telraLioDaoImpl = it }
        }
    }

    /**
     * Lists all twelve tables so Room's invalidation tracker can notify observers when any of them
     * is written. The two empty maps mean no shadow tables and no views are tracked. A new table
     * must be added here or observers cannot register on it.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(
            this,
            HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "TelraLio",
            "Chapter",
            "ChapterText",
            "DownloadBook",
            "TelraLioCollect",
            "BookComment",
            "BookNotifyItem",
            "CountryLangEntity",
            "PushMessage",
            "SearchEntity",
            "ReadInfo",
            "TelraLioHistory",
        )
    }

    /**
     * Builds the SQLite open helper but does not open the file. RoomOpenHelper wraps the delegate
     * defined below, the configuration builder binds it to the context and file name, and the
     * configured factory creates the concrete helper. The delegate methods run later, when the
     * database is first opened for reading or writing.
     */
    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate's version 1 becomes the SQLite user version the helper compares with the
        // file on disk; a file at another version goes through Room's migration or destructive
        // path. Of the two strings after the delegate, the first is the identity hash and must
        // equal the value written into room_master_table in createAllTables. The second is a
        // legacy hash that RoomOpenHelper also accepts when it checks the stored value on open.
        val _openCallback =
            RoomOpenHelper(
                configuration,
                object : RoomOpenHelper.Delegate(1) {
                    // Runs when the database file is new, and after dropAllTables on the
                    // destructive path. IF NOT EXISTS keeps a rerun from failing on tables already
                    // present. Every column's name, type, NOT NULL flag and key here must match
                    // the TableInfo entries in onValidateSchema, or validation fails right after
                    // creation.
                    override fun createAllTables(db: SupportSQLiteDatabase) {
                        // TelraLio has 53 columns keyed by bookId. The latest-prefixed group and
                        // the latest_read-prefixed group each carry the same twelve column names
                        // as Chapter, chapterId through version. Every column in both groups is
                        // nullable here, so a book row can exist with either group entirely empty.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `TelraLio` (`bookId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `keywords` TEXT, `author` TEXT NOT NULL, `intro` TEXT NOT NULL, `language` TEXT NOT NULL, `type` INTEGER NOT NULL, `layout` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `shareCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `popularCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `likeStatus` INTEGER NOT NULL, `ratingCount` REAL NOT NULL, `hasUpdate` INTEGER NOT NULL, `totalChapterCount` INTEGER NOT NULL, `totalWordCount` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, `bookStatus` INTEGER NOT NULL, `recId` TEXT, `latestChapterVersion` INTEGER NOT NULL, `latestReadChapterPage` INTEGER, `categoryId` TEXT, `categoryName` TEXT, `imgUrl` TEXT, `latestchapterId` TEXT, `latestbookId` TEXT, `latestchapterIndex` INTEGER, `latestchapterSort` INTEGER, `latestpayCoin` INTEGER, `latesthasPayed` INTEGER, `latestchapterTitle` TEXT, `latestcreatedTime` INTEGER, `latestchapterWordNum` INTEGER, `latestchapterStatus` INTEGER, `latestupdatedTime` INTEGER, `latestversion` INTEGER, `latest_readchapterId` TEXT, `latest_readbookId` TEXT, `latest_readchapterIndex` INTEGER, `latest_readchapterSort` INTEGER, `latest_readpayCoin` INTEGER, `latest_readhasPayed` INTEGER, `latest_readchapterTitle` TEXT, `latest_readcreatedTime` INTEGER, `latest_readchapterWordNum` INTEGER, `latest_readchapterStatus` INTEGER, `latest_readupdatedTime` INTEGER, `latest_readversion` INTEGER, PRIMARY KEY(`bookId`))")
                        // Keyed by chapterId alone, so bookId can repeat across many rows;
                        // chapterTitle is the only nullable column.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`chapterId` TEXT NOT NULL, `bookId` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `chapterSort` INTEGER NOT NULL, `payCoin` INTEGER NOT NULL, `hasPayed` INTEGER NOT NULL, `chapterTitle` TEXT, `createdTime` INTEGER NOT NULL, `chapterWordNum` INTEGER NOT NULL, `chapterStatus` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`chapterId`))")
                        // Holds the chapter body in chapterText. Unlike Chapter it has no version
                        // column, and its chapterTitle is NOT NULL, so a chapter with a null title
                        // can be stored in Chapter but not here.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterText` (`chapterId` TEXT NOT NULL, `bookId` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `chapterSort` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `payCoin` INTEGER NOT NULL, `hasPayed` INTEGER NOT NULL, `chapterText` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `chapterWordNum` INTEGER NOT NULL, `chapterStatus` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`chapterId`))")
                        // One download row per bookId. Every column is NOT NULL, so url, localUri
                        // and the numeric status, total, offset and time values must all be
                        // present before a row can be written.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadBook` (`bookId` TEXT NOT NULL, `url` TEXT NOT NULL, `status` INTEGER NOT NULL, `total` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `localUri` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`bookId`))")
                        // One row per bookId holding only its collectionTime; a second row for the
                        // same book conflicts with the primary key.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `TelraLioCollect` (`bookId` TEXT NOT NULL, `collectionTime` INTEGER NOT NULL, PRIMARY KEY(`bookId`))")
                        // commentId is an INTEGER PRIMARY KEY, which SQLite treats as the rowid.
                        // The content, user text and REAL ratingScore are all NOT NULL.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `BookComment` (`commentId` INTEGER NOT NULL, `content` TEXT NOT NULL, `createTs` INTEGER NOT NULL, `ratingScore` REAL NOT NULL, `user` TEXT NOT NULL, PRIMARY KEY(`commentId`))")
                        // Keyed by bookId, so at most one notification row exists per book. Only
                        // img and msgRecId may be null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `BookNotifyItem` (`bookId` TEXT NOT NULL, `title` TEXT NOT NULL, `img` TEXT, `goto` TEXT NOT NULL, `extra` TEXT NOT NULL, `type` INTEGER NOT NULL, `isSound` INTEGER NOT NULL, `state` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `isVibrate` INTEGER NOT NULL, `isSilent` INTEGER NOT NULL, `msgId` INTEGER NOT NULL, `msgRecId` TEXT, `msgType` INTEGER NOT NULL, `msgTime` INTEGER NOT NULL, `msgLabel` TEXT NOT NULL, PRIMARY KEY(`bookId`))")
                        // The composite key allows one lang under several countries and one
                        // country under several langs, but each (lang, country) pair at most once.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `CountryLangEntity` (`lang` TEXT NOT NULL, `country` TEXT NOT NULL, `show` TEXT NOT NULL, `isChoose` INTEGER NOT NULL, PRIMARY KEY(`lang`, `country`))")
                        // pushId is the INTEGER key; the text fields describing the message body
                        // and routing are nullable, while the flags, messageChannel, resourceID,
                        // resourceType and pushTime are NOT NULL.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `PushMessage` (`pushId` INTEGER NOT NULL, `pushFrom` TEXT NOT NULL, `messageType` INTEGER NOT NULL, `pushRecId` TEXT, `pushRecType` TEXT, `pushTitle` TEXT, `pushContent` TEXT, `pushImageURL` TEXT, `deeplink` TEXT, `category` TEXT, `isGroup` INTEGER NOT NULL, `isSound` INTEGER NOT NULL, `isVibrate` INTEGER NOT NULL, `isSilent` INTEGER NOT NULL, `isForeground` INTEGER NOT NULL, `messageChannel` TEXT NOT NULL, `resourceID` TEXT NOT NULL, `resourceType` INTEGER NOT NULL, `pushTime` INTEGER NOT NULL, PRIMARY KEY(`pushId`))")
                        // Beyond the pushId key, the unique index allows at most one PushMessage
                        // per (resourceID, resourceType) pair, and a second row with the same pair
                        // violates it. onValidateSchema expects the index under exactly this name,
                        // with this column order, and unique.
                        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PushMessage_resourceID_resourceType` ON `PushMessage` (`resourceID`, `resourceType`)")
                        // The search text itself is the key, so each distinct string can be stored
                        // once, and writing the same string again conflicts with the stored row.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchEntity` (`content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`content`))")
                        // Keyed by orderId, so one bookId can appear in many rows.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `ReadInfo` (`orderId` TEXT NOT NULL, `bookId` TEXT NOT NULL, `time` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")
                        // The latest_read columns repeat the layout used in TelraLio. A change to
                        // that chapter shape has to be made in both tables and in both validation
                        // blocks.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `TelraLioHistory` (`bookId` TEXT NOT NULL, `latestReadChapterPage` INTEGER, `collectionTime` INTEGER, `latest_readchapterId` TEXT, `latest_readbookId` TEXT, `latest_readchapterIndex` INTEGER, `latest_readchapterSort` INTEGER, `latest_readpayCoin` INTEGER, `latest_readhasPayed` INTEGER, `latest_readchapterTitle` TEXT, `latest_readcreatedTime` INTEGER, `latest_readchapterWordNum` INTEGER, `latest_readchapterStatus` INTEGER, `latest_readupdatedTime` INTEGER, `latest_readversion` INTEGER, PRIMARY KEY(`bookId`))")
                        // Room's bookkeeping table. It is left out of dropAllTables, the tracker
                        // and clearAllTables, so it survives every table drop and clear.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        // Keeps a single row under a fixed id, because INSERT OR REPLACE
                        // overwrites the earlier row. The stored string must stay identical to the
                        // first hash passed to RoomOpenHelper below, or the next open reports the
                        // schema as unverifiable.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f52c50eac84bc3f39888c4d16e4f4484')")
                    }

                    // Used on the destructive path. Room drops the tables here and then rebuilds
                    // them through createAllTables, so every stored row is lost. The drop order
                    // carries no constraint because no table declares a foreign key.
                    override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `TelraLio`")
                        db.execSQL("DROP TABLE IF EXISTS `Chapter`")
                        db.execSQL("DROP TABLE IF EXISTS `ChapterText`")
                        db.execSQL("DROP TABLE IF EXISTS `DownloadBook`")
                        db.execSQL("DROP TABLE IF EXISTS `TelraLioCollect`")
                        db.execSQL("DROP TABLE IF EXISTS `BookComment`")
                        db.execSQL("DROP TABLE IF EXISTS `BookNotifyItem`")
                        db.execSQL("DROP TABLE IF EXISTS `CountryLangEntity`")
                        db.execSQL("DROP TABLE IF EXISTS `PushMessage`")
                        db.execSQL("DROP TABLE IF EXISTS `SearchEntity`")
                        db.execSQL("DROP TABLE IF EXISTS `ReadInfo`")
                        db.execSQL("DROP TABLE IF EXISTS `TelraLioHistory`")
                        // mCallbacks holds the callbacks registered on the database builder and is
                        // null when none were added. Each callback learns of the drop only after
                        // every table is gone.
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onDestructiveMigration(db)
                            }
                        }
                    }

                    // Runs once the tables of a new file have been created; it only forwards to
                    // the registered callbacks, so any seeding they do writes into empty tables.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onCreate(db)
                            }
                        }
                    }

                    // Order matters here. mDatabase is set and the invalidation tracker is
                    // initialized on this connection before any callback runs. Writes made by a
                    // callback's onOpen therefore already happen with tracking in place.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onOpen(db)
                            }
                        }
                    }

                    // Runs before migration steps; DBUtil.dropFtsSyncTriggers removes the triggers
                    // Room uses to keep FTS tables in sync, so the migration statements run
                    // without them.
                    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        DBUtil.dropFtsSyncTriggers(db)
                    }

                    // Compares the table shapes Room expects with what the file actually contains,
                    // one table at a time. TableInfo.read asks SQLite for a table's columns,
                    // foreign keys and indices, and equals compares that result with the expected
                    // TableInfo. The first difference returns a failing result whose message names
                    // the entity class and prints both descriptions. Read that message when a
                    // migration leaves a table in the wrong shape.
                    public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        // The capacity 53 matches the column count below and is only a sizing
                        // hint. Each Column gives the name, declared type, not-null flag,
                        // primary-key position (0 when the column is not part of the key) and
                        // default value. The default is null throughout because no column declares
                        // a DEFAULT.
                        val _columnsTelraLio = HashMap<String, TableInfo.Column>(53)
                        // Position 1 marks bookId as the sole key column, matching PRIMARY
                        // KEY(`bookId`) in the create statement.
                        _columnsTelraLio.put("bookId", TableInfo.Column("bookId", "TEXT", true, 1, null, 1))
                        _columnsTelraLio.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                        _columnsTelraLio.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
                        _columnsTelraLio.put("keywords", TableInfo.Column("keywords", "TEXT", false, 0, null, 1))
                        _columnsTelraLio.put("author", TableInfo.Column("author", "TEXT", true, 0, null, 1))
                        _columnsTelraLio.put("intro", TableInfo.Column("intro", "TEXT", true, 0, null, 1))
                        _columnsTelraLio.put("language", TableInfo.Column("language", "TEXT", true, 0, null, 1))
                        _columnsTelraLio.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("layout", TableInfo.Column("layout", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("shareCount", TableInfo.Column("shareCount", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("commentCount", TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("popularCount", TableInfo.Column("popularCount", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("likeStatus", TableInfo.Column("likeStatus", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("ratingCount", TableInfo.Column("ratingCount", "REAL", true, 0, null, 1))
                        _columnsTelraLio.put("hasUpdate", TableInfo.Column("hasUpdate", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("totalChapterCount", TableInfo.Column("totalChapterCount", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("totalWordCount", TableInfo.Column("totalWordCount", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("publishTime", TableInfo.Column("publishTime", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("createdTime", TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("updatedTime", TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("bookStatus", TableInfo.Column("bookStatus", "INTEGER", true, 0, null, 1))
                        _columnsTelraLio.put("recId", TableInfo.Column("recId", "TEXT", false, 0, null, 1))
                        _columnsTelraLio.put("latestChapterVersion", TableInfo.Column("latestChapterVersion", "INTEGER", true, 0, null, 1))
                        // latestReadChapterPage is nullable here and in TelraLioHistory, while
                        // latestChapterVersion above is NOT NULL. Flipping either flag needs the
                        // create statement changed the same way.
                        _columnsTelraLio.put("latestReadChapterPage", TableInfo.Column("latestReadChapterPage", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, 1))
                        _columnsTelraLio.put("categoryName", TableInfo.Column("categoryName", "TEXT", false, 0, null, 1))
                        _columnsTelraLio.put("imgUrl", TableInfo.Column("imgUrl", "TEXT", false, 0, null, 1))
                        // The latest group begins here. Each false not-null flag must stay paired
                        // with a column that has no NOT NULL in the create statement.
                        _columnsTelraLio.put("latestchapterId", TableInfo.Column("latestchapterId", "TEXT", false, 0, null, 1))
                        _columnsTelraLio.put("latestbookId", TableInfo.Column("latestbookId", "TEXT", false, 0, null, 1))
                        _columnsTelraLio.put("latestchapterIndex", TableInfo.Column("latestchapterIndex", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latestchapterSort", TableInfo.Column("latestchapterSort", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latestpayCoin", TableInfo.Column("latestpayCoin", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latesthasPayed", TableInfo.Column("latesthasPayed", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latestchapterTitle", TableInfo.Column("latestchapterTitle", "TEXT", false, 0, null, 1))
                        _columnsTelraLio.put("latestcreatedTime", TableInfo.Column("latestcreatedTime", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latestchapterWordNum", TableInfo.Column("latestchapterWordNum", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latestchapterStatus", TableInfo.Column("latestchapterStatus", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latestupdatedTime", TableInfo.Column("latestupdatedTime", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latestversion", TableInfo.Column("latestversion", "INTEGER", false, 0, null, 1))
                        // The latest_read group begins here; the same twelve names recur in
                        // TelraLioHistory's map, so both maps change together.
                        _columnsTelraLio.put("latest_readchapterId", TableInfo.Column("latest_readchapterId", "TEXT", false, 0, null, 1))
                        _columnsTelraLio.put("latest_readbookId", TableInfo.Column("latest_readbookId", "TEXT", false, 0, null, 1))
                        _columnsTelraLio.put("latest_readchapterIndex", TableInfo.Column("latest_readchapterIndex", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latest_readchapterSort", TableInfo.Column("latest_readchapterSort", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latest_readpayCoin", TableInfo.Column("latest_readpayCoin", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latest_readhasPayed", TableInfo.Column("latest_readhasPayed", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latest_readchapterTitle", TableInfo.Column("latest_readchapterTitle", "TEXT", false, 0, null, 1))
                        _columnsTelraLio.put("latest_readcreatedTime", TableInfo.Column("latest_readcreatedTime", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latest_readchapterWordNum", TableInfo.Column("latest_readchapterWordNum", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latest_readchapterStatus", TableInfo.Column("latest_readchapterStatus", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latest_readupdatedTime", TableInfo.Column("latest_readupdatedTime", "INTEGER", false, 0, null, 1))
                        _columnsTelraLio.put("latest_readversion", TableInfo.Column("latest_readversion", "INTEGER", false, 0, null, 1))
                        // No foreign keys or indices are expected for TelraLio, so an index added
                        // to the real table by a migration makes the comparison fail.
                        val _foreignKeysTelraLio = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesTelraLio = HashSet<TableInfo.Index>(0)
                        val _infoTelraLio = TableInfo("TelraLio", _columnsTelraLio, _foreignKeysTelraLio, _indicesTelraLio)
                        // Reads the live table. A missing table comes back with no columns and
                        // then fails the comparison, instead of being skipped.
                        val _existingTelraLio = TableInfo.read(_db, "TelraLio")
                        if (!_infoTelraLio.equals(_existingTelraLio)) {
                            // Returning false ends validation here. Room raises the message as an
                            // error, and later tables are not checked until this one matches.
                            return RoomOpenHelper.ValidationResult(false, "TelraLio(com.teltavik.book.story.export.data.TelraLio).\n" + " Expected:\n" + _infoTelraLio + "\n" + " Found:\n" + _existingTelraLio)
                        }
                        // Chapter's 12 columns. chapterTitle is the one entry with not-null false,
                        // mirroring the create statement.
                        val _columnsChapter = HashMap<String, TableInfo.Column>(12)
                        _columnsChapter.put("chapterId", TableInfo.Column("chapterId", "TEXT", true, 1, null, 1))
                        _columnsChapter.put("bookId", TableInfo.Column("bookId", "TEXT", true, 0, null, 1))
                        _columnsChapter.put("chapterIndex", TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1))
                        _columnsChapter.put("chapterSort", TableInfo.Column("chapterSort", "INTEGER", true, 0, null, 1))
                        _columnsChapter.put("payCoin", TableInfo.Column("payCoin", "INTEGER", true, 0, null, 1))
                        _columnsChapter.put("hasPayed", TableInfo.Column("hasPayed", "INTEGER", true, 0, null, 1))
                        _columnsChapter.put("chapterTitle", TableInfo.Column("chapterTitle", "TEXT", false, 0, null, 1))
                        _columnsChapter.put("createdTime", TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1))
                        _columnsChapter.put("chapterWordNum", TableInfo.Column("chapterWordNum", "INTEGER", true, 0, null, 1))
                        _columnsChapter.put("chapterStatus", TableInfo.Column("chapterStatus", "INTEGER", true, 0, null, 1))
                        _columnsChapter.put("updatedTime", TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1))
                        _columnsChapter.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, 1))
                        val _foreignKeysChapter = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesChapter = HashSet<TableInfo.Index>(0)
                        val _infoChapter = TableInfo("Chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter)
                        val _existingChapter = TableInfo.read(_db, "Chapter")
                        if (!_infoChapter.equals(_existingChapter)) {
                            return RoomOpenHelper.ValidationResult(false, "Chapter(com.teltavik.book.story.export.data.Chapter).\n" + " Expected:\n" + _infoChapter + "\n" + " Found:\n" + _existingChapter)
                        }
                        // Both chapterTitle and chapterText are expected NOT NULL here, which is
                        // where this table differs from Chapter.
                        val _columnsChapterText = HashMap<String, TableInfo.Column>(12)
                        _columnsChapterText.put("chapterId", TableInfo.Column("chapterId", "TEXT", true, 1, null, 1))
                        _columnsChapterText.put("bookId", TableInfo.Column("bookId", "TEXT", true, 0, null, 1))
                        _columnsChapterText.put("chapterIndex", TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1))
                        _columnsChapterText.put("chapterSort", TableInfo.Column("chapterSort", "INTEGER", true, 0, null, 1))
                        _columnsChapterText.put("chapterTitle", TableInfo.Column("chapterTitle", "TEXT", true, 0, null, 1))
                        _columnsChapterText.put("payCoin", TableInfo.Column("payCoin", "INTEGER", true, 0, null, 1))
                        _columnsChapterText.put("hasPayed", TableInfo.Column("hasPayed", "INTEGER", true, 0, null, 1))
                        _columnsChapterText.put("chapterText", TableInfo.Column("chapterText", "TEXT", true, 0, null, 1))
                        _columnsChapterText.put("createdTime", TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1))
                        _columnsChapterText.put("chapterWordNum", TableInfo.Column("chapterWordNum", "INTEGER", true, 0, null, 1))
                        _columnsChapterText.put("chapterStatus", TableInfo.Column("chapterStatus", "INTEGER", true, 0, null, 1))
                        _columnsChapterText.put("updatedTime", TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1))
                        val _foreignKeysChapterText = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesChapterText = HashSet<TableInfo.Index>(0)
                        val _infoChapterText = TableInfo("ChapterText", _columnsChapterText, _foreignKeysChapterText, _indicesChapterText)
                        val _existingChapterText = TableInfo.read(_db, "ChapterText")
                        if (!_infoChapterText.equals(_existingChapterText)) {
                            return RoomOpenHelper.ValidationResult(false, "ChapterText(com.teltavik.book.story.export.data.ChapterText).\n" + " Expected:\n" + _infoChapterText + "\n" + " Found:\n" + _existingChapterText)
                        }
                        // All seven DownloadBook columns are expected NOT NULL, with bookId the
                        // only key column.
                        val _columnsDownloadBook = HashMap<String, TableInfo.Column>(7)
                        _columnsDownloadBook.put("bookId", TableInfo.Column("bookId", "TEXT", true, 1, null, 1))
                        _columnsDownloadBook.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
                        _columnsDownloadBook.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
                        _columnsDownloadBook.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, 1))
                        _columnsDownloadBook.put("offset", TableInfo.Column("offset", "INTEGER", true, 0, null, 1))
                        _columnsDownloadBook.put("localUri", TableInfo.Column("localUri", "TEXT", true, 0, null, 1))
                        _columnsDownloadBook.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                        val _foreignKeysDownloadBook = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesDownloadBook = HashSet<TableInfo.Index>(0)
                        val _infoDownloadBook = TableInfo("DownloadBook", _columnsDownloadBook, _foreignKeysDownloadBook, _indicesDownloadBook)
                        val _existingDownloadBook = TableInfo.read(_db, "DownloadBook")
                        if (!_infoDownloadBook.equals(_existingDownloadBook)) {
                            return RoomOpenHelper.ValidationResult(false, "DownloadBook(com.teltavik.book.story.export.data.DownloadBook).\n" + " Expected:\n" + _infoDownloadBook + "\n" + " Found:\n" + _existingDownloadBook)
                        }
                        // Only two columns: the bookId key and a NOT NULL collectionTime.
                        val _columnsTelraLioCollect = HashMap<String, TableInfo.Column>(2)
                        _columnsTelraLioCollect.put("bookId", TableInfo.Column("bookId", "TEXT", true, 1, null, 1))
                        _columnsTelraLioCollect.put("collectionTime", TableInfo.Column("collectionTime", "INTEGER", true, 0, null, 1))
                        val _foreignKeysTelraLioCollect = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesTelraLioCollect = HashSet<TableInfo.Index>(0)
                        val _infoTelraLioCollect = TableInfo("TelraLioCollect", _columnsTelraLioCollect, _foreignKeysTelraLioCollect, _indicesTelraLioCollect)
                        val _existingTelraLioCollect = TableInfo.read(_db, "TelraLioCollect")
                        if (!_infoTelraLioCollect.equals(_existingTelraLioCollect)) {
                            return RoomOpenHelper.ValidationResult(false, "TelraLioCollect(com.teltavik.book.story.export.data.TelraLioCollect).\n" + " Expected:\n" + _infoTelraLioCollect + "\n" + " Found:\n" + _existingTelraLioCollect)
                        }
                        // commentId is INTEGER at key position 1 and ratingScore is REAL. Columns
                        // are compared by type affinity, so a create statement whose type maps to
                        // another affinity shows up here as a mismatch.
                        val _columnsBookComment = HashMap<String, TableInfo.Column>(5)
                        _columnsBookComment.put("commentId", TableInfo.Column("commentId", "INTEGER", true, 1, null, 1))
                        _columnsBookComment.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
                        _columnsBookComment.put("createTs", TableInfo.Column("createTs", "INTEGER", true, 0, null, 1))
                        _columnsBookComment.put("ratingScore", TableInfo.Column("ratingScore", "REAL", true, 0, null, 1))
                        _columnsBookComment.put("user", TableInfo.Column("user", "TEXT", true, 0, null, 1))
                        val _foreignKeysBookComment = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesBookComment = HashSet<TableInfo.Index>(0)
                        val _infoBookComment = TableInfo("BookComment", _columnsBookComment, _foreignKeysBookComment, _indicesBookComment)
                        val _existingBookComment = TableInfo.read(_db, "BookComment")
                        if (!_infoBookComment.equals(_existingBookComment)) {
                            return RoomOpenHelper.ValidationResult(false, "BookComment(com.teltavik.book.story.export.data.BookComment).\n" + " Expected:\n" + _infoBookComment + "\n" + " Found:\n" + _existingBookComment)
                        }
                        // 16 columns; img and msgRecId are the only entries with not-null false.
                        val _columnsBookNotifyItem = HashMap<String, TableInfo.Column>(16)
                        _columnsBookNotifyItem.put("bookId", TableInfo.Column("bookId", "TEXT", true, 1, null, 1))
                        _columnsBookNotifyItem.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                        _columnsBookNotifyItem.put("img", TableInfo.Column("img", "TEXT", false, 0, null, 1))
                        _columnsBookNotifyItem.put("goto", TableInfo.Column("goto", "TEXT", true, 0, null, 1))
                        _columnsBookNotifyItem.put("extra", TableInfo.Column("extra", "TEXT", true, 0, null, 1))
                        _columnsBookNotifyItem.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                        _columnsBookNotifyItem.put("isSound", TableInfo.Column("isSound", "INTEGER", true, 0, null, 1))
                        _columnsBookNotifyItem.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, 1))
                        _columnsBookNotifyItem.put("createdTime", TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1))
                        _columnsBookNotifyItem.put("isVibrate", TableInfo.Column("isVibrate", "INTEGER", true, 0, null, 1))
                        _columnsBookNotifyItem.put("isSilent", TableInfo.Column("isSilent", "INTEGER", true, 0, null, 1))
                        _columnsBookNotifyItem.put("msgId", TableInfo.Column("msgId", "INTEGER", true, 0, null, 1))
                        _columnsBookNotifyItem.put("msgRecId", TableInfo.Column("msgRecId", "TEXT", false, 0, null, 1))
                        _columnsBookNotifyItem.put("msgType", TableInfo.Column("msgType", "INTEGER", true, 0, null, 1))
                        _columnsBookNotifyItem.put("msgTime", TableInfo.Column("msgTime", "INTEGER", true, 0, null, 1))
                        _columnsBookNotifyItem.put("msgLabel", TableInfo.Column("msgLabel", "TEXT", true, 0, null, 1))
                        val _foreignKeysBookNotifyItem = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesBookNotifyItem = HashSet<TableInfo.Index>(0)
                        val _infoBookNotifyItem = TableInfo("BookNotifyItem", _columnsBookNotifyItem, _foreignKeysBookNotifyItem, _indicesBookNotifyItem)
                        val _existingBookNotifyItem = TableInfo.read(_db, "BookNotifyItem")
                        if (!_infoBookNotifyItem.equals(_existingBookNotifyItem)) {
                            return RoomOpenHelper.ValidationResult(false, "BookNotifyItem(com.teltavik.book.story.export.data.BookNotifyItem).\n" + " Expected:\n" + _infoBookNotifyItem + "\n" + " Found:\n" + _existingBookNotifyItem)
                        }
                        // lang has key position 1 and country position 2, following the order in
                        // PRIMARY KEY(`lang`, `country`). Reordering the key in the create
                        // statement means changing these positions too.
                        val _columnsCountryLangEntity = HashMap<String, TableInfo.Column>(4)
                        _columnsCountryLangEntity.put("lang", TableInfo.Column("lang", "TEXT", true, 1, null, 1))
                        _columnsCountryLangEntity.put("country", TableInfo.Column("country", "TEXT", true, 2, null, 1))
                        _columnsCountryLangEntity.put("show", TableInfo.Column("show", "TEXT", true, 0, null, 1))
                        _columnsCountryLangEntity.put("isChoose", TableInfo.Column("isChoose", "INTEGER", true, 0, null, 1))
                        val _foreignKeysCountryLangEntity = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesCountryLangEntity = HashSet<TableInfo.Index>(0)
                        val _infoCountryLangEntity = TableInfo("CountryLangEntity", _columnsCountryLangEntity, _foreignKeysCountryLangEntity, _indicesCountryLangEntity)
                        val _existingCountryLangEntity = TableInfo.read(_db, "CountryLangEntity")
                        if (!_infoCountryLangEntity.equals(_existingCountryLangEntity)) {
                            return RoomOpenHelper.ValidationResult(false, "CountryLangEntity(com.teltavik.book.base.local.data.CountryLangEntity).\n" + " Expected:\n" + _infoCountryLangEntity + "\n" + " Found:\n" + _existingCountryLangEntity)
                        }
                        // 19 columns with pushId as the INTEGER key; the seven optional text
                        // fields are the only nullable entries.
                        val _columnsPushMessage = HashMap<String, TableInfo.Column>(19)
                        _columnsPushMessage.put("pushId", TableInfo.Column("pushId", "INTEGER", true, 1, null, 1))
                        _columnsPushMessage.put("pushFrom", TableInfo.Column("pushFrom", "TEXT", true, 0, null, 1))
                        _columnsPushMessage.put("messageType", TableInfo.Column("messageType", "INTEGER", true, 0, null, 1))
                        _columnsPushMessage.put("pushRecId", TableInfo.Column("pushRecId", "TEXT", false, 0, null, 1))
                        _columnsPushMessage.put("pushRecType", TableInfo.Column("pushRecType", "TEXT", false, 0, null, 1))
                        _columnsPushMessage.put("pushTitle", TableInfo.Column("pushTitle", "TEXT", false, 0, null, 1))
                        _columnsPushMessage.put("pushContent", TableInfo.Column("pushContent", "TEXT", false, 0, null, 1))
                        _columnsPushMessage.put("pushImageURL", TableInfo.Column("pushImageURL", "TEXT", false, 0, null, 1))
                        _columnsPushMessage.put("deeplink", TableInfo.Column("deeplink", "TEXT", false, 0, null, 1))
                        _columnsPushMessage.put("category", TableInfo.Column("category", "TEXT", false, 0, null, 1))
                        _columnsPushMessage.put("isGroup", TableInfo.Column("isGroup", "INTEGER", true, 0, null, 1))
                        _columnsPushMessage.put("isSound", TableInfo.Column("isSound", "INTEGER", true, 0, null, 1))
                        _columnsPushMessage.put("isVibrate", TableInfo.Column("isVibrate", "INTEGER", true, 0, null, 1))
                        _columnsPushMessage.put("isSilent", TableInfo.Column("isSilent", "INTEGER", true, 0, null, 1))
                        _columnsPushMessage.put("isForeground", TableInfo.Column("isForeground", "INTEGER", true, 0, null, 1))
                        _columnsPushMessage.put("messageChannel", TableInfo.Column("messageChannel", "TEXT", true, 0, null, 1))
                        _columnsPushMessage.put("resourceID", TableInfo.Column("resourceID", "TEXT", true, 0, null, 1))
                        _columnsPushMessage.put("resourceType", TableInfo.Column("resourceType", "INTEGER", true, 0, null, 1))
                        _columnsPushMessage.put("pushTime", TableInfo.Column("pushTime", "INTEGER", true, 0, null, 1))
                        val _foreignKeysPushMessage = HashSet<TableInfo.ForeignKey>(0)
                        // Capacity 1 for the single expected index. The entry marks it unique and
                        // lists resourceID then resourceType, both ASC, in the same sequence as
                        // the CREATE UNIQUE INDEX statement. Changing either side alone fails
                        // validation.
                        val _indicesPushMessage = HashSet<TableInfo.Index>(1)
                        _indicesPushMessage.add(TableInfo.Index("index_PushMessage_resourceID_resourceType", true, listOf("resourceID", "resourceType"), listOf("ASC", "ASC")))
                        val _infoPushMessage = TableInfo("PushMessage", _columnsPushMessage, _foreignKeysPushMessage, _indicesPushMessage)
                        val _existingPushMessage = TableInfo.read(_db, "PushMessage")
                        if (!_infoPushMessage.equals(_existingPushMessage)) {
                            return RoomOpenHelper.ValidationResult(false, "PushMessage(com.teltavik.book.base.push.data.PushMessage).\n" + " Expected:\n" + _infoPushMessage + "\n" + " Found:\n" + _existingPushMessage)
                        }
                        // Two columns; content is the text key and timestamp is NOT NULL.
                        val _columnsSearchEntity = HashMap<String, TableInfo.Column>(2)
                        _columnsSearchEntity.put("content", TableInfo.Column("content", "TEXT", true, 1, null, 1))
                        _columnsSearchEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                        val _foreignKeysSearchEntity = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesSearchEntity = HashSet<TableInfo.Index>(0)
                        val _infoSearchEntity = TableInfo("SearchEntity", _columnsSearchEntity, _foreignKeysSearchEntity, _indicesSearchEntity)
                        val _existingSearchEntity = TableInfo.read(_db, "SearchEntity")
                        if (!_infoSearchEntity.equals(_existingSearchEntity)) {
                            return RoomOpenHelper.ValidationResult(false, "SearchEntity(com.teltavik.book.story.export.data.SearchEntity).\n" + " Expected:\n" + _infoSearchEntity + "\n" + " Found:\n" + _existingSearchEntity)
                        }
                        // orderId is the only key column; bookId, time and timestamp are all NOT
                        // NULL.
                        val _columnsReadInfo = HashMap<String, TableInfo.Column>(4)
                        _columnsReadInfo.put("orderId", TableInfo.Column("orderId", "TEXT", true, 1, null, 1))
                        _columnsReadInfo.put("bookId", TableInfo.Column("bookId", "TEXT", true, 0, null, 1))
                        _columnsReadInfo.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                        _columnsReadInfo.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                        val _foreignKeysReadInfo = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesReadInfo = HashSet<TableInfo.Index>(0)
                        val _infoReadInfo = TableInfo("ReadInfo", _columnsReadInfo, _foreignKeysReadInfo, _indicesReadInfo)
                        val _existingReadInfo = TableInfo.read(_db, "ReadInfo")
                        if (!_infoReadInfo.equals(_existingReadInfo)) {
                            return RoomOpenHelper.ValidationResult(false, "ReadInfo(com.teltavik.book.story.export.data.ReadInfo).\n" + " Expected:\n" + _infoReadInfo + "\n" + " Found:\n" + _existingReadInfo)
                        }
                        // 15 columns: the bookId key, then latestReadChapterPage, collectionTime
                        // and the twelve latest_read columns, all nullable.
                        val _columnsTelraLioHistory = HashMap<String, TableInfo.Column>(15)
                        _columnsTelraLioHistory.put("bookId", TableInfo.Column("bookId", "TEXT", true, 1, null, 1))
                        _columnsTelraLioHistory.put("latestReadChapterPage", TableInfo.Column("latestReadChapterPage", "INTEGER", false, 0, null, 1))
                        _columnsTelraLioHistory.put("collectionTime", TableInfo.Column("collectionTime", "INTEGER", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readchapterId", TableInfo.Column("latest_readchapterId", "TEXT", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readbookId", TableInfo.Column("latest_readbookId", "TEXT", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readchapterIndex", TableInfo.Column("latest_readchapterIndex", "INTEGER", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readchapterSort", TableInfo.Column("latest_readchapterSort", "INTEGER", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readpayCoin", TableInfo.Column("latest_readpayCoin", "INTEGER", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readhasPayed", TableInfo.Column("latest_readhasPayed", "INTEGER", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readchapterTitle", TableInfo.Column("latest_readchapterTitle", "TEXT", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readcreatedTime", TableInfo.Column("latest_readcreatedTime", "INTEGER", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readchapterWordNum", TableInfo.Column("latest_readchapterWordNum", "INTEGER", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readchapterStatus", TableInfo.Column("latest_readchapterStatus", "INTEGER", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readupdatedTime", TableInfo.Column("latest_readupdatedTime", "INTEGER", false, 0, null, 1))
                        _columnsTelraLioHistory.put("latest_readversion", TableInfo.Column("latest_readversion", "INTEGER", false, 0, null, 1))
                        val _foreignKeysTelraLioHistory = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesTelraLioHistory = HashSet<TableInfo.Index>(0)
                        val _infoTelraLioHistory = TableInfo("TelraLioHistory", _columnsTelraLioHistory, _foreignKeysTelraLioHistory, _indicesTelraLioHistory)
                        val _existingTelraLioHistory = TableInfo.read(_db, "TelraLioHistory")
                        if (!_infoTelraLioHistory.equals(_existingTelraLioHistory)) {
                            return RoomOpenHelper.ValidationResult(false, "TelraLioHistory(com.teltavik.book.story.export.data.TelraLioHistory).\n" + " Expected:\n" + _infoTelraLioHistory + "\n" + " Found:\n" + _existingTelraLioHistory)
                        }
                        // Reached only when all twelve tables matched, so there is no message to
                        // report.
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "f52c50eac84bc3f39888c4d16e4f4484",
                "d93b219d4f580e58c5e40cd0b7f4ac91",
            )
        // configuration.name passes through unchanged; an in-memory Room builder supplies a null
        // name, which the SQLite helper treats as an in-memory database.
        val _helper = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build()
        // The factory comes from the database builder. The helper it returns becomes the
        // database's openHelper, which clearAllTables reaches through super.openHelper.
        return configuration.sqliteOpenHelperFactory.create(_helper)
    }

    /**
     * Empties every table in one transaction; it must not run on the main thread.
     */
    public override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries; the work below
        // ends with VACUUM, which can take a while on a large file.
        super.assertNotMainThread()
        // Asking for the writable database can first run creation or migration through the
        // delegate above if the file is not open yet.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        // Chooses how foreign-key checks are relaxed during the deletes: deferred inside the
        // transaction on API 23 and above, switched off around it below that.
        val _supportsDeferForeignKeys: Boolean = android.os.Build.VERSION.SDK_INT >= 23
        if (!_supportsDeferForeignKeys) {
            _db.execSQL("PRAGMA foreign_keys = FALSE")
        }
        try {
            // Joins any transaction the caller already holds. In that case these deletes commit or
            // roll back together with the caller's transaction.
            super.beginTransaction()
            if (_supportsDeferForeignKeys) {
                // defer_foreign_keys postpones constraint checks until commit and resets itself
                // when the transaction ends, so nothing in finally has to undo it.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            }
            // DELETE without WHERE removes every row. The order of the twelve statements is free
            // because no table declares a foreign key. room_master_table is left alone, so the
            // identity hash survives the clear.
            _db.execSQL("DELETE FROM `TelraLio`")
            _db.execSQL("DELETE FROM `Chapter`")
            _db.execSQL("DELETE FROM `ChapterText`")
            _db.execSQL("DELETE FROM `DownloadBook`")
            _db.execSQL("DELETE FROM `TelraLioCollect`")
            _db.execSQL("DELETE FROM `BookComment`")
            _db.execSQL("DELETE FROM `BookNotifyItem`")
            _db.execSQL("DELETE FROM `CountryLangEntity`")
            _db.execSQL("DELETE FROM `PushMessage`")
            _db.execSQL("DELETE FROM `SearchEntity`")
            _db.execSQL("DELETE FROM `ReadInfo`")
            _db.execSQL("DELETE FROM `TelraLioHistory`")
            // Reached only after every delete succeeded. An exception above skips this call, and
            // endTransaction then rolls all twelve deletes back.
            super.setTransactionSuccessful()
        } finally {
            // Runs after success and failure alike, closing the transaction opened above before
            // any of the cleanup below.
            super.endTransaction()
            // Foreign keys are switched back on even when a delete threw, so the older path never
            // leaves them off.
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE")
            }
            // A FULL checkpoint copies the write-ahead log's content into the main file. The
            // returned cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. When the caller still holds an outer one the
            // file is not compacted here, and the rows go away only when that outer transaction
            // commits.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Returns an empty list because no automatic migrations are declared; version changes go
     * through migrations given to the builder or through the destructive path.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    /**
     * Empty because no auto-migration needs a spec class, so Room has no builder-supplied spec to
     * match against it.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Tells Room which type converter classes each DAO needs. All twelve entries map to an empty
     * list, so no listed DAO type requires a converter. A DAO that starts using one needs its
     * converter class listed here.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(TelraLioDao::class.java, emptyList())
        _typeConvertersMap.put(BookCommentDao::class.java, emptyList())
        _typeConvertersMap.put(BookNotifyDao::class.java, emptyList())
        _typeConvertersMap.put(DownloadBookDao::class.java, emptyList())
        _typeConvertersMap.put(TelraLioCollectDao::class.java, emptyList())
        _typeConvertersMap.put(TelraLioHistoryDao::class.java, emptyList())
        _typeConvertersMap.put(ReadInfoDao::class.java, emptyList())
        _typeConvertersMap.put(PushMessageDao::class.java, emptyList())
        _typeConvertersMap.put(CountryLangDao::class.java, emptyList())
        _typeConvertersMap.put(SearchDao::class.java, emptyList())
        _typeConvertersMap.put(ChapterTextDao::class.java, emptyList())
        _typeConvertersMap.put(ChapterDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * Same double-checked creation as telraLioDao. Every DAO accessor below locks the same
     * monitor, so creating one briefly blocks creating the others.
     */
    public override fun bookCommentDao(): BookCommentDao {
        return bookCommentDaoImpl ?: synchronized(this) {
            bookCommentDaoImpl ?: BookCommentDaoImpl(this).also { bookCommentDaoImpl = it }
        }
    }

    public override fun bookNotifyDao(): BookNotifyDao {
        return bookNotifyDaoImpl ?: synchronized(this) {
            bookNotifyDaoImpl ?: BookNotifyDaoImpl(this).also { bookNotifyDaoImpl = it }
        }
    }

    public override fun telraLioCollectDao(): TelraLioCollectDao {
        return telraLioCollectDaoImpl ?: synchronized(this) {
            telraLioCollectDaoImpl ?: TelraLioCollectDaoImpl(this).also { telraLioCollectDaoImpl = it }
        }
    }

    public override fun telraLioHistoryDao(): TelraLioHistoryDao {
        return telraLioHistoryDaoImpl ?: synchronized(this) {
            telraLioHistoryDaoImpl ?: TelraLioHistoryDaoImpl(this).also { telraLioHistoryDaoImpl = it }
        }
    }

    public override fun downloadBookDao(): DownloadBookDao {
        return downloadBookDaoImpl ?: synchronized(this) {
            downloadBookDaoImpl ?: DownloadBookDaoImpl(this).also { downloadBookDaoImpl = it }
        }
    }

    public override fun pushMessageDao(): PushMessageDao {
        return pushMessageDaoImpl ?: synchronized(this) {
            pushMessageDaoImpl ?: PushMessageDaoImpl(this).also { pushMessageDaoImpl = it }
        }
    }

    public override fun countryLangDao(): CountryLangDao {
        return countryLangDaoImpl ?: synchronized(this) {
            countryLangDaoImpl ?: CountryLangDaoImpl(this).also { countryLangDaoImpl = it }
        }
    }

    public override fun searchDao(): SearchDao {
        return searchDaoImpl ?: synchronized(this) {
            searchDaoImpl ?: SearchDaoImpl(this).also { searchDaoImpl = it }
        }
    }

    public override fun chapterDao(): ChapterDao {
        return chapterDaoImpl ?: synchronized(this) {
            chapterDaoImpl ?: ChapterDaoImpl(this).also { chapterDaoImpl = it }
        }
    }

    public override fun chapterTextDao(): ChapterTextDao {
        return chapterTextDaoImpl ?: synchronized(this) {
            chapterTextDaoImpl ?: ChapterTextDaoImpl(this).also { chapterTextDaoImpl = it }
        }
    }
}
