/*
 * Sets up the SQLite open helper for a Room database at schema version 1, which holds a single
 * table, fileResourceInfo. On first creation the helper builds that table, two unique indexes and
 * Room's master row. On every open it records the database, starts invalidation tracking and
 * passes each lifecycle event to the registered callbacks in list order. A schema check compares
 * the live table against the expected columns and indexes. The instance also hands out one lazily
 * created DAO and can wipe the table.
 */
package com.Zalbetia.fetch2fileserver.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class FileResourceInfoDatabase_Impl extends FileResourceInfoDatabase {
  /**
   * Volatile so that the double-checked locking in fileResourceInfoDao publishes a fully built DAO
   * to other threads.
   */
  private volatile FileResourceInfoDao _fileResourceInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The first hash string passed after the delegate is the same
    // value written into room_master_table, and RoomOpenHelper compares the two when the database
    // is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fileResourceInfo` (`_id` INTEGER NOT NULL, `_length` INTEGER NOT NULL, `_file` TEXT NOT NULL, `_name` TEXT NOT NULL, `_customData` TEXT NOT NULL, `_md5` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Unique index, so a second row with an equal _name violates the constraint, as does an
        // equal _file on the next index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_fileResourceInfo__name` ON `fileResourceInfo` (`_name`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_fileResourceInfo__file` ON `fileResourceInfo` (`_file`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one master row, however many times
        // this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e02ace7ffdaf65d0bcc38f9a2597890e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped, and then every callback is told a destructive
        // migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `fileResourceInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before tracker setup and callbacks, so that both already see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration steps so that stale full-text sync triggers cannot fire during
        // them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The fourth Column argument is the primary-key position: 1 marks _id as the sole key
        // column, and 0 means a column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsFileResourceInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsFileResourceInfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileResourceInfo.put("_length", new TableInfo.Column("_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileResourceInfo.put("_file", new TableInfo.Column("_file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileResourceInfo.put("_name", new TableInfo.Column("_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileResourceInfo.put("_customData", new TableInfo.Column("_customData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileResourceInfo.put("_md5", new TableInfo.Column("_md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileResourceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileResourceInfo = new HashSet<TableInfo.Index>(2);
        _indicesFileResourceInfo.add(new TableInfo.Index("index_fileResourceInfo__name", true, Arrays.asList("_name")));
        _indicesFileResourceInfo.add(new TableInfo.Index("index_fileResourceInfo__file", true, Arrays.asList("_file")));
        final TableInfo _infoFileResourceInfo = new TableInfo("fileResourceInfo", _columnsFileResourceInfo, _foreignKeysFileResourceInfo, _indicesFileResourceInfo);
        final TableInfo _existingFileResourceInfo = TableInfo.read(_db, "fileResourceInfo");
        // Any difference in columns, foreign keys or indexes fails validation, and the message
        // shows both the expected and the found table description.
        if (! _infoFileResourceInfo.equals(_existingFileResourceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "fileResourceInfo(com.Zalbetia.fetch2fileserver.database.FileResourceInfo).\n"
                  + " Expected:\n" + _infoFileResourceInfo + "\n"
                  + " Found:\n" + _existingFileResourceInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e02ace7ffdaf65d0bcc38f9a2597890e", "a8164c5744f773a5d9cef1c62d138e2c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only fileResourceInfo is observed, with no shadow or view tables, so writes to it notify
    // invalidation observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fileResourceInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fileResourceInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so that the deleted pages are checkpointed out of the
      // write-ahead log.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FileResourceInfoDao fileResourceInfoDao() {
    // The fast path skips locking once the DAO exists, and the null check inside the lock stops
    // two threads from each building one.
    if (_fileResourceInfoDao != null) {
      return _fileResourceInfoDao;
    } else {
      synchronized(this) {
        if(_fileResourceInfoDao == null) {
          _fileResourceInfoDao = new FileResourceInfoDao_Impl(this);
        }
        return _fileResourceInfoDao;
      }
    }
  }
}
