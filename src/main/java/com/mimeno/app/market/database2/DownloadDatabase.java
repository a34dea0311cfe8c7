/*
 * Opens db_file_download.db at schema version 3 through one process-wide helper, built lazily with
 * double-checked locking on a volatile field. onCreate lays out three tables: per-file download
 * records, base so archive entries, and so patch entries linking original and target checksums and
 * paths. onUpgrade is empty, so an existing file keeps its current tables and rows when the
 * version number rises.
 */
package com.mimeno.app.market.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.mimeno.app.market.database.RefCountedSQLiteHelper;

/**
 * 下载数据库
 */

public class DownloadDatabase extends RefCountedSQLiteHelper {

    //单例模式
    private static volatile DownloadDatabase instance = null;

    private DownloadDatabase(Context context) {
        super(context, "db_file_download.db", 3);
    }

    /**
     * The outer null check skips locking once the instance exists, and the inner check under the
     * lock stops two racing threads from both constructing one. Only the first call's context
     * reaches the constructor.
     */
    public static DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDatabase.class) {
                if (instance == null)
                    instance = new DownloadDatabase(context);
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Plain CREATE TABLE, without IF NOT EXISTS, fails if the table is already present, so
        // this needs a file lacking these tables. SQLite does not enforce the VARCHAR lengths.
        db.execSQL("CREATE TABLE tb_download_file(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "gameId VARCHAR(50), " +
                "packageName VARCHAR(250), " +
                "versionCode INTEGER, " +
                "version VARCHAR(50), " +
                "filePath VARCHAR(250), " +
                "showType INTEGER, " +
                "fileName VARCHAR(250), " +
                "fileUrl VARCHAR(250), " +
                "fileType INTEGER, " +
                "soFileMd5 VARCHAR(64), " +
                "fileCrc32 VARCHAR(16), " +
                "fileStatus INTEGER, " +
                "fileSize BIGINT, " +
                "solistPath VARCHAR(250), " +
                "currentProgress INTEGER);");

        db.execSQL("CREATE TABLE tb_unzip_so_base(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "baseSoPath VARCHAR(250), " +
                "baseSoMd5 VARCHAR(64), " +
                "baseZipSize BIGINT, " +
                "baseCrc32 BIGINT);");

        db.execSQL("CREATE TABLE tb_unzip_so_patch(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "SolibsId INTEGER, " +
                "patchPath VARCHAR(250), " +
                "origSoMd5 VARCHAR(64), " +
                "targetSoMd5 VARCHAR(64), " +
                "patchMd5 VARCHAR(64), " +
                "patchCrc32 BIGINT, " +
                "patchZipSize BIGINT, " +
                "origCrc32 BIGINT, " +
                "targetCrc32 BIGINT, " +
                "targetZipSize INTEGER, " +
                "targetPath VARCHAR(250));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
