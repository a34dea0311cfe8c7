/*
 * Stores and reads game entries in zywa_game_download_manage_table, one row per GameInfoBean,
 * using the database helper inherited from GameDao. insert flattens a bean into column values. The
 * two delete methods remove rows by app id or by package name, and queryAll rebuilds beans through
 * fromCursor, highest _id first. Each public method gets the database itself and calls close() in
 * a finally block, so the calls need no set order. Failures are printed and become false or a
 * shorter list rather than thrown exceptions.
 */
package com.mimeno.app.market.dao.factory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mimeno.app.market.dao.GameDao;
import com.mimeno.app.market.entity.GameInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏下载管理表
 */
public final class DownloadManageDao extends GameDao<GameInfoBean> {

    /**
     * Package-private, so only code in this package can create instances; the context goes
     * straight to GameDao.
     */
    DownloadManageDao(Context context) {
        super(context);
    }

    /**
     * Returns true when SQLiteDatabase.insert gives a row id of zero or more, since it gives -1 on
     * failure; a thrown exception is printed and also yields false. The column names here must
     * match those fromCursor reads back.
     */
    public boolean insert(GameInfoBean data) {
        SQLiteDatabase database = this.database.getWritableDatabase();
        try {
            try {
                ContentValues value;
                value = new ContentValues();
                value.put("appid_text", data.id);
                value.put("appname_text", data.gameName);
                value.put("appicon_text", data.logoPath);

                value.put("focusPath", data.focusPath);
                value.put("summary", data.summary);
                value.put("average", data.average);
                value.put("scoreNum", data.scoreNum);

                value.put("keyValue", data.keyValue);
                value.put("originalPackagePath", data.originalPackagePath);
                value.put("compressPackagePath", data.compressPackagePath);
                value.put("onlinePackagePath", data.onlinePackagePath);

                value.put("versionCode", data.versionCode);
                value.put("versionName", data.version);
                value.put("packageName_text", data.packageName);
                value.put("isOrignalPack", data.isOrignalPack);
                // The length goes into a column named with _text, but fromCursor reads it back
                // with getInt.
                value.put("fileLength_text", data.fileLength);
                value.put("showType", data.getShowType());
                return database.insert("zywa_game_download_manage_table", null, value) >= 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } finally {
            // close runs on every path: the normal return, the false return and after an
            // exception.
            close();
        }
    }

    /**
     * True only if at least one row had this app id, so no match returns false just as an error
     * does. The id is a bound argument, not spliced into the SQL.
     */
    public boolean deleteByAppId(String appId) {
        SQLiteDatabase database = this.database.getWritableDatabase();
        try {
            try {
                return database.delete("zywa_game_download_manage_table", "appid_text = ?",
                        new String[]{appId}) > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } finally {
            close();
        }
    }

    /**
     * Works like deleteByAppId but matches packageName_text, and every row with that package is
     * removed.
     */
    public boolean deleteByPackageName(String packageName) {
        SQLiteDatabase database = this.database.getWritableDatabase();
        try {
            try {
                return database.delete("zywa_game_download_manage_table", "packageName_text = ?",
                        new String[]{packageName}) > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } finally {
            close();
        }
    }


    /**
     * Returns an empty list, never null, when the table is empty or the query fails; a failure
     * partway through keeps the rows already read.
     */
    public List<GameInfoBean> queryAll() {
        List<GameInfoBean> result = new ArrayList<>();
        SQLiteDatabase database = this.database.getReadableDatabase();
        Cursor cursor = null;
        try {
            try {
                // Sorted by _id descending, so the row with the highest _id comes first.
                cursor = database.query("zywa_game_download_manage_table", null, null,
                        null, null, null, "_id DESC");
                if (cursor != null && cursor.getCount() > 0) {
                    // A fresh cursor sits before the first row and moving back leaves it there, so
                    // the loop's first moveToNext lands on the first row.
                    cursor.moveToPrevious();
                    while (cursor.moveToNext()) {
                        GameInfoBean data = fromCursor(cursor);
                        result.add(data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (cursor != null)
                cursor.close();
            close();
        }

        return result;
    }

    /**
     * Reads only the current row; the caller must position the cursor first.
     */
    private GameInfoBean fromCursor(Cursor cursor) {
        GameInfoBean data = new GameInfoBean();
        data.id = cursor.getString(cursor.getColumnIndex("appid_text"));
        data.gameName = cursor.getString(cursor.getColumnIndex("appname_text"));
        data.logoPath = cursor.getString(cursor.getColumnIndex("appicon_text"));

        data.focusPath = cursor.getString(cursor.getColumnIndex("focusPath"));
        data.summary = cursor.getString(cursor.getColumnIndex("summary"));
        // average is fetched as text and parsed, so a null or non-numeric value throws here;
        // inside queryAll the exception is printed and the loop ends.
        data.average = Float.valueOf(cursor.getString(cursor.getColumnIndex("average")));
        data.scoreNum = cursor.getInt(cursor.getColumnIndex("scoreNum"));

        data.keyValue = cursor.getString(cursor.getColumnIndex("keyValue"));
        data.originalPackagePath = cursor.getString(cursor.getColumnIndex("originalPackagePath"));
        data.compressPackagePath = cursor.getString(cursor.getColumnIndex("compressPackagePath"));
        data.onlinePackagePath = cursor.getString(cursor.getColumnIndex("onlinePackagePath"));

        data.versionCode = cursor.getInt(cursor.getColumnIndex("versionCode"));
        data.version = cursor.getString(cursor.getColumnIndex("versionName"));
        data.packageName = cursor.getString(cursor.getColumnIndex("packageName_text"));
        data.isOrignalPack = cursor.getString(cursor.getColumnIndex("isOrignalPack"));
        data.fileLength = cursor.getInt(cursor.getColumnIndex("fileLength_text"));
        data.setShowType(cursor.getInt(cursor.getColumnIndex("showType")));

        return data;
    }

}
