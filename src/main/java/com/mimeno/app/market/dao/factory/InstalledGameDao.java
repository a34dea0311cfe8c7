/*
 * Records installed games in tb_game_installed, one GameInstalledBean per row, identified by an
 * integer id column. insert adds a row, and updateInstallState changes one row's state by id. The
 * find methods look up a single row by package name plus file path or plus show type, and queryAll
 * lists every row. isInstalled builds on findByPackageAndShowType. Each public method gets the
 * database from the inherited helper and calls close() in finally; errors are printed and returned
 * as false or null.
 */
package com.mimeno.app.market.dao.factory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.dao.GameDao;

import java.util.ArrayList;
import java.util.List;

public final class InstalledGameDao extends GameDao<GameInstalledBean> {

    InstalledGameDao(Context context) {
        super(context);
    }

    /**
     * Returns true when insert gives a row id of zero or more, while -1 or an exception yields
     * false. The id column is not written here.
     */
    public boolean insert(GameInstalledBean data) {
        SQLiteDatabase database = this.database.getWritableDatabase();

        try {
            try {
                ContentValues value;
                value = new ContentValues();
                value.put("gameId", data.getGameId());
                value.put("packageName", data.getPackageName());
                value.put("versionCode", data.getVersionCode());
                value.put("versionName", data.getVersionName());

                value.put("filePath", data.getFilePath());
                value.put("showType", data.getShowType());
                value.put("installState", data.getInstallState());
                return database.insert("tb_game_installed", null, value) >= 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } finally {
            close();
        }


    }

    public boolean updateInstallState(int id, int installState) {
        SQLiteDatabase database = this.database.getWritableDatabase();
        try {
            // Both values are ints, so splicing them into the SQL needs no quoting; for example,
            // id 7 and state 2 give " update tb_game_installed set installState = 2 where id = 7".
            String sql = " update tb_game_installed set installState = " + installState + " where id = " + id;

            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close();
        }

        // execSQL reports no row count, so true means only that no exception occurred, even if no
        // row had that id.
        return true;
    }

    /**
     * Matches on package name and show type only; the file path plays no part.
     */
    public boolean isInstalled(GameInstalledBean data) {
        return findByPackageAndShowType(data.getPackageName(), data.getShowType()) != null;
    }

    /**
     * Returns the first matching row, or null when none matches or the query fails. No ordering is
     * requested, so if several rows match, SQLite decides which comes first.
     */
    public GameInstalledBean findByPackageAndPath(String packageName, String filePath) {
        SQLiteDatabase database = this.database.getReadableDatabase();
        Cursor cursor = null;
        GameInstalledBean data;
        try {
            try {
                cursor = database.query("tb_game_installed", null, "packageName = ? and filePath = ?",
                        new String[]{packageName, filePath}, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    data = fromCursor(cursor);
                    return data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (cursor != null)
                cursor.close();
            close();
        }
        return null;
    }

    public GameInstalledBean findByPackageAndShowType(String packageName, int showType) {
        SQLiteDatabase database = this.database.getReadableDatabase();
        Cursor cursor = null;
        GameInstalledBean data;
        try {
            try {
                cursor = database.query("tb_game_installed", null, "packageName = ? and showType = ?",
                        new String[]{packageName, showType + ""}, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    data = fromCursor(cursor);
                    return data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (cursor != null)
                cursor.close();
            close();
        }
        return null;
    }

    /**
     * Unlike queryAll in the other tables, this returns null rather than an empty list when the
     * table is empty or the query fails, so callers must check for null. No ordering is requested.
     */
    public List<GameInstalledBean> queryAll() {
        SQLiteDatabase database = this.database.getReadableDatabase();
        Cursor cursor = null;

        try {
            try {
                cursor = database.query("tb_game_installed", null, null,
                        null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    // Leaves the cursor before the first row, so the first moveToNext reads the
                    // first row.
                    cursor.moveToPrevious();
                    List<GameInstalledBean> result = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        GameInstalledBean data = fromCursor(cursor);
                        result.add(data);
                    }
                    return result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (cursor != null)
                cursor.close();
            close();
        }
        return null;
    }

    private GameInstalledBean fromCursor(Cursor cursor) {
        GameInstalledBean data = new GameInstalledBean();
        // Reads the id column that updateInstallState matches on, so the id of a bean from here
        // can be passed back to it.
        data.setId(cursor.getInt(cursor.getColumnIndex("id")));
        data.setGameId(cursor.getString(cursor.getColumnIndex("gameId")));
        data.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
        data.setVersionCode(cursor.getInt(cursor.getColumnIndex("versionCode")));
        data.setVersionName(cursor.getString(cursor.getColumnIndex("versionName")));

        data.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
        data.setShowType(cursor.getInt(cursor.getColumnIndex("showType")));
        data.setInstallState(cursor.getInt(cursor.getColumnIndex("installState")));

        return data;
    }

}
