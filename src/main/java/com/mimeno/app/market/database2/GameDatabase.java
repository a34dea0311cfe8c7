/*
 * Opens db_game.db at schema version 5 through a lazily built process-wide singleton, using
 * double-checked locking on a volatile field. onCreate defines four tables: installed games, two
 * parallel tables of game listing details (download manage and history), and built-up new APK
 * records. Every CREATE uses IF NOT EXISTS, which lets onUpgrade call onCreate after dropping the
 * history table without failing on the tables that remain.
 */
package com.mimeno.app.market.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.mimeno.app.market.database.RefCountedSQLiteHelper;

/**
 * 游戏数据库
 */

public class GameDatabase extends RefCountedSQLiteHelper {

    //单例模式
    private static volatile GameDatabase instance = null;

    private GameDatabase(Context context) {
        super(context, "db_game.db", 5);
    }

    /**
     * Only the first caller's context reaches the constructor. The inner null check under the lock
     * stops two threads from both building an instance.
     */
    public static GameDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (GameDatabase.class) {
                if (instance == null)
                    instance = new GameDatabase(context);
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_game_installed(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "gameId VARCHAR(50), " +
                "packageName VARCHAR(250), " +
                "versionCode INTEGER, " +
                "versionName VARCHAR(50), " +
                "filePath VARCHAR(250), " +
                "showType INTEGER, " +
                "installState INTEGER);");
        // Holds the same columns as the history table below but in a different order, with
        // showType placed before versionName, so reads should locate columns by name rather than
        // by position.
        db.execSQL("CREATE TABLE IF NOT EXISTS zywa_game_download_manage_table (_id INTEGER primary key autoincrement, appid_text INTEGER , "
                + " appname_text text, "
                + "appicon_text text, "
                + "focusPath text, "
                + "summary text, "
                + "average text, "
                + "scoreNum text, "
                + "keyValue text, "
                + "originalPackagePath text, "
                + "compressPackagePath text, "
                + "onlinePackagePath text, "
                + "versionCode INTEGER, "
                + "showType INTEGER, "
                + "versionName text, "
                + "packageName_text text, "
                + "isOrignalPack text, "
                + "fileLength_text text)");

        db.execSQL("CREATE TABLE IF NOT EXISTS zywa_game_history_table (_id INTEGER primary key autoincrement, appid_text INTEGER , "
                + " appname_text text, "
                + "appicon_text text, "
                + "focusPath text, "
                + "summary text, "
                + "average text, "
                + "scoreNum text, "
                + "keyValue text, "
                + "originalPackagePath text, "
                + "compressPackagePath text, "
                + "onlinePackagePath text, "
                + "versionCode INTEGER, "
                + "versionName text, "
                + "packageName_text text, "
                + "isOrignalPack text, "
                + "showType INTEGER, "
                + "fileLength_text text)");

        db.execSQL("CREATE TABLE IF NOT EXISTS tb_build_up_new_apk(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "gameName VARCHAR(100), " +
                "packageName VARCHAR(250), " +
                "gameIcon VARCHAR(250), " +
                "newApkPath VARCHAR(250));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Acts only when upgrading to exactly version 5. The history table and all its rows are
        // dropped, and any missing tables are then created.
        if (newVersion == 5) {
            // DROP TABLE has no IF EXISTS, so this step requires the history table to be present.
            // After onCreate runs, the surviving tables keep their old columns and rows because IF
            // NOT EXISTS skips them, and only the history table is rebuilt with the current
            // columns.
            db.execSQL("DROP TABLE zywa_game_history_table");
            onCreate(db);
        }
    }
}
