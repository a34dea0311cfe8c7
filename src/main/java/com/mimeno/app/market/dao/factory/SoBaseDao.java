/*
 * Saves and loads records of base shared-object files in the tb_unzip_so_base table, each holding
 * an MD5, a CRC32, a path and a zip size, mapped to a BaseSoStorehouseData. Each method opens a
 * database from the inherited helper and calls the inherited close() in finally. Errors become
 * false or null instead of being thrown.
 */
package com.mimeno.app.market.dao.factory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mimeno.app.market.dao.DownloadDao;
import com.mimeno.app.market.entity.BaseSoStorehouseData;

public class SoBaseDao extends DownloadDao<BaseSoStorehouseData> {

    /**
     * Package-private, so only code in this package can create it.
     */
    SoBaseDao(Context context) {
        super(context);
    }

    /**
     * Writes every field except id as a new row. insert returns -1 rather than throwing on a
     * rejected row, and that becomes false.
     */
    public boolean insertSoBase(BaseSoStorehouseData bean) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("baseSoMd5", bean.getBaseSoMd5());
            cv.put("baseCrc32", bean.getBaseCrc32());
            cv.put("baseSoPath", bean.getBaseSoPath());
            cv.put("baseZipSize", bean.getBaseZipSize());
            long ret = db.insert("tb_unzip_so_base", null, cv);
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
     * Returns the first matching row, or null when none matches or the query throws.
     */
    public BaseSoStorehouseData querySoBaseById(int id) {
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("tb_unzip_so_base", null,
                    "id = ?", new String[]{id + ""}, null, null, null);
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
     * Maps columns by name and reads the CRC32 and zip size as longs; a missing column makes the
     * getter throw, which querySoBaseById turns into null.
     */
    private BaseSoStorehouseData fromCursor(Cursor cursor) {
        BaseSoStorehouseData storehouseData = new BaseSoStorehouseData();
        storehouseData.setId(cursor.getInt(cursor.getColumnIndex("id")));
        storehouseData.setBaseCrc32(cursor.getLong(cursor.getColumnIndex("baseCrc32")));
        storehouseData.setBaseSoMd5(cursor.getString(cursor.getColumnIndex("baseSoMd5")));
        storehouseData.setBaseSoPath(cursor.getString(cursor.getColumnIndex("baseSoPath")));
        storehouseData.setBaseZipSize(cursor.getLong(cursor.getColumnIndex("baseZipSize")));
        return storehouseData;
    }

}
