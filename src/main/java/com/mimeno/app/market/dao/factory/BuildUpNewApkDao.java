/*
 * Keeps records of synthesized APKs in the table tb_build_up_new_apk, using the database helper
 * inherited from GameDao. Each method obtains the database, runs one statement and calls close()
 * in its finally block, so the calls do not depend on one another. Exceptions are printed and
 * turned into a false or null result.
 */
package com.mimeno.app.market.dao.factory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mimeno.app.market.dao.GameDao;
import com.mimeno.common.entity.gameupdate.BuildUpNewApk;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: (apk合成数据的dao类)
 */
public class BuildUpNewApkDao extends GameDao<BuildUpNewApk> {


    BuildUpNewApkDao(Context ctx) {
        super(ctx);
    }

    /**
     * Writes the package name, new APK path, game name and icon, leaving id to the table. The
     * result is true when SQLite returns a row id and false on -1 or an exception.
     */
    public boolean insert(BuildUpNewApk bean) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("packageName", bean.getPackageName());
            cv.put("newApkPath", bean.getNewApkPath());
            cv.put("gameName", bean.getGameName());
            cv.put("gameIcon", bean.getGameIcon());
            long result = db.insert("tb_build_up_new_apk", null, cv);
            return result >= 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close();
        }
    }

    public boolean delete(BuildUpNewApk bean) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            // Deletes by id only. The method returns true even when no row matched, and false only
            // when an exception is thrown.
            db.delete("tb_build_up_new_apk", "id = ?", new String[]{bean.getId() + ""});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close();
        }
        return true;

    }

    /**
     * 判断是否存在这个包的合成数据
     */
    public boolean exists(BuildUpNewApk bean) {
        String value1 = bean.getPackageName();
        String value2 = bean.getNewApkPath();
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = null;
        try {
            // A row counts only when both packageName and newApkPath match. No match or any
            // exception yields false.
            cursor = db.query("tb_build_up_new_apk", null, "packageName = ?  and newApkPath = ? ", new String[]{value1, value2}, null, null, null);
            if (cursor != null) {
                int count = cursor.getCount();
                if (count > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return false;
    }


    /**
     * 查询所有的apk数据
     */
    public List<BuildUpNewApk> queryAll() {
        SQLiteDatabase db = database.getReadableDatabase();
        String table = "tb_build_up_new_apk";
        Cursor cursor = null;
        try {
            cursor = db.query(table, null, null, null, null, null, null);
            // When the table is empty or the query fails, the method returns null rather than an
            // empty list, so callers must handle null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPrevious();
                List<BuildUpNewApk> apkList = new ArrayList<>();
                while (cursor.moveToNext()) {

                    BuildUpNewApk bean = readFromCursor(cursor);
                    apkList.add(bean);
                }
                return apkList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return null;
    }


    private BuildUpNewApk readFromCursor(Cursor cursor) {
        BuildUpNewApk bean = new BuildUpNewApk();
        // Columns are looked up by name, so the column order in the table does not matter.
        bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
        bean.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
        bean.setNewApkPath(cursor.getString(cursor.getColumnIndex("newApkPath")));
        bean.setGameName(cursor.getString(cursor.getColumnIndex("gameName")));
        bean.setGameIcon(cursor.getString(cursor.getColumnIndex("gameIcon")));
        return bean;
    }
}
