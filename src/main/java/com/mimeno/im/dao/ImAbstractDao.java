/*
 * Base helper that runs raw SQLite work for the chat tables through the ChatDatabaseHelper
 * obtained from DatabaseManager. Each method that touches the database directly is synchronized on
 * the instance. Each one catches any exception, logs it through DyLog and reports failure as false
 * or null instead of throwing. closeDatabase is called in each finally block but does nothing, so
 * the database stays open between calls and cursors returned by query stay readable. The create
 * methods build the message, history, table-info and group-member schemas from format strings with
 * the table name spliced in.
 */
package com.mimeno.im.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;

public class ImAbstractDao {

    private ChatDatabaseHelper dbHelper;

    public ImAbstractDao(Context mContext) {
        dbHelper = DatabaseManager.getInstance(mContext).getHelper();
    }

    /**
     * Returns the live cursor, which the caller must close, or null when the query throws. The
     * empty closeDatabase in finally is what leaves the cursor usable.
     */
    public synchronized Cursor query(String sql, String[] args) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDb();
            cursor = db.rawQuery(sql, args);
        } catch (Exception e) {
            DyLog.logException("ImAbstractDao>>query", e);
        } finally {
            closeDatabase();
        }
        return cursor;
    }

    public synchronized boolean insert(String tableName, String nullColumnHack, ContentValues values) {
        boolean result = false;
        try {
            SQLiteDatabase db = getWritableDb();
            // insertOrThrow turns constraint failures, such as a repeated msgId under its UNIQUE
            // column, into exceptions that are logged and reported as false.
            long rowID = db.insertOrThrow(tableName, nullColumnHack, values);
            if (rowID != -1) {
                result = true;
            }
        } catch (Exception e) {
            DyLog.logException("ImAbstractDao>>insert", e);
        } finally {
            closeDatabase();
        }

        return result;
    }

    public synchronized boolean update2(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        boolean result = false;
        try {
            SQLiteDatabase db = getWritableDb();
            int rowNum = db.update(tableName, values, whereClause, whereArgs);
            // Returns true only when at least one row changed, so a where clause that matches
            // nothing returns false.
            if (rowNum > 0) {
                result = true;
            }
        } catch (Exception e) {
            DyLog.logException("ImAbstractDao>>update", e);
        } finally {
            closeDatabase();
        }

        return result;
    }

    public synchronized boolean delete2(String tableName, String whereClause, String[] whereArgs) {
        boolean result = false;
        try {
            SQLiteDatabase db = getWritableDb();
            int rows = db.delete(tableName, whereClause, whereArgs);
            // As with update2, a delete that matches no row returns false even though nothing
            // failed.
            if (rows > 0) {
                result = true;
            }
        } catch (Exception e) {
            DyLog.logException("ImAbstractDao>>delete", e);
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * Closing here would invalidate cursors that query has already returned.
     */
    public synchronized void closeDatabase() {
        // 数据库连接保持打开，这里不做关闭
    }

    /**
     * 查询指定表名是否存在
     */
    public synchronized boolean tableExists(String tableName) {
        boolean result = false;
        if (TextUtils.isEmpty(tableName)) {
            return result;
        }
        Cursor cursor = null;
        try {
            // Looks the name up in sqlite_master with a bound parameter; only objects of type
            // table count.
            String sql = "select count(*) as c from sqlite_master where type ='table' and name = ?";
            SQLiteDatabase db = getReadableDb();
            cursor = db.rawQuery(sql, new String[]{tableName});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }

        } catch (Exception e) {
            DyLog.logException("ImAbstractDao>>tabIsExist", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase();
        }
        return result;
    }


    /**
     * 创建聊天消息表
     */
    public synchronized boolean createChatTable(String tableName) {
        boolean result = false;
        try {
            // Because the statement uses "if not exists", calling it again for an existing table
            // still returns true.
            String messageSql = TableUtils.getCreateMessageTableSql(tableName);
            getWritableDb().execSQL(messageSql);
            result = true;
        } catch (Exception e) {
            DyLog.logException("ImAbstractDao>>createChatTable", e);
        } finally {
            closeDatabase();
        }
        return result;
    }


    /**
     * 创建聊天历史记录表
     */
    public synchronized boolean createHistoryTable(String tableName) {
        boolean result = false;
        try {
            // tableName is UNIQUE, so each chat table has at most one history row; topTime
            // defaults to 0.
            String createHistoryTableSQL = "create table if not exists %s(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "tableName TEXT NOT NULL UNIQUE, " +
                    "content TEXT, " +
                    "dataTime LONG, " +
                    "type INTEGER, " +
                    "msgType INTEGER, " +
                    "chatIsShowInMain INTEGER, " +
                    "chatNoRead INTEGER, " +
                    "topTime LONG DEFAULT 0)";
            // Table names cannot be bound as parameters, so the name is formatted into the
            // statement text.
            String sql = String.format(createHistoryTableSQL, tableName);
            SQLiteDatabase db = getWritableDb();
            db.execSQL(sql);
            result = true;
        } catch (Exception e) {
            DyLog.logException("ImAbstractDao>>createHistoryTable", e);
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * 创建用户名片表
     */
    public synchronized boolean createTableInfoTable(String tableName) {
        boolean result = false;
        try {
            // One row per chat table, kept unique by tableName.
            String createChatTableInforSql = "create table if not exists %s(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "tableName TEXT NOT NULL UNIQUE, " +
                    "title TEXT, " +
                    "photoUrl TEXT, " +
                    "adminId TEXT, " +
                    "chatType INTEGER, " +
                    "chatUserId TEXT, " +
                    "groupDes TEXT, " +
                    "about_id INTEGER, " +
                    "groupType INTEGER, " +
                    "groupNotifyType INTEGER, " +
                    "dnd INTEGER)";
            String sql = String.format(createChatTableInforSql, tableName);
            SQLiteDatabase db = getWritableDb();
            db.execSQL(sql);
            result = true;
        } catch (Exception e) {
            DyLog.logException("ImAbstractDao>>createChatTableInforTable", e);
        } finally {
            closeDatabase();
        }
        return result;
    }

    /**
     * 创建群组成员表
     */
    public synchronized boolean createGroupMemberTable(String tableName) {
        boolean result = false;
        try {
            // cpaUserId is the primary key, so each member appears once per group table.
            String createGroupMemberSQL = "create table if not exists %s(" +
                    "cpaUserId INTEGER PRIMARY KEY, " +
                    "userName TEXT, " +
                    "icon TEXT, " +
                    "userGroupRemark TEXT, " +
                    "userNamePinYin TEXT)";
            String sql = String.format(createGroupMemberSQL, tableName);
            SQLiteDatabase db = getWritableDb();
            db.execSQL(sql);
            result = true;
        } catch (Exception e) {
            DyLog.logException("ImAbstractDao>>createGroupMemberTable", e);
        } finally {
            closeDatabase();
        }
        return result;
    }

    public synchronized boolean dropTable(String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        boolean result = false;
        try {
            // There is no IF EXISTS, so dropping a missing table throws, is logged and returns
            // false.
            String dropSql = "DROP TABLE " + tableName;
            SQLiteDatabase db = getWritableDb();
            db.execSQL(dropSql);
            result = true;
        } catch (Exception e) {
            DyLog.logException("ImAbstractDao>>dropTableByTableName", e);
        } finally {
            closeDatabase();
        }
        return result;
    }

    public SQLiteDatabase getWritableDb() {
        return dbHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDb() {
        return dbHelper.getReadableDatabase();
    }
}
