/*
 * Stores, updates, deletes and reads download records in the tb_download_file table, mapping each
 * row to and from a DownloadBean. Single-row writes, deletes and lookups are keyed by fileUrl.
 * List queries filter by URL or package name together with fileType, or by fileType and
 * fileStatus. Every public method opens a database from the inherited helper and calls the
 * inherited close() in a finally block, so that call runs whether the body succeeds or fails.
 * Errors are printed and turned into false, null or a possibly partial list instead of being
 * thrown.
 */
package com.mimeno.app.market.dao.factory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.dao.DownloadDao;
import com.mimeno.app.market.util.DyLog;

import java.util.ArrayList;
import java.util.List;

public class DownloadFileDao extends DownloadDao<DownloadBean> {

    /**
     * Package-private, so only code in this package can create the DAO.
     */
    DownloadFileDao(Context context) {
        super(context);
    }

    /**
     * Writes every bean field except the id as one new row. Nothing here checks for an existing
     * row with the same fileUrl; saveOrUpdate makes that check first.
     */
    public boolean insertFile(DownloadBean bean) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("gameId", bean.getGameId());
            cv.put("fileName", bean.getFileName());
            cv.put("fileUrl", bean.getFileUrl());
            cv.put("filePath", bean.getFilePath());
            cv.put("fileType", bean.getFileType());
            cv.put("soFileMd5", bean.getSoFileMd5());
            cv.put("fileCrc32", bean.getFileCrc32Value());
            cv.put("fileStatus", bean.getFileStatus());
            cv.put("fileSize", bean.getFileSize());
            cv.put("packageName", bean.getPackageName());
            cv.put("solistPath", bean.getSolistPath());
            cv.put("versionCode", bean.getVersionCode());
            cv.put("version", bean.getVersion());
            cv.put("currentProgress", bean.getCurrentProgress());
            cv.put("showType", bean.getShowType());
            long ret = db.insert("tb_download_file", null, cv);
            // insert reports a rejected row, such as one failing a constraint, as -1 rather than
            // throwing, and that becomes false here.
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
     * Overwrites every column of each row whose fileUrl equals the bean's URL, so the URL acts as
     * the key and cannot itself be changed through this method.
     */
    public boolean updateFile(DownloadBean bean) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("gameId", bean.getGameId());
            cv.put("fileName", bean.getFileName());
            cv.put("fileUrl", bean.getFileUrl());
            cv.put("filePath", bean.getFilePath());
            cv.put("fileType", bean.getFileType());
            cv.put("soFileMd5", bean.getSoFileMd5());
            cv.put("fileCrc32", bean.getFileCrc32Value());
            cv.put("fileStatus", bean.getFileStatus());
            cv.put("fileSize", bean.getFileSize());
            cv.put("packageName", bean.getPackageName());
            cv.put("solistPath", bean.getSolistPath());
            cv.put("versionCode", bean.getVersionCode());
            cv.put("version", bean.getVersion());
            cv.put("currentProgress", bean.getCurrentProgress());
            cv.put("showType", bean.getShowType());
            long ret = db.update("tb_download_file", cv,
                    "fileUrl = ?", new String[]{bean.getFileUrl()});
            DyLog.logDebug("Devon", "zhangsan update>>" + bean + ",number=" + ret);
            // ret is the number of rows changed, so 0 means no row had this URL, which is reported
            // as false just like an error.
            if (ret <= 0) {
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
     * Changes only filePath for rows matching the URL. execSQL returns nothing, so the result is
     * true even when no row matched, and false means an exception was thrown.
     */
    public boolean updateFilePath(String url, String path) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            String sql = " update tb_download_file set filePath = ? where fileUrl = ?";
            db.execSQL(sql, new Object[]{path, url});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close();
        }
        return true;
    }

    public boolean updateFileStatus(String url, int fileStatus) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            // fileStatus is an int and is placed into the SQL text directly, while the URL stays a
            // bound argument.
            String sql = " update tb_download_file set fileStatus = " + fileStatus + " where fileUrl = ?";
            db.execSQL(sql, new Object[]{url});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close();
        }
        return true;
    }

    /**
     * Removes every row whose fileUrl matches; the count of deleted rows is not checked, so true
     * is also returned when nothing matched.
     */
    public boolean deleteFile(DownloadBean bean) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            db.delete("tb_download_file", "fileUrl = ?", new String[]{bean.getFileUrl()});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close();
        }
        return true;
    }

    /**
     * Returns the first row matching the URL, or null when none exists or the query throws, for
     * example because url is null, which Android's argument binding rejects.
     */
    public DownloadBean queryByUrl(String url) {
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("tb_download_file", null,
                    "fileUrl = ?", new String[]{url}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return fromCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The bean returned from the try block is fully built before this finally runs, so
            // closing the cursor and calling close() here cannot cut it short.
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return null;
    }

    /**
     * Lists the rows for one URL that also have fileType 3, bound as the string "3". The result is
     * an empty list, never null, when nothing matches or an error occurs before any row is read.
     */
    public List<DownloadBean> queryListByUrl(String url) {
        List<DownloadBean> downloadBeans = new ArrayList<>();
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("tb_download_file", null,
                    "fileUrl = ? and fileType = ?", new String[]{url, String.valueOf(3)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // A fresh cursor sits before the first row, so the loop's moveToNext visits every
                // row, starting at the first.
                cursor.moveToPrevious();
                while (cursor.moveToNext()) {
                    DownloadBean downloadBean = fromCursor(cursor);
                    downloadBeans.add(downloadBean);
                }
            }
        } catch (Exception e) {
            // If fromCursor throws partway through, the rows already added stay in the list that
            // is returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return downloadBeans;
    }

    /**
     * Works like queryListByUrl but filters on packageName with fileType 3, so one package can
     * yield several rows.
     */
    public List<DownloadBean> queryListByPackage(String packageName) {
        List<DownloadBean> downloadBeans = new ArrayList<>();
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("tb_download_file", null,
                    "packageName = ? and fileType = ?", new String[]{packageName, String.valueOf(3)}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPrevious();
                while (cursor.moveToNext()) {
                    DownloadBean downloadBean = fromCursor(cursor);
                    downloadBeans.add(downloadBean);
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
        return downloadBeans;
    }

    /** Updates the record of the bean's URL, or adds it when there is none. */
    public boolean saveOrUpdate(DownloadBean bean) {
        // This opens the database twice: findByUrl opens and closes it once, then the chosen write
        // opens it again. If several rows share the URL, the update path changes all of them.
        return findByUrl(bean.getFileUrl()) != null ? updateFile(bean) : insertFile(bean);
    }

    /**
     * Returns exactly what queryByUrl returns, including null.
     */
    public DownloadBean findByUrl(String url) {
        DownloadBean downloadBean = queryByUrl(url);
        return downloadBean;
    }

    /**
     * Collects rows with fileType 1 or 2 whose fileStatus is anything but 4; a row with any other
     * fileType is never returned here, whatever its status.
     */
    public List<DownloadBean> queryUnfinished() {
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = null;
        List<DownloadBean> downloadBeans = new ArrayList<>();
        DownloadBean downloadBean = null;
        try {
            // The conditions are literal SQL, so the empty argument array has nothing to bind.
            cursor = db.rawQuery("select * from tb_download_file"
                    + " where ( fileType=1 or fileType= 2) and (fileStatus<>4 ) ", new String[]{});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPrevious();
                while (cursor.moveToNext()) {
                    downloadBean = fromCursor(cursor);
                    downloadBean.getFilePath();
                    downloadBeans.add(downloadBean);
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
        return downloadBeans;
    }

    /**
     * Builds a bean from the current cursor row by column name, so the table's column order does
     * not matter. A missing column gives index -1 and the getter then throws, which the calling
     * query catches. fileCrc32 is read back as a string.
     */
    private DownloadBean fromCursor(Cursor cursor) {
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
        downloadBean.setGameId(cursor.getString(cursor.getColumnIndex("gameId")));
        downloadBean.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
        downloadBean.setFileUrl(cursor.getString(cursor.getColumnIndex("fileUrl")));
        downloadBean.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
        downloadBean.setFileType(cursor.getInt(cursor.getColumnIndex("fileType")));
        downloadBean.setSoFileMd5(cursor.getString(cursor.getColumnIndex("soFileMd5")));
        downloadBean.setSolistPath(cursor.getString(cursor.getColumnIndex("solistPath")));
        downloadBean.setFileCrc32(cursor.getString(cursor.getColumnIndex("fileCrc32")));
        downloadBean.setFileStatus(cursor.getInt(cursor.getColumnIndex("fileStatus")));
        downloadBean.setFileSize(cursor.getLong(cursor.getColumnIndex("fileSize")));
        downloadBean.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
        downloadBean.setVersionCode(cursor.getInt(cursor.getColumnIndex("versionCode")));
        downloadBean.setVersion(cursor.getString(cursor.getColumnIndex("version")));
        downloadBean.setCurrentProgress(cursor.getInt(cursor.getColumnIndex("currentProgress")));
        downloadBean.setShowType(cursor.getInt(cursor.getColumnIndex("showType")));
        return downloadBean;
    }

    /**
     * Inserts every bean inside a single transaction that is marked successful only after the loop
     * ends. An exception before that point, such as from a null list or element, rolls back every
     * row of the call. A row that insert rejects returns -1 without throwing, so it is skipped and
     * the rest still commit.
     */
    public void insertAll(List<DownloadBean> beanList){
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues cv;
            for (DownloadBean downloadBean : beanList) {
                cv = new ContentValues();
                cv.put("gameId", downloadBean.getGameId());
                cv.put("fileName", downloadBean.getFileName());
                cv.put("fileUrl", downloadBean.getFileUrl());
                cv.put("filePath", downloadBean.getFilePath());
                cv.put("fileType", downloadBean.getFileType());
                cv.put("soFileMd5", downloadBean.getSoFileMd5());
                cv.put("fileCrc32", downloadBean.getFileCrc32Value());
                cv.put("fileStatus", downloadBean.getFileStatus());
                cv.put("fileSize", downloadBean.getFileSize());
                cv.put("packageName", downloadBean.getPackageName());
                cv.put("solistPath", downloadBean.getSolistPath());
                cv.put("versionCode", downloadBean.getVersionCode());
                cv.put("version", downloadBean.getVersion());
                cv.put("currentProgress", downloadBean.getCurrentProgress());
                cv.put("showType", downloadBean.getShowType());
                db.insert("tb_download_file", null, cv);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction commits or rolls back depending on whether setTransactionSuccessful
            // ran, and it runs before close() on every path.
            db.endTransaction();
            close();
        }
    }
}
