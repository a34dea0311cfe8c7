/*
 * Opens one shared SQLite chat database at schema version 9 and migrates it in place by scanning
 * sqlite_master for per-conversation tables, matching them by name prefix. onUpgrade drops every
 * non-system table when coming from below 6. For 6, 7 or 8 it falls through the switch, so each
 * remaining step runs in order. getWritableDatabase and close share a counter and a cached handle,
 * so callers pair each open with a close. onCreate leaves the database empty.
 */
package com.mimeno.im.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mimeno.app.market.util.DyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 即时通信数据库Helper
 */
public class ChatDatabaseHelper extends SQLiteOpenHelper {

    /**
     * volatile so the double-checked locking in getInstance never returns a half-built helper.
     */
    private static volatile ChatDatabaseHelper instance;
    /**
     * Counts getWritableDatabase calls not yet matched by close.
     */
    private AtomicInteger openCount = new AtomicInteger(0);
    private SQLiteDatabase database = null;

    private ChatDatabaseHelper(Context context) {
        super(context, "mimeno_im.db", null, 9);
    }

    public static ChatDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ChatDatabaseHelper.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed on later calls are
                    // ignored.
                    instance = new ChatDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // E.g. from version 5 every table is dropped, and the switch below matches no case, so no
        // column step runs.
        if (oldVersion < 6) {
            doPreviousVersionUpgrade(db);
        }
        if (newVersion > oldVersion) {
            // 依次执行各版本的升级(故意不加 break)
            switch (oldVersion) {
                case 6:
                    addTopTimeColumn(db);
                case 7:
                    doVersion8Upgrade(db);
                case 8:
                    addDndColumn(db);
                    break;
            }
        }
    }

    private void addTopTimeColumn(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            while (cursor.moveToNext()) {
                final String tableName = cursor.getString(0);
                if (tableName.startsWith("chat_history_table_")) {
                    // Skipping tables that already mention the column keeps a rerun from failing
                    // on a duplicate ALTER.
                    if (!isFieldExist(db, tableName, "topTime")) {
                        db.execSQL(String.format("ALTER TABLE %s ADD COLUMN topTime LONG DEFAULT 0", tableName));
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the scan of the remaining tables, but onUpgrade still goes on to
            // the later steps.
            DyLog.logException("DBOpenHelper>>doVersion7Upgrade", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void doVersion8Upgrade(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);
                if (!tableName.startsWith("single_chat_table_")
                        && !tableName.startsWith("group_chat_table_")) {
                    continue;
                }
                // Selects every row whose msgId occurs at least twice in the same table.
                String sql = String.format("SELECT id, msgId FROM %s tempTable WHERE (tempTable.msgId) IN " +
                                "(SELECT msgId FROM %s GROUP BY msgId HAVING count( * ) >= 2 ORDER BY msgId)",
                        tableName, tableName
                );

                Cursor tempCursor = null;
                try {
                    tempCursor = db.rawQuery(sql, null);
                    List<String> msgIds = new ArrayList<>();
                    // 删除 msgId 重复的记录,只保留第一条
                    while (tempCursor.moveToNext()) {
                        String msgId = tempCursor.getString(tempCursor.getColumnIndex("msgId"));
                        // E.g. rows id 4 and id 9 that share msgId "a" arrive in that order: 4 is
                        // kept and 9 is deleted.
                        if (msgIds.contains(msgId)) {
                            int id = tempCursor.getInt(tempCursor.getColumnIndex("id"));
                            db.delete(tableName, "id = ?", new String[]{String.valueOf(id)});
                        } else {
                            msgIds.add(msgId);
                        }
                    }
                    msgIds.clear();
                    // The deduplicated table is renamed to an underscore-prefixed backup, which
                    // stays in the database after the copy.
                    String oldTableName = String.format("_%s_old_20180515", tableName);
                    db.execSQL(String.format("ALTER TABLE %s RENAME TO %s", tableName, oldTableName));
                    // Recreates the table under its original name with TableUtils' message schema.
                    db.execSQL(TableUtils.getCreateMessageTableSql(tableName));
                    // id is not in the column list, so copied rows get whatever id the new table
                    // assigns.
                    db.execSQL(String.format("INSERT INTO %s (msgId, sendUserId, receiveUserId, type, msgType, msgContent, " +
                            "groupId, msgFromType, dataTime, sendMsgState, msgReadState, msgSendSource) SELECT msgId, " +
                            "sendUserId, receiveUserId, type, msgType, msgContent, " +
                            "groupId, msgFromType, dataTime, sendMsgState, msgReadState, msgSendSource FROM %s", tableName, oldTableName));
                } catch (Exception e) {
                    // Errors are logged per table, so the loop goes on with the next table.
                    DyLog.logException("DBOpenHelper>>doVersion8Upgrade", e);
                } finally {
                    if (tempCursor != null) {
                        tempCursor.close();
                    }
                }
            }
        } catch (Exception e) {
            DyLog.logException("DBOpenHelper>>doVersion8Upgrade", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void addDndColumn(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            while (cursor.moveToNext()) {
                final String tableName = cursor.getString(0);
                if (tableName.startsWith("chat_table_infor_table_")) {
                    if (!isFieldExist(db, tableName, "dnd")) {
                        db.execSQL(String.format("ALTER TABLE %s ADD COLUMN dnd INTEGER DEFAULT 0", tableName));
                    }
                }
            }
        } catch (Exception e) {
            DyLog.logException("DBOpenHelper>>doVersion7Upgrade", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void doPreviousVersionUpgrade(SQLiteDatabase db) {
        List<String> tables = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            tables = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // All names are collected before any drop, so no table is dropped while the
                // sqlite_master cursor is still being read.
                tables.add(cursor.getString(0));
            }
            for (String tableName : tables) {
                // SQLite's internal sqlite_ tables cannot be dropped, so they are skipped.
                if (tableName.startsWith("sqlite_")) {
                    continue;
                }
                db.execSQL("DROP TABLE IF EXISTS " + tableName);
                DyLog.logVerbose("DBOpenHelper>>doPreviousVersionUpgrade", "Dropped table " + tableName);
            }
        } catch (Exception e) {
            DyLog.logException("DBOpenHelper>>doPreviousVersionUpgrade", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private boolean isFieldExist(SQLiteDatabase db, String tableName, String columnName) {
        // The table name is placed inside a quoted SQL literal.
        String sql = String.format("SELECT sql FROM sqlite_master WHERE type='table' AND name='%s'", tableName);
        String targetSql = null;
        Cursor cursor = db.rawQuery(sql, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                targetSql = cursor.getString(cursor.getColumnIndex("sql"));
            }
        } catch (Exception e) {
            DyLog.logException("DBOpenHelper>>isFieldExist", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Any occurrence of the text in the CREATE statement counts as present. A missing table or
        // a failed query gives false.
        return targetSql != null && targetSql.contains(columnName);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Readers share the writable handle and its open counter.
        return this.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // The first call finds database null and opens it with count 1, without incrementing. A
        // second call increments to 2 and reuses the cached handle. The handle is reopened and the
        // counter reset to 1 when it is missing, when it was closed, or when the increment gives
        // 1.
        if (database == null || !database.isOpen() || openCount.incrementAndGet() == 1) {
            database = super.getWritableDatabase();
            openCount.set(1);
        }
        return database;
    }

    @Override
    public synchronized void close() {
        // Closes only when the count reaches zero; e.g. after two opens, the first close leaves
        // the count at 1 and the handle open.
        if (database != null && database.isOpen() && openCount.decrementAndGet() == 0) {
            super.close();
            database = null;
        }
    }
}
