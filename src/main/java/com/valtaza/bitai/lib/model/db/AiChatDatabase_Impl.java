/*
 * Implements the Room plumbing for the chat database: creating, checking and dropping the one
 * tb_chat_msg table, wiring the open helper and invalidation tracker, wiping data, and building
 * the DAO on first use. createOpenHelper hands Room a delegate whose callbacks run as SQLite
 * creates, opens or migrates the file. onOpen stores the connection in mDatabase and starts
 * invalidation tracking before forwarding to registered callbacks. onValidateSchema compares the
 * table found on disk with the expected column set, and any difference yields a failed result
 * carrying both descriptions. The DAO is built once per database instance under a lock and reused
 * after that.
 */
package com.valtaza.bitai.lib.model.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.AiChatMsgDao;
import app.db.AiChatMsgDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AiChatDatabase_Impl extends AiChatDatabase {
  // Volatile so that the unlocked first read in chatMsgDao sees a DAO that another thread has
  // fully constructed.
  public volatile AiChatMsgDao _chatMsgDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the @Database version. The first trailing string equals the
    // value createAllTables writes into room_master_table, so RoomOpenHelper can recognise the
    // same schema on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags must stay identical to those declared in
        // onValidateSchema, or every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dialogId` TEXT, `isSend` INTEGER NOT NULL, `content` TEXT, `sendContent` TEXT, `msgId` TEXT, `parentMsgId` TEXT, `dateTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE lets table creation run again without failing on an existing metadata row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '04c1458c46f465932a4ad3b1a12214c2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping loses every stored message. Listeners are then told through
        // onDestructiveMigration, which the manager's fallbackToDestructiveMigration setting can
        // reach when versions differ.
        _db.execSQL("DROP TABLE IF EXISTS `tb_chat_msg`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before tracker setup and before user callbacks, so both already see an open
        // connection.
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
        // Clears FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of tb_chat_msg. Each Column gives the name, SQL type, NOT NULL flag and
        // primary-key position, which is 1 only for id and 0 otherwise.
        final HashMap<String, TableInfo.Column> _columnsTbChatMsg = new HashMap<String, TableInfo.Column>(8);
        _columnsTbChatMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMsg.put("dialogId", new TableInfo.Column("dialogId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMsg.put("isSend", new TableInfo.Column("isSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMsg.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMsg.put("sendContent", new TableInfo.Column("sendContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMsg.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMsg.put("parentMsgId", new TableInfo.Column("parentMsgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChatMsg.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChatMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChatMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChatMsg = new TableInfo("tb_chat_msg", _columnsTbChatMsg, _foreignKeysTbChatMsg, _indicesTbChatMsg);
        final TableInfo _existingTbChatMsg = TableInfo.read(_db, "tb_chat_msg");
        // Equality covers columns, foreign keys and indices. A missing column or a changed
        // nullability therefore fails here, and Room refuses to open the database with the
        // Expected/Found text.
        if (! _infoTbChatMsg.equals(_existingTbChatMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_chat_msg(com.valtaza.bitai.lib.model.db.AiChatMsg).\n"
                  + " Expected:\n" + _infoTbChatMsg + "\n"
                  + " Found:\n" + _existingTbChatMsg);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "04c1458c46f465932a4ad3b1a12214c2", "319775b780316b741a9f6a8795bd6a53");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory passed in through the configuration chooses the concrete SQLite helper.
    // getOpenHelper later returns this same object.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tb_chat_msg is watched for changes; there are no views or shadow tables, so both maps
    // stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_chat_msg");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction. setTransactionSuccessful is what makes
      // endTransaction commit instead of rolling back.
      _db.execSQL("DELETE FROM `tb_chat_msg`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally, so the checkpoint and VACUUM run even when the delete throws. The
      // checkpoint flushes the WAL so VACUUM can shrink the file. VACUUM is skipped while an outer
      // transaction is still open, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, hence the empty list.
    _typeConvertersMap.put(AiChatMsgDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs or auto-migrations. A version bump relies on the
    // destructive fallback configured in the manager.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public AiChatMsgDao chatMsgDao() {
    // Fast path without locking once the DAO exists. The second null check inside the lock stops
    // two racing threads from each building one.
    if (_chatMsgDao != null) {
      return _chatMsgDao;
    } else {
      synchronized(this) {
        if(_chatMsgDao == null) {
          _chatMsgDao = new AiChatMsgDaoImpl(this);
        }
        return _chatMsgDao;
      }
    }
  }
}
