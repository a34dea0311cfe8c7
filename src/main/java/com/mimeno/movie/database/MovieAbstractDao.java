/*
 * Gives the movie code a small SQL layer over the process-wide MovieDatabaseHelper. Each method
 * asks the helper for its shared connection, runs one statement, and turns any exception into a
 * logged false or null result instead of throwing. execSQL2 differs: its exceptions reach the
 * caller. No method here calls the helper's close, so the helper's open count rises with every
 * call.
 */
package com.mimeno.movie.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;

/**
 * 抽象db
 */

public class MovieAbstractDao {

    private MovieDatabaseHelper dbHelper;

    public MovieAbstractDao(Context mContext) {
        // The application context is passed because the helper is a process-long singleton. Only
        // the context given on the very first getInstance call is kept.
        this.dbHelper = MovieDatabaseHelper.getInstance(mContext.getApplicationContext());
    }

    /**
     * 创建表
     */
    public synchronized boolean createTable(String creatSql) {
        try {
            // A null creatSql throws NullPointerException here, which the catch turns into a false
            // result just like an execSQL failure.
            if (creatSql.isEmpty()) return false;
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL(creatSql);
        } catch (Exception e) {
            DyLog.logException("----------- ImAbstractDao>>createHistoryTable", e);
            return false;
        }
        return true;
    }

    /**
     * 判断某张表是否存在
     * @param tableName 表名
     * @return
     */
    public boolean tableExists(String tableName) {
        if (TextUtils.isEmpty(tableName)) return false;

        boolean result = false;
        Cursor cursor = null;
        try {
            // count(*) always yields exactly one row; result becomes true only when that count is
            // above zero, e.g. 1 for an existing table.
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =?";
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.rawQuery(sql, new String[]{tableName});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            DyLog.logException("----------- MovieAbstractDao>>tabIsExist", e);
            result = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * select
     *
     * @param sql  sql
     * @param args 参数
     * @return Cursor
     */
    public Cursor rawQuery2(String sql, String[] args) {
        Cursor cursor = null;
        try {
            // The helper overrides getReadableDatabase to return the writable connection, so reads
            // and writes share one SQLiteDatabase.
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.rawQuery(sql, args);
        } catch (Exception e) {
            DyLog.logException("----------- MovieAbstractDao>>query", e);
            return null;
        }
        // The returned cursor is left open for the caller to close; null means the query threw.
        return cursor;
    }

    /**
     * 对数据库进行添加
     *
     * @param table           表名
     * @param nullColumnHack
     * @param initialValues   ContentValues
     * @return boolean(操作是否成功)
     */
    public boolean insert(String table, String nullColumnHack, ContentValues initialValues) {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // insertOrThrow raises on constraint violations instead of returning -1, so such
            // failures reach the catch and also produce false.
            long rowId = db.insertOrThrow(table, nullColumnHack, initialValues);
            if (rowId != -1) {
                result = true;
            }
        } catch (Exception e) {
            DyLog.logException("----------- MovieAbstractDao>>insert", e);
            result = false;
        }
        return result;
    }

    /**
     * 对数据库进行修改
     *
     * @param table       表名
     * @param values      ContentValues
     * @param whereClause String
     * @param whereArgs   String[]
     * @return boolean(操作是否成功)
     */
    public boolean update3(String table, ContentValues values, String whereClause, String[] whereArgs) {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int rows = db.update(table, values, whereClause, whereArgs);
            // A statement that matches no rows returns 0 and therefore false, the same result as
            // an exception.
            if (rows > 0) {
                result = true;
            }
        } catch (Exception e) {
            DyLog.logException("----------- MovieAbstractDao>>update", e);
            result = false;
        }
        return result;
    }

    /**
     * 对数据库进行删除
     *
     * @param table       表名
     * @param whereClause String
     * @return boolean（操作是否成功）
     */
    public boolean delete3(String table, String whereClause, String[] whereArgs) {
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int rows = db.delete(table, whereClause, whereArgs);
            // As with update3, deleting zero matching rows reports false even though nothing
            // failed.
            if (rows > 0) {
                result = true;
            }
        } catch (Exception e) {
            DyLog.logException("----------- MovieAbstractDao>>delete", e);
            result = false;
        }
        return result;
    }

    /**
     * 执行外部sql
     *
     * @param sql
     */
    public void execSQL2(String sql) {
        // Unlike the other methods there is no try block, so SQL errors propagate to the caller.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(sql);
    }
}
