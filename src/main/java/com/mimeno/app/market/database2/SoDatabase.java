/*
 * Opens db_so.db at schema version 3 through a lazily created singleton. It defines a table of
 * loaded so entries holding md5, type and local path, and a table recording hasCombined per APK
 * URL.
 */
package com.mimeno.app.market.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.mimeno.app.market.database.RefCountedSQLiteHelper;

public class SoDatabase extends RefCountedSQLiteHelper {

    //单例模式
    private static volatile SoDatabase instance = null;

    private SoDatabase(Context context) {
        super(context, "db_so.db", 3);
    }

    public static SoDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (SoDatabase.class) {
                if (instance == null)
                    instance = new SoDatabase(context);
            }
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tb_loaded_so(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "md5 VARCHAR(64), " +
                "type INTEGER, " +
                "localPath VARCHAR(250));");

        // SQLite has no boolean type, so hasCombined is stored as an INTEGER.
        db.execSQL("CREATE TABLE tb_combined_apk(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "hasCombined INTEGER, " +
                "apkUrl VARCHAR(250));");
    }

    /**
     * This method is empty, so a rise in version leaves the existing tables and rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
