/*
 * Wraps the shared MusicDbHelper with helpers that run SQL against its database. Most methods
 * catch any exception, log it through DyLog and report failure as false or null instead of
 * throwing. execSql lets errors reach the caller. Cursors returned by query stay open and belong
 * to the caller, while tableExists closes its own.
 */
package com.mimeno.music.history.dao;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.music.history.MusicDbHelper;

public class MusicAbstractDao {

    //数据库
    public MusicDbHelper dbHelper;

    public MusicAbstractDao(Context mContext) {
        // The helper is always obtained with an application context, so passing an activity does
        // not tie the shared helper to that activity's lifetime.
        dbHelper = MusicDbHelper.getInstance(mContext instanceof Application ? mContext : mContext.getApplicationContext());
    }

    //创建表
    public synchronized boolean createTable(String createTableSql) {
        // Synchronized so callers on the same object cannot create tables at the same moment; an
        // empty statement returns false without opening the database.
        try {
            if (createTableSql.isEmpty()) {
                return false;
            }
            SQLiteDatabase dataBase = dbHelper.getWritableDatabase();
            dataBase.execSQL(createTableSql);
            return true;

        } catch (Exception e) {
            DyLog.logException("----------- MusicAbstractDao>>createUserTable", e);
            return false;
        }
    }

    //判断某张表是否存在
    public boolean tableExists(String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            return false;
        }
        boolean result = false;
        Cursor cursor = null;
        try {
            // count(*) yields a single row, so only the first row is read; a value above zero
            // means a table of exactly that name exists. The name is bound as a parameter rather
            // than concatenated.
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =?";
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.rawQuery(sql, new String[]{tableName});
            while (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
                break;
            }
        } catch (Exception e) {
            DyLog.logException("----------- MusicAbstractDao>>tabIsExist", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns null when opening or querying fails; a returned cursor must be closed by the caller.
     */
    public Cursor query(String sql, String[] params) {
        Cursor cursor = null;
        try {
            SQLiteDatabase dataBase = dbHelper.getReadableDatabase();
            cursor = dataBase.rawQuery(sql, params);
        } catch (Exception e) {
            DyLog.logException("----------- MusicAbstractDao>>query", e);
        }
        return cursor;
    }


    //insert
    public boolean insert(String tableName, String nullColumnHack, ContentValues contentValues) {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // insertOrThrow turns a failed insert into an exception, which is caught and reported
            // as false.
            long _id = db.insertOrThrow(tableName, nullColumnHack, contentValues);
            if (_id != -1) {
                result = true;
            }
        } catch (Exception e) {
            DyLog.logException("----------- MusicAbstractDao>>insert", e);
        }
        return result;
    }

    //update
    public boolean update(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int id = db.update(tableName, values, whereClause, whereArgs);
            // True only when at least one row changed; a where clause matching nothing gives false
            // even without an error.
            if (id > 0) {
                result = true;
            }
        } catch (Exception e) {
            DyLog.logException("----------- MusicAbstractDao>>update", e);
        }
        return result;
    }

    //delete
    public boolean delete(String tableName, String whereClause, String[] whereArgs) {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int id = db.delete(tableName, whereClause, whereArgs);
            // Same rule as update: zero deleted rows reads as false.
            if (id > 0) {
                result = true;
            }
        } catch (Exception e) {
            DyLog.logException("----------- MusicAbstractDao>>delete", e);
        }
        return result;
    }

    /**
     * No try/catch here, so SQL errors propagate to the caller.
     */
    public void execSql(String newSql) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(newSql);
    }

}
