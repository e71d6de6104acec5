/*
 * Implements the private database on top of SQLite: it builds the open helper whose callback
 * creates, drops and checks the MessageInfo and MessageOffset tables, registers both tables with
 * the invalidation tracker, wipes them on request and serves one shared message DAO.
 * RoomOpenHelper drives the delegate. It calls createAllTables when the file is first created,
 * onValidateSchema to compare the tables on disk with the expected layout, and onOpen to keep the
 * database handle and start change tracking before user callbacks run. The schema version is 1,
 * and no auto-migrations or type converters are declared.
 */
package com.teltavik.book.base.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dao.MessageDao
import app.dao.MessageInfoDaoImpl

public class DrateTixPrivateDatabase_Impl : DrateTixPrivateDatabase() {
  /**
   * Built on first read of messageDao and reused afterwards. Kotlin's default lazy is
   * synchronized, so concurrent first reads still get a single MessageInfoDaoImpl.
   */
  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageInfoDaoImpl(this)
  }


  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 passed to Delegate is the schema version that RoomOpenHelper compares against the
    // version stored in the file.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Each NOT NULL column here must match a notNull=true entry in onValidateSchema, and
        // messageId is the sole primary key, so editing one place without the other makes
        // validation fail on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageInfo` (`messageId` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `imageUrl` TEXT, `comment` TEXT, `bookId` TEXT, `commentId` INTEGER, `bookName` TEXT, `category` TEXT, `author` TEXT NOT NULL, `ratingCount` REAL NOT NULL, `updatedTime` INTEGER NOT NULL, `latestUpdateChapter` INTEGER, `type` INTEGER, `fromUid` INTEGER NOT NULL, `toUid` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `time` INTEGER NOT NULL, `action` TEXT, `status` INTEGER NOT NULL, `isLike` INTEGER, PRIMARY KEY(`messageId`))")
        // Keyed by uid, so the table holds at most one row per uid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageOffset` (`uid` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `max` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
        // Row id 42 stores the schema identity string, and the same string is passed to
        // RoomOpenHelper below. Both must change together or opening an existing file fails the
        // identity check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6434efd81c231b6a6174ebdd965a7b2f')")
      }

      // Used for destructive migration: both tables are dropped first, and only then is each
      // registered callback told about it.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `MessageInfo`")
        db.execSQL("DROP TABLE IF EXISTS `MessageOffset`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
                        _callback.onCreate(db);
                    }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored before the invalidation tracker is initialised and before callbacks
        // run, so callbacks can already use the database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
                        _callback.onOpen(db);
                    }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Runs before any migration step is applied.
        DBUtil.dropFtsSyncTriggers(db)
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds on disk, checking MessageInfo first and then MessageOffset. The first mismatch
      // returns an invalid result carrying both descriptions. Column arguments are name, SQL type,
      // notNull, primary-key position (1 for the key, 0 otherwise), default value and creation
      // source.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The initial capacity of 22 equals the number of MessageInfo columns added below.
        val _columnsMessageInfo: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(22)
        _columnsMessageInfo.put("messageId", TableInfo.Column("messageId", "INTEGER", true, 1, null, 1))
        _columnsMessageInfo.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsMessageInfo.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsMessageInfo.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsMessageInfo.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, 1))
        _columnsMessageInfo.put("bookId", TableInfo.Column("bookId", "TEXT", false, 0, null, 1))
        _columnsMessageInfo.put("commentId", TableInfo.Column("commentId", "INTEGER", false, 0, null, 1))
        _columnsMessageInfo.put("bookName", TableInfo.Column("bookName", "TEXT", false, 0, null, 1))
        _columnsMessageInfo.put("category", TableInfo.Column("category", "TEXT", false, 0, null, 1))
        _columnsMessageInfo.put("author", TableInfo.Column("author", "TEXT", true, 0, null, 1))
        _columnsMessageInfo.put("ratingCount", TableInfo.Column("ratingCount", "REAL", true, 0, null, 1))
        _columnsMessageInfo.put("updatedTime", TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1))
        _columnsMessageInfo.put("latestUpdateChapter", TableInfo.Column("latestUpdateChapter", "INTEGER",
            false, 0, null, 1))
        _columnsMessageInfo.put("type", TableInfo.Column("type", "INTEGER", false, 0, null, 1))
        _columnsMessageInfo.put("fromUid", TableInfo.Column("fromUid", "INTEGER", true, 0, null, 1))
        _columnsMessageInfo.put("toUid", TableInfo.Column("toUid", "INTEGER", true, 0, null, 1))
        _columnsMessageInfo.put("nickname", TableInfo.Column("nickname", "TEXT", false, 0, null, 1))
        _columnsMessageInfo.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null, 1))
        _columnsMessageInfo.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
        _columnsMessageInfo.put("action", TableInfo.Column("action", "TEXT", false, 0, null, 1))
        _columnsMessageInfo.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        _columnsMessageInfo.put("isLike", TableInfo.Column("isLike", "INTEGER", false, 0, null, 1))
        val _foreignKeysMessageInfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessageInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMessageInfo: TableInfo = TableInfo("MessageInfo", _columnsMessageInfo, _foreignKeysMessageInfo,
            _indicesMessageInfo)
        val _existingMessageInfo: TableInfo = TableInfo.read(db, "MessageInfo")
        // Both sides have no foreign keys or indices, so only a column difference in name, type,
        // nullability or key position can fail this check.
        if (!_infoMessageInfo.equals(_existingMessageInfo)) {
          return RoomOpenHelper.ValidationResult(false,
              "MessageInfo(com.teltavik.book.user.export.data.MessageInfo).\n Expected:\n${_infoMessageInfo}\n Found:\n${_existingMessageInfo}")
        }
        val _columnsMessageOffset: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsMessageOffset.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        _columnsMessageOffset.put("offset", TableInfo.Column("offset", "INTEGER", true, 0, null, 1))
        _columnsMessageOffset.put("max", TableInfo.Column("max", "INTEGER", true, 0, null, 1))
        _columnsMessageOffset.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        val _foreignKeysMessageOffset: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessageOffset: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMessageOffset: TableInfo = TableInfo("MessageOffset", _columnsMessageOffset,
            _foreignKeysMessageOffset, _indicesMessageOffset)
        val _existingMessageOffset: TableInfo = TableInfo.read(db, "MessageOffset")
        if (!_infoMessageOffset.equals(_existingMessageOffset)) {
          return RoomOpenHelper.ValidationResult(false,
              "MessageOffset(com.teltavik.book.user.export.data.MessageOffset).\n Expected:\n${_infoMessageOffset}\n Found:\n${_existingMessageOffset}")
        }
        // Reached only when both tables match exactly.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6434efd81c231b6a6174ebdd965a7b2f", "2e1cba15506be29816816b65bb480307")
    // The helper is created with the configured database name and with the callback above, which
    // wraps the delegate.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Both tables are tracked for changes, with no shadow tables and no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MessageInfo", "MessageOffset")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    val _supportsDeferForeignKeys: Boolean = android.os.Build.VERSION.SDK_INT >= 23
    if (!_supportsDeferForeignKeys) {
      _db.execSQL("PRAGMA foreign_keys = FALSE")
    }
    try {
      super.beginTransaction()
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      }
      _db.execSQL("DELETE FROM `MessageInfo`")
      _db.execSQL("DELETE FROM `MessageOffset`")
      super.setTransactionSuccessful()
    } finally {
      // These steps run in finally, so foreign keys are switched back on even when a delete
      // throws.
      super.endTransaction()
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE")
      }
      // The full WAL checkpoint writes pending pages into the main file first, so that VACUUM can
      // reclaim them. VACUUM is skipped while a transaction is still open, because SQLite rejects
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>,
        List<Class<out Any>>>()
    // MessageDao is registered with an empty list, meaning it requires no type converters.
    _typeConvertersMap.put(MessageDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no auto-migration specs are needed.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Returns an empty list, so schema changes need explicit migrations or destructive fallback.
       */
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every read returns the same lazily built DAO instance.
   */
  public override val messageDao: MessageDao
    get() = _messageDao.value
}
