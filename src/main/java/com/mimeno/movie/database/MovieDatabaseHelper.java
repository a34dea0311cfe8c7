/*
 * Opens and versions the movie database as a single shared SQLiteOpenHelper. onCreate builds no
 * tables, so a fresh database starts empty. On upgrade, versions below 9 lose every table, while 9
 * and 10 get columns added to each table named with the watch_history_table_ prefix. One
 * SQLiteDatabase is cached and reference-counted: getWritableDatabase counts a user, and close
 * only really closes when that count falls to zero. getReadableDatabase returns that same writable
 * connection.
 */
package com.mimeno.movie.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mimeno.app.market.util.DyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 存放视频数据
 */

public class MovieDatabaseHelper extends SQLiteOpenHelper {

    // 通用db
    private static final String DB_NAME = "mimeno_movie_girl_common.db";
    /**
     * Raising this number triggers onUpgrade for existing installs; from 9 to 11, for example,
     * both column steps run through the switch fall-through.
     */
    private static final int DB_VERSION = 11;

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance from
     * other threads.
     */
    private static volatile MovieDatabaseHelper instance = null;

    /**
     * Counts getWritableDatabase calls not yet matched by close; it guards the shared database
     * field.
     */
    private AtomicInteger openCount = new AtomicInteger(0);
    private SQLiteDatabase database = null;

    private MovieDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static MovieDatabaseHelper getInstance(Context context) {
        // 防止多线程下双重判断可能导致的问题
        // 第一次检查：效率考虑，直接判断是否为null，避免不必要的同步锁
        // 第二次检查：安全考虑，防止多个线程同时进入导致创建多个实例
        if (instance == null) {
            synchronized (MovieDatabaseHelper.class) {
                if (instance == null) {
                    instance = new MovieDatabaseHelper(context);
                }
            }
        }
        return instance;
    }


    /**
     * Creates nothing, so a new database has no tables until callers such as
     * MovieAbstractDao.createTable add them.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For oldVersion 8 or lower every user table is dropped, and the switch below then matches
        // no case, so those tables are not rebuilt here.
        if (oldVersion < 9) {
            dropAllTables(db);
        }
        if (newVersion > oldVersion){
            // Every step from the case for oldVersion onwards runs: 9 adds watch_number, then 10
            // adds movie_type and jump_type.
            switch (oldVersion){
                case 9:
                    addWatchNumberColumn(db);
                case 10:
                    addMovieColumns(db);
                    break;
            }
        }
    }

    private void dropAllTables(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            // Names are gathered into a list first, so the DROP statements run only after the
            // sqlite_master result has been fully read.
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            List<String> tableNames = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tableNames.add(cursor.getString(0));
            }
            for (String tableName : tableNames) {
                // SQLite's internal sqlite_-prefixed tables cannot be dropped, so they are
                // skipped.
                if (tableName.startsWith("sqlite_")) {
                    continue;
                }
                String dropSQL = "DROP TABLE IF EXISTS " + tableName;
                db.execSQL(dropSQL);
                DyLog.logDebug(" movie>>MovieDBOpenHelper>>doPreviousVersionUpgrade", "Dropped table " + tableName);
            }
        } catch (Exception e) {
            // A failure stops the loop, leaving any tables not yet reached in place.
            DyLog.logException("movie>> MovieDBOpenHelper>>doPreviousVersionUpgrade", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    @Override
    public SQLiteDatabase getReadableDatabase() {
        return getWritableDatabase();
    }


    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Trace: the first call finds database null and opens it, setting the count to 1 without
        // incrementing. A second call increments the count to 2, which is not 1, so the cached
        // database is returned.
        if (this.database == null || !this.database.isOpen()
                || openCount.incrementAndGet() == 1) {
            this.database = super.getWritableDatabase();
            openCount.set(1);
        }
        return this.database;
    }


    @Override
    public synchronized void close() {
        if (this.database != null && this.database.isOpen()) {
            // Trace: after two opens, the first close takes the count to 1 and keeps the database
            // open. The second close takes it to 0, closes it, and clears the field. With no open
            // database, close does nothing, so the count cannot go below zero.
            if (openCount.decrementAndGet() == 0) {
                super.close();
                this.database = null;
            }
        }
    }


    /**
     * Adds watch_number to each watch_history_table_ table that lacks it, so running this step
     * twice adds nothing new. An exception is only logged and ends the scan.
     */
    private void addWatchNumberColumn(SQLiteDatabase db){
        Cursor cursor = null;
        try {
            String queryTables = "SELECT name FROM sqlite_master WHERE type='table'";
            cursor = db.rawQuery(queryTables, null);
            String alertSql;
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);
                if (tableName.startsWith("watch_history_table_") &&
                        !columnExists(db,tableName,"watch_number")) {
                    // The table name comes from sqlite_master rather than from input and is placed
                    // into the ALTER statement as-is.
                    alertSql = String.format("ALTER TABLE %s ADD COLUMN watch_number TEXT DEFAULT 0",tableName);
                    db.execSQL(alertSql);
                }
            }
        }catch (Exception e){
            DyLog.logDebug("dbtrace", ">>> doVersion6Upgrade Exception:" + e.getMessage());
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Same scan as addWatchNumberColumn, checking movie_type and jump_type separately for each
     * matching table, so a table that has only one of them gains just the other.
     */
    private void addMovieColumns(SQLiteDatabase db){
        Cursor cursor = null;
        try {
            String queryTables = "SELECT name FROM sqlite_master WHERE type='table'";
            cursor = db.rawQuery(queryTables, null);
            String alertSql;
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);
                if (tableName.startsWith("watch_history_table_") &&
                        !columnExists(db,tableName,"movie_type")) {
                    alertSql = String.format("ALTER TABLE %s ADD COLUMN movie_type INTEGER DEFAULT 0",tableName);
                    db.execSQL(alertSql);
                }
                if (tableName.startsWith("watch_history_table_") &&
                        !columnExists(db,tableName,"jump_type")) {
                    alertSql = String.format("ALTER TABLE %s ADD COLUMN jump_type INTEGER DEFAULT 0",tableName);
                    db.execSQL(alertSql);
                }
            }
        }catch (Exception e){
            DyLog.logDebug("dbtrace", ">>> doVersion6Upgrade Exception:" + e.getMessage());
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Decides by a plain substring search of the table's stored CREATE TABLE text, not by parsing
     * its column list. Columns added with ALTER TABLE ADD COLUMN are appended to that stored text.
     */
    private boolean columnExists(SQLiteDatabase db, String tableName,String columnName) {
        Cursor cursor = null;
        String createTableSql = null;
        String sql = "SELECT sql FROM sqlite_master WHERE type='table' AND name=?";
        // The query runs outside the try, so an error here propagates to the caller, whose own
        // catch logs it.
        cursor = db.rawQuery(sql, new String[]{tableName});
        try {
            if (cursor != null && cursor.moveToFirst()) {
                createTableSql = cursor.getString(cursor.getColumnIndex("sql"));
            }
        } catch (Exception e) {
            DyLog.logDebug("MusicDBOpenHelper>>isFieldExist :", " "+e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A table with no sqlite_master row leaves createTableSql null and reports the column as
        // absent.
        if (createTableSql == null) {
            return false;
        }
        return createTableSql.contains(columnName) ? true : false;
    }
}
