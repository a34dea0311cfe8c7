/*
 * Opens the music-list SQLite database db_music_helper.db at schema version 10 and migrates the
 * tables whose names start with music_list_table_. getInstance builds one helper per process.
 * getWritableDatabase and close share a counter, so several callers use one connection, which is
 * closed only when the count returns to zero. Upgrades from below 5 drop the old list tables. From
 * 5 to 9 they add missing columns step by step, and each step scans sqlite_master and checks a
 * table's CREATE text before altering it.
 */
package com.mimeno.music.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mimeno.app.market.util.DyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MusicDbHelper extends SQLiteOpenHelper {

    /**
     * Volatile so the double-checked lock in getInstance cannot publish a partly constructed
     * helper to another thread.
     */
    private static volatile MusicDbHelper instance = null;

    /**
     * Counts opens not yet matched by close; it is set back to 1 whenever a new connection is
     * opened.
     */
    private AtomicInteger openCount = new AtomicInteger(0);
    private SQLiteDatabase database = null;

    /**
     * Only the first caller's context reaches the constructor; contexts passed later are ignored.
     */
    public static MusicDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (MusicDbHelper.class) {
                if (instance == null) {
                    instance = new MusicDbHelper(context);
                }
            }
        }
        return instance;
    }

    private MusicDbHelper(Context context) {
        super(context, "db_music_helper.db", null, 10);
    }

    /**
     * Creates no tables, so a new database stays empty until other code creates the list tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DyLog.logDebug("jerry"," 00000    >>> oldVersion:"+oldVersion + " newVersion:"+newVersion);

        if (oldVersion < 5) {
            dropOldMusicTables(db);
        }

        // Every step from the case for oldVersion onwards runs. An oldVersion below 5 runs none of
        // these steps.
        if (newVersion > oldVersion) {
            // For example, from 6 this runs addCircleContentIdColumn then addVersion10Columns, and
            // from 7, 8 or 9 it runs only addVersion10Columns; an old version of 10 or more
            // matches no case.
            switch (oldVersion) {
                case 5:
                    addVersion6Columns(db);
                case 6:
                    addCircleContentIdColumn(db);
                case 7:
                case 8:
                case 9:
                    addVersion10Columns(db);
                    break;
            }
        }

    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Both kinds of request return the same counted connection, so each call to either one
        // needs one close.
        return getWritableDatabase();
    }

    /**
     * The order of the condition matters: a missing or closed connection skips the increment and
     * is reopened with the count set to 1; otherwise the count is incremented, and only a result
     * of 1 forces a reopen. Example: the first call opens with count 1, and a second call returns
     * the same connection with count 2.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {

        //引用计数，多处共用同一个数据库连接
        if (database == null || !database.isOpen() || openCount.incrementAndGet() == 1) {
            //新建
            database = super.getWritableDatabase();
            openCount.set(1);
        }

        return database;
    }

    @Override
    public synchronized void close() {
        // Nothing happens without an open connection, so extra close calls cannot drive the count
        // below zero.
        if (database != null && database.isOpen()) {
            //引用计数归零时才真正关闭
            boolean needClose = openCount.decrementAndGet() == 0;

            // Example: after two opens, the first close leaves 1 and the connection open; the
            // second reaches 0, closes it and clears the field so the next open starts a new
            // connection.
            if (needClose) {
                super.close();
                database = null;
            }
        }
    }

    /**
     * 删除数据库版本5之前的歌单信息表
     */
    private void dropOldMusicTables(SQLiteDatabase db) {
        // Names are gathered before any DROP runs, so the schema is not changed while the
        // sqlite_master cursor is being read. An exception is logged and stops the drops, and the
        // upgrade carries on.
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);

            //所有表名
            List<String> allTables = new ArrayList<String>(cursor.getCount());

            //查询所有表名
            while (cursor.moveToNext()) {
                allTables.add(cursor.getString(0));
            }

            for (String tableName : allTables) {
                if (tableName.startsWith("music_list_table_")) {
                    //旧的歌单表，删除
                    db.execSQL("DROP TABLE IF EXISTS " + tableName);

                    DyLog.logDebug("MusicDBOpenHelper>>doPreviousVersionUpgrade", "Dropped table " + tableName);
                }
            }
        } catch (Exception e) {
            DyLog.logException("MusicDBOpenHelper>>doPreviousVersionUpgrade", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 新增三个字段：发布时间 music_publish_time、排序标记 music_sort_flag、歌词ID lyric_id
     */
    private void addVersion6Columns(SQLiteDatabase db) {
        Cursor cursor = null;
        String sql = null;
        try {
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);
                // Each column is added only if isFieldExist misses it, so a table that already has
                // some of them gets just the rest; an exception ends the whole scan and is only
                // logged.
                if (tableName.startsWith("music_list_table_")) {
                    //music_publish_time
                    if (!isFieldExist(db, tableName, "music_publish_time")) {
                        sql = String.format("ALTER TABLE %s ADD COLUMN music_publish_time LONG DEFAULT 0", tableName);
                        db.execSQL(sql);
                    }

                    //music_sort_flag
                    if (!isFieldExist(db, tableName, "music_sort_flag")) {
                        sql = String.format("ALTER TABLE %s ADD COLUMN music_sort_flag INTEGER DEFAULT 0", tableName);
                        db.execSQL(sql);
                    }

                    //lyric_id
                    if (!isFieldExist(db, tableName, "lyric_id")) {
                        sql = String.format("ALTER TABLE %s ADD COLUMN lyric_id INTEGER DEFAULT 0", tableName);
                        db.execSQL(sql);
                    }
                }
            }
        } catch (Exception e) {
            DyLog.logDebug("jerry",">>> doVersion6Upgrade Exception:"+e.getMessage());
        } finally {
            if ( cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 增加歌曲在动态的id
     *
     * @param db 数据库
     */
    private void addCircleContentIdColumn(SQLiteDatabase db) {
        Cursor cursor = null;
        String sql = null;
        try {
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);
                if (tableName.startsWith("music_list_table_")) {
                    //circleContentId
                    if (!isFieldExist(db, tableName, "circle_content_id")) {
                        sql = String.format("ALTER TABLE %s ADD COLUMN circle_content_id TEXT DEFAULT 0", tableName);
                        db.execSQL(sql);
                    }
                }
            }
        } catch (Exception e) {
            DyLog.logDebug("jerry",">>> doVersion6Upgrade Exception:"+e.getMessage());
        } finally {
            if ( cursor != null) {
                cursor.close();
            }
        }
    }

    private void addVersion10Columns(SQLiteDatabase db) {
        Cursor cursor = null;
        String sql = null;
        try {
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);

                if (tableName.startsWith("music_list_table_")) {
                    //user_id
                    if (!isFieldExist(db, tableName, "user_id")) {
                        // user_id and friend_name are added with no declared type, so SQLite gives
                        // them no type affinity; only from_code gets a type and a default.
                        sql = String.format("ALTER TABLE %s ADD COLUMN user_id", tableName);
                        db.execSQL(sql);
                    }

                    //friend_name
                    if (!isFieldExist(db, tableName, "friend_name")) {
                        sql = String.format("ALTER TABLE %s ADD COLUMN friend_name", tableName);
                        db.execSQL(sql);
                    }

                    //from_code
                    if (!isFieldExist(db, tableName, "from_code")) {
                        sql = String.format("ALTER TABLE %s ADD COLUMN from_code INTEGER DEFAULT 0", tableName);
                        db.execSQL(sql);
                    }
                }
            }
        } catch (Exception e) {
            DyLog.logDebug("jerry", ">>> doVersion10Upgrade Exception:" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 检查 table 中column字段是否存在
     */
    private boolean isFieldExist(SQLiteDatabase db, String tableName, String column) {
        Cursor cursor = null;
        String sql = null;
        String tableSql = null;
        boolean fieldExist = false;
        // Looks up the table's stored CREATE TABLE text and searches it for the column name as
        // plain text; a missing table gives false. The rawQuery is outside the try, so a failure
        // opening the cursor reaches the calling step's catch.
        sql = "SELECT sql FROM sqlite_master WHERE type='table' AND name=?";
        cursor = db.rawQuery(sql, new String[]{tableName});
        try {
            if (cursor != null && cursor.moveToFirst()) {
                tableSql = cursor.getString(cursor.getColumnIndex("sql"));
            }
        } catch (Exception e) {
            DyLog.logDebug("MusicDBOpenHelper>>isFieldExist :", " "+e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        //判断建表 sql 中是否包含 column 字段
        if (tableSql != null && tableSql.contains(column)) {
            fieldExist = true;
        }
        return fieldExist;
    }
}
