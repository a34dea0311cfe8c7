/*
 * Stores FileInfo records in tb_loaded_so and finds them again by the md5 column, through the
 * database helper inherited from SoDao. close() is called after each operation.
 */
package com.mimeno.app.market.dao.factory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mimeno.app.market.bean.FileInfo;
import com.mimeno.app.market.dao.SoDao;

public class LoadedSoDao extends SoDao<FileInfo> {

    LoadedSoDao(Context ctx) {
        super(ctx);
    }

    public boolean insert(FileInfo bean) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            // FileInfo.name is stored in the md5 column, type in type and path in localPath. The
            // result is true when SQLite returns a row id and false on -1 or an exception.
            cv.put("md5", bean.name);
            cv.put("type", bean.type);
            cv.put("localPath", bean.path);

            long result = db.insert("tb_loaded_so", null, cv);
            return result >= 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close();
        }
    }

    public FileInfo queryByMd5(String md5) {
        SQLiteDatabase db = database.getReadableDatabase();
        String table = "tb_loaded_so";
        Cursor cursor = null;
        try {
            cursor = db.query(table, null, "md5 = ?", new String[]{md5}, null, null, null);
            // Only the first matching row is read. The method returns null when nothing matches or
            // the query throws.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                FileInfo fileInfo = readFromCursor(cursor);
                return fileInfo;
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

    private FileInfo readFromCursor(Cursor cursor) {
        FileInfo bean = new FileInfo();
        bean.size = cursor.getInt(cursor.getColumnIndex("id"));
        bean.name = cursor.getString(cursor.getColumnIndex("md5"));
        bean.type = cursor.getInt(cursor.getColumnIndex("type"));
        bean.path = cursor.getString(cursor.getColumnIndex("localPath"));
        return bean;
    }
}
