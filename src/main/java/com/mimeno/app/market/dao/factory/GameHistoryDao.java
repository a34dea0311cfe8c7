/*
 * Keeps a user's game history in zywa_game_history_table, storing each GameInfoBean as one row
 * with the same column layout as the download table. insert writes and logs a bean, and
 * deleteByAppId and deleteAll remove rows. queryAll returns beans highest _id first with
 * duplicates dropped. Every public method gets the database from the inherited helper and calls
 * close() in finally, so no call order is needed. Errors are printed and reported as false or a
 * partial list.
 */
package com.mimeno.app.market.dao.factory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mimeno.app.market.dao.GameDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户游戏历史表
 */
public final class GameHistoryDao extends GameDao<GameInfoBean> {

    GameHistoryDao(Context context) {
        super(context);
    }

    /**
     * The columns written here must match those fromCursor reads, because both sides name them
     * separately.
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
                value.put("fileLength_text", data.fileLength);
                value.put("showType", data.getShowType());
                // insert returns -1 on failure, so a code of zero or more counts as success.
                long code = database.insert("zywa_game_history_table", null, value);
                // This debug line is written whether or not the insert succeeded.
                AppLog.logDebug("Robin", "TbGameHistoryHelper insert>>" + data);
                return code >= 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } finally {
            close();
        }

    }

    /**
     * True only if some row had this app id; the id is bound as an argument, so it needs no
     * escaping.
     */
    public boolean deleteByAppId(String appId) {
        SQLiteDatabase database = this.database.getWritableDatabase();
        try {
            try {
                return database.delete("zywa_game_history_table", "appid_text = ?",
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
     * A null where clause removes every row; an already empty table returns false, since no row
     * was deleted.
     */
    public boolean deleteAll() {
        SQLiteDatabase database = this.database.getWritableDatabase();
        try {
            try {
                return database.delete("zywa_game_history_table", null,
                        null) > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } finally {
            close();
        }

    }

    /**
     * Returns an empty list, never null, when nothing is found or the query fails.
     */
    public List<GameInfoBean> queryAll() {
        List<GameInfoBean> result = new ArrayList<>();
        SQLiteDatabase database = this.database.getReadableDatabase();
        Cursor cursor = null;
        try {
            try {
                cursor = database.query("zywa_game_history_table", null, null,
                        null, null, null, "_id DESC");
                if (cursor != null && cursor.getCount() > 0) {
                    // The cursor starts before the first row and stays there, so the first
                    // moveToNext reads the first row.
                    cursor.moveToPrevious();
                    while (cursor.moveToNext()) {
                        GameInfoBean data = fromCursor(cursor);
                        // Duplicates are judged by GameInfoBean.equals, and because rows arrive
                        // highest _id first, the copy kept is the newest. Each check scans the
                        // list, so the cost grows with the square of the row count.
                        if (!result.contains(data)) {
                            result.add(data);
                        }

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
     * Mirrors the column names used in insert. average is parsed from text, so a null or
     * non-numeric value throws, and queryAll then keeps the rows read so far.
     */
    private GameInfoBean fromCursor(Cursor cursor) {
        GameInfoBean data = new GameInfoBean();
        data.id = cursor.getString(cursor.getColumnIndex("appid_text"));
        data.gameName = cursor.getString(cursor.getColumnIndex("appname_text"));
        data.logoPath = cursor.getString(cursor.getColumnIndex("appicon_text"));

        data.focusPath = cursor.getString(cursor.getColumnIndex("focusPath"));
        data.summary = cursor.getString(cursor.getColumnIndex("summary"));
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
