/*
 * Room calls createOpenHelper when the database is built. The delegate it returns creates the
 * schema on a fresh file, checks it after a migration, and on open records the database and starts
 * the invalidation tracker. The tracker watches the friends table, and friendDao lazily builds one
 * FriendDaoImpl tied to this instance. clearAllTables empties the table and then compacts the
 * file.
 */
package com.mimeno.common.db.persistence;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete MimenoDatabase for Room. It creates, checks and clears the friends table and hands out
 * a single FriendDao.
 */
@SuppressWarnings("unchecked")
public class MimenoDatabase_Impl extends MimenoDatabase {
  /**
   * volatile so the double-checked build in friendDao publishes a fully constructed FriendDaoImpl.
   */
  private volatile FriendDao _friendDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) must match version in @Database. The first hash passed here must equal the one
    // written into room_master_table, because on open the two are compared to detect a schema
    // change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and order must agree with Friend and with validateMigration. user_id
        // with cur_user_id is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friends` (`user_id` INTEGER NOT NULL, `account` TEXT, `username` TEXT, `username_pinyin` TEXT, `nickname` TEXT, `nickname_pinyin` TEXT, `head_url` TEXT, `phone_number` TEXT, `cur_user_id` TEXT NOT NULL, PRIMARY KEY(`user_id`, `cur_user_id`))");
        // room_master_table holds the identity hash in a single fixed row, which INSERT OR REPLACE
        // overwrites.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e90abf1c8a0f9ec16bfaa2d4554a9b7b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only friends is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `friends`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards to any callbacks registered on the builder, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both see
        // the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFriends = new HashMap<String, TableInfo.Column>(9);
        // The arguments are name, type, not-null and primary-key position. user_id and cur_user_id
        // are NOT NULL, first and second in the key.
        _columnsFriends.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1));
        _columnsFriends.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsFriends.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsFriends.put("username_pinyin", new TableInfo.Column("username_pinyin", "TEXT", false, 0));
        _columnsFriends.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsFriends.put("nickname_pinyin", new TableInfo.Column("nickname_pinyin", "TEXT", false, 0));
        _columnsFriends.put("head_url", new TableInfo.Column("head_url", "TEXT", false, 0));
        _columnsFriends.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsFriends.put("cur_user_id", new TableInfo.Column("cur_user_id", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriends = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriends = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriends = new TableInfo("friends", _columnsFriends, _foreignKeysFriends, _indicesFriends);
        // Reads the schema actually on disk. A difference in any column, key position, foreign key
        // or index fails the open, and the error shows both descriptions.
        final TableInfo _existingFriends = TableInfo.read(_db, "friends");
        if (! _infoFriends.equals(_existingFriends)) {
          throw new IllegalStateException("Migration didn't properly handle friends(com.mimeno.common.db.persistence.Friend).\n"
                  + " Expected:\n" + _infoFriends + "\n"
                  + " Found:\n" + _existingFriends);
        }
      }
    }, "e90abf1c8a0f9ec16bfaa2d4554a9b7b", "70421ff01a33b964092c931fbf4ab2e0");
    // The file name comes from the builder, here mimeno_common.db, and the factory from the
    // configuration builds the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified of changes to friends, the only table listed.
    return new InvalidationTracker(this, "friends");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `friends`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves logged pages into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FriendDao friendDao() {
    // The fast path reads the volatile field without locking. The locked path checks again so
    // concurrent first calls share one DAO.
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDaoImpl(this);
        }
        return _friendDao;
      }
    }
  }
}
