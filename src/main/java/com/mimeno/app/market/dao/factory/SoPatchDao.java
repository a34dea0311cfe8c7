/*
 * Saves and loads patch records in tb_unzip_so_patch, mapped to a BaseSoStorehouse. Each record
 * ties an original and a target shared-object file, identified by MD5 and CRC32, to a patch file
 * with its own checksums, size and path, plus the target's size and path. Rows are written one at
 * a time and looked up by target MD5. Each method opens a database from the inherited helper and
 * calls the inherited close() in finally, turning errors into false or null.
 */
package com.mimeno.app.market.dao.factory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mimeno.app.market.dao.DownloadDao;
import com.mimeno.app.market.entity.BaseSoStorehouse;

public class SoPatchDao extends DownloadDao<BaseSoStorehouse> {

    /**
     * Package-private, so only code in this package can create it.
     */
    SoPatchDao(Context context) {
        super(context);
    }

    /**
     * Writes every field except id as a new row. A result of -1, which insert gives instead of
     * throwing on a rejected row, becomes false. Nothing here checks whether a row with the same
     * target MD5 already exists.
     */
    public boolean insertSoPatch(BaseSoStorehouse bean) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("SolibsId", bean.getSolibsId());
            cv.put("origSoMd5", bean.getOrigSoMd5());
            cv.put("targetSoMd5", bean.getTargetSoMd5());
            cv.put("patchMd5", bean.getPatchMd5());
            cv.put("patchCrc32", bean.getPatchCrc32());
            cv.put("patchZipSize", bean.getPatchZipSize());
            cv.put("patchPath", bean.getPatchPath());
            cv.put("origCrc32", bean.getOrigCrc32());
            cv.put("targetCrc32", bean.getTargetCrc32());
            cv.put("targetZipSize", bean.getTargetZipSize());
            cv.put("targetPath", bean.getTargetPath());
            long ret = db.insert("tb_unzip_so_patch", null, cv);
            if (ret < 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close();
        }
        return true;
    }

    /**
     * Returns the first row whose targetSoMd5 matches, or null when none matches or the query
     * throws, including for a null MD5, which cannot be bound. No order is given, so when several
     * rows share a target MD5 which one comes first is not fixed.
     */
    public BaseSoStorehouse querySoPatchByTargetMd5(String targetSoMd5) {
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("tb_unzip_so_patch", null,
                    "targetSoMd5 = ?", new String[]{targetSoMd5}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return fromCursor(cursor);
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

    /**
     * Maps columns by name, so the table's column order does not matter. A missing column makes
     * getColumnIndex return -1 and the getter throw, which querySoPatchByTargetMd5 catches and
     * turns into null.
     */
    private BaseSoStorehouse fromCursor(Cursor cursor) {
        BaseSoStorehouse storehouse = new BaseSoStorehouse();
        storehouse.setId(cursor.getInt(cursor.getColumnIndex("id")));
        storehouse.setSolibsId(cursor.getInt(cursor.getColumnIndex("SolibsId")));
        storehouse.setOrigSoMd5(cursor.getString(cursor.getColumnIndex("origSoMd5")));
        storehouse.setTargetSoMd5(cursor.getString(cursor.getColumnIndex("targetSoMd5")));
        storehouse.setPatchMd5(cursor.getString(cursor.getColumnIndex("patchMd5")));
        storehouse.setPatchCrc32(cursor.getLong(cursor.getColumnIndex("patchCrc32")));
        storehouse.setPatchZipSize(cursor.getLong(cursor.getColumnIndex("patchZipSize")));
        storehouse.setPatchPath(cursor.getString(cursor.getColumnIndex("patchPath")));
        storehouse.setOrigCrc32(cursor.getLong(cursor.getColumnIndex("origCrc32")));
        storehouse.setTargetCrc32(cursor.getLong(cursor.getColumnIndex("targetCrc32")));
        storehouse.setTargetZipSize(cursor.getInt(cursor.getColumnIndex("targetZipSize")));
        storehouse.setTargetPath(cursor.getString(cursor.getColumnIndex("targetPath")));
        return storehouse;
    }
}
