/*
 * Carries out the four FriendDao operations against a RoomDatabase with hand-bound SQL. The two
 * writes, insert and delete, run inside a transaction opened and ended on __db. The two reads run
 * a pooled RoomSQLiteQuery and map each cursor row to a new Friend by looking up column indices by
 * name. Parameters are bound by position starting at 1, in the placeholder order of each SQL text.
 * The delete statement, the pooled queries and the cursors are released in finally blocks, so they
 * go back even when execution throws.
 */
package com.mimeno.common.db.persistence;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class FriendDaoImpl implements FriendDao {
  /**
   * The database every statement runs on, whose transactions wrap the writes.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; it holds the insert SQL and binds one Friend per call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFriend;

  /**
   * One reusable DELETE statement, borrowed with acquire and given back with release on each
   * deleteFriend call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFriend;

  public FriendDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriend = new EntityInsertionAdapter<Friend>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE is how the REPLACE conflict strategy reaches SQLite: a row with the same
        // user_id and cur_user_id is deleted, then the new one is inserted.
        return "INSERT OR REPLACE INTO `friends`(`user_id`,`account`,`username`,`username_pinyin`,`nickname`,`nickname_pinyin`,`head_url`,`phone_number`,`cur_user_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Friend value) {
        // Positions 1 to 9 follow the column list above. user_id is a primitive, so it needs no
        // null check.
        stmt.bindLong(1, value.getUserId());
        // Each nullable text field takes bindNull when absent, so the column stores SQL NULL
        // rather than a string.
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getUsernamePinyin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsernamePinyin());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        if (value.getNicknamePinyin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNicknamePinyin());
        }
        if (value.getHeadUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadUrl());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        // cur_user_id is NOT NULL in the table, so a Friend without it makes the insert fail
        // instead of storing a row.
        if (value.getCurUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurUserId());
        }
      }
    };
    // Same SQL as FriendDao.deleteFriend, with curUserId bound first and userId second.
    this.__preparedStmtOfDeleteFriend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM friends WHERE cur_user_id=? AND  user_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertFriend(Friend friend) {
    // setTransactionSuccessful is reached only if insert returns. endTransaction in finally
    // therefore commits on success and rolls back when insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriend.insert(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFriend(String curUserId, int userId) {
    // The statement is held from acquire until release in the finally block, after endTransaction,
    // so it stays bound until the delete has committed or rolled back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFriend.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (curUserId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, curUserId);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, userId);
      // Deleting a row that does not exist affects zero rows and is not an error; the transaction
      // still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFriend.release(_stmt);
    }
  }

  @Override
  public Friend findFriend(String curUserId, int userId) {
    final String _sql = "SELECT * FROM friends WHERE cur_user_id=? AND user_id=?";
    // The 2 is the number of placeholders in _sql. release in the finally block returns the query
    // to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (curUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curUserId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // This read runs outside any transaction, unlike the two writes.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up by name once, before reading any row. getColumnIndexOrThrow fails
      // fast if the table lacks a column that Friend maps.
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfUsernamePinyin = _cursor.getColumnIndexOrThrow("username_pinyin");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfNicknamePinyin = _cursor.getColumnIndexOrThrow("nickname_pinyin");
      final int _cursorIndexOfHeadUrl = _cursor.getColumnIndexOrThrow("head_url");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfCurUserId = _cursor.getColumnIndexOrThrow("cur_user_id");
      final Friend _result;
      // The key is user_id with cur_user_id, so at most one row matches. When none does,
      // moveToFirst is false and the method returns null.
      if(_cursor.moveToFirst()) {
        // new Friend() first stamps the signed-in user, and setCurUserId below replaces that with
        // the stored value.
        _result = new Friend();
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _result.setAccount(_cursor.getString(_cursorIndexOfAccount));
        _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _result.setUsernamePinyin(_cursor.getString(_cursorIndexOfUsernamePinyin));
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setNicknamePinyin(_cursor.getString(_cursorIndexOfNicknamePinyin));
        _result.setHeadUrl(_cursor.getString(_cursorIndexOfHeadUrl));
        _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setCurUserId(_cursor.getString(_cursorIndexOfCurUserId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Friend> searchFriends(String curUserId, String searchKey) {
    final String _sql = "SELECT * FROM friends WHERE cur_user_id=? AND (username LIKE ? OR username_pinyin LIKE ? OR nickname LIKE ? OR nickname_pinyin LIKE ? OR account LIKE ? OR phone_number LIKE ?) COLLATE NOCASE";
    // Seven placeholders: cur_user_id first, then the same searchKey bound six times, once per
    // LIKE column in SQL order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (curUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curUserId);
    }
    _argIndex = 2;
    // A null searchKey is bound as NULL, and LIKE against NULL matches no row, so the result is
    // empty.
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 3;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 4;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 5;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 6;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 7;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfUsernamePinyin = _cursor.getColumnIndexOrThrow("username_pinyin");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfNicknamePinyin = _cursor.getColumnIndexOrThrow("nickname_pinyin");
      final int _cursorIndexOfHeadUrl = _cursor.getColumnIndexOrThrow("head_url");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfCurUserId = _cursor.getColumnIndexOrThrow("cur_user_id");
      // Presized to the row count. An empty result gives an empty list, never null.
      final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once, in whatever
      // order SQLite returns them, since the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final Friend _item;
        _item = new Friend();
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setAccount(_cursor.getString(_cursorIndexOfAccount));
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _item.setUsernamePinyin(_cursor.getString(_cursorIndexOfUsernamePinyin));
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setNicknamePinyin(_cursor.getString(_cursorIndexOfNicknamePinyin));
        _item.setHeadUrl(_cursor.getString(_cursorIndexOfHeadUrl));
        _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _item.setCurUserId(_cursor.getString(_cursorIndexOfCurUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
