/*
 * Stores a per-user watch history in SQLite through the raw query, insert, update and delete
 * helpers of MovieAbstractDao, with one table per CPA user id and normally one row per movie id.
 * Every method resolves the table name on each call, so a change of user id moves all reads and
 * writes to that user's table. Writes go through insertOrUpdate, which creates the table on
 * demand, asks findIdByMovieId for an existing row and then either refreshes that row's watch time
 * or inserts a full row. deleteOverData trims the table to the newest 200 watch times. Every query
 * and write method except findIdByMovieId is synchronized, so calls on one instance run one at a
 * time.
 */
package com.mimeno.movie.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.movie.entity.WatchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class WatchHistoryDao extends MovieAbstractDao {

    public WatchHistoryDao(Context context) {
        super(context);
    }

    /**
     * Returns true at once when the table already exists; otherwise it builds the DDL for the
     * current user's table and returns the result of MovieAbstractDao.createTable. id_ is
     * AUTOINCREMENT, so stored ids start at 1, which lets findIdByMovieId use -1 for "no row".
     */
    public synchronized boolean createTable() {
        String tableName = getTableName();
        boolean result;
        if (!tableExists(tableName)) {
            StringBuilder builder = new StringBuilder();
            builder.append("create table if not exists ")
                    .append("%s")
                    .append("(id_ INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, movie_id TEXT, image_url TEXT, score TEXT, movie_title TEXT, video_url TEXT, watch_number TEXT, ")
                    .append("movie_type INTEGER, jump_type INTEGER ")
                    .append(", watch_time LONG )");

            // The %s placeholder takes the table name, so with user id 42 the statement creates
            // watch_history_table_42.
            String createTableSql = String.format(builder.toString(), tableName);
            result = createTable(createTableSql);
        } else {
            result = true;
        }
        // tableExists is called again only for the log, so the message shows whether creation
        // actually took effect.
        DyLog.logDebug("---------", "========== tableName:" + tableName + " tabIsExist(tableName)：" + this.tableExists(tableName));
        return result;
    }

    /**
     * Derived from the CPA user id on every call. The name is concatenated unquoted into each SQL
     * statement in this class, so the user id must form a valid identifier.
     */
    public String getTableName() {
        return "watch_history_table_" + CpaOwnedSdk.getCpaUserId();
    }

    /**
     * Returns up to count rows, newest watch_time first, or an empty list when the table does not
     * exist. count goes straight into the LIMIT clause; count 5 gives "order by watch_time desc
     * limit 5".
     */
    public synchronized List<WatchHistoryBean> queryRecentHistory(int count) {
        List<WatchHistoryBean> dataList = new ArrayList<>();
        String TABLE_NAME = getTableName();
        if (this.tableExists(TABLE_NAME)) {
            Cursor cursor = null;
            try {
                String querySql = "select * from " + TABLE_NAME + " order by watch_time desc limit " + count;
                cursor = this.rawQuery2(querySql, null);
                DyLog.logDebug("--------", "========== cursor:" + (cursor == null));
                if (cursor != null) {
                    // Each row becomes a new bean. If reading a row throws, the beans already
                    // added are still returned after the catch.
                    while (cursor.moveToNext()) {
                        WatchHistoryBean bean = new WatchHistoryBean();
                        bean.setId(cursor.getString(cursor.getColumnIndex("id_")));
                        bean.setMovieId(cursor.getString(cursor.getColumnIndex("movie_id")));
                        bean.setImageUrl(cursor.getString(cursor.getColumnIndex("image_url")));
                        bean.setMovieScore(cursor.getString(cursor.getColumnIndex("score")));
                        bean.setMovieTitle(cursor.getString(cursor.getColumnIndex("movie_title")));
                        bean.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                        bean.setVideoUrl(cursor.getString(cursor.getColumnIndex("video_url")));
                        bean.setWatchTime(cursor.getLong(cursor.getColumnIndex("watch_time")));
                        bean.setWatchNumber(cursor.getString(cursor.getColumnIndex("watch_number")));
                        bean.setMovieType(cursor.getInt(cursor.getColumnIndex("movie_type")));
                        bean.setJumpType(cursor.getInt(cursor.getColumnIndex("jump_type")));
                        dataList.add(bean);
                    }
                }
            } catch (Exception e) {
                DyLog.logException("----------- MovieDao>>queryChatDataListByMsgType", e);
            } finally {
                if (cursor!=null){
                    cursor.close();
                }
            }
        }
        return dataList;
    }

    /**
     * Unlike queryRecentHistory, this does not check that the table exists. A missing table still
     * ends in an empty list, whether the query throws or yields no cursor.
     */
    public synchronized List<WatchHistoryBean> queryAllHistory() {
        List<WatchHistoryBean> dataList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String querySql = "select * from " + getTableName() + " order by watch_time desc";
            cursor = this.rawQuery2(querySql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    WatchHistoryBean bean = new WatchHistoryBean();
                    bean.setId(cursor.getString(cursor.getColumnIndex("id_")));
                    bean.setMovieId(cursor.getString(cursor.getColumnIndex("movie_id")));
                    bean.setImageUrl(cursor.getString(cursor.getColumnIndex("image_url")));
                    bean.setMovieScore(cursor.getString(cursor.getColumnIndex("score")));
                    bean.setMovieTitle(cursor.getString(cursor.getColumnIndex("movie_title")));
                    bean.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                    bean.setVideoUrl(cursor.getString(cursor.getColumnIndex("video_url")));
                    bean.setWatchTime(cursor.getLong(cursor.getColumnIndex("watch_time")));
                    bean.setWatchNumber(cursor.getString(cursor.getColumnIndex("watch_number")));
                    bean.setMovieType(cursor.getInt(cursor.getColumnIndex("movie_type")));
                    bean.setJumpType(cursor.getInt(cursor.getColumnIndex("jump_type")));
                    dataList.add(bean);
                }
            }
        } catch (Exception e) {
            DyLog.logException("----------- MovieDao>>queryAllHistoryInfo", e);
        } finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return dataList;
    }

    /**
     * Never returns null. With no matching row, the bean keeps the fields a new WatchHistoryBean
     * starts with, so callers must test a field such as the movie id. If several rows match, the
     * loop overwrites the same bean and the last row read wins.
     */
    public synchronized WatchHistoryBean queryByMovieId(String movieId){
        WatchHistoryBean bean = new WatchHistoryBean();
        Cursor cursor = null;
        try {
            String querySql = "select * from " + getTableName() + " where movie_id = ?";
            cursor = this.rawQuery2(querySql, new String[]{movieId});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    bean.setId(cursor.getString(cursor.getColumnIndex("id_")));
                    bean.setMovieId(cursor.getString(cursor.getColumnIndex("movie_id")));
                    bean.setImageUrl(cursor.getString(cursor.getColumnIndex("image_url")));
                    bean.setMovieScore(cursor.getString(cursor.getColumnIndex("score")));
                    bean.setMovieTitle(cursor.getString(cursor.getColumnIndex("movie_title")));
                    bean.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                    bean.setVideoUrl(cursor.getString(cursor.getColumnIndex("video_url")));
                    bean.setWatchTime(cursor.getLong(cursor.getColumnIndex("watch_time")));
                    bean.setWatchNumber(cursor.getString(cursor.getColumnIndex("watch_number")));
                    bean.setMovieType(cursor.getInt(cursor.getColumnIndex("movie_type")));
                    bean.setJumpType(cursor.getInt(cursor.getColumnIndex("jump_type")));
                }
            }
        } catch (Exception e) {
            DyLog.logException("----------- MovieDao>>queryAllHistoryInfo", e);
        } finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return bean;
    }

    /**
     * On the update path only watch_time, and watch_number when it is given, change. Title, image,
     * score and the other columns keep the values from the first insert. If the table does not
     * exist yet, it is created first and the row is then inserted.
     */
    public synchronized boolean insertOrUpdate(WatchHistoryBean historyBean) {
        boolean flag = false;
        String TABLE_NAME = getTableName();
        try {
            DyLog.logDebug("------------", "=========  insertOrUpdateHistoryInfo():" + this.tableExists(TABLE_NAME));
            // tableExists short-circuits createTable, so creation runs only when the table is
            // missing. The else branch is reached only when creation also failed; it retries
            // creation once, and the method still returns false.
            if (this.tableExists(TABLE_NAME) || this.createTable()) {

                ContentValues values = new ContentValues();
                // The stored time is always the current clock, not the bean's watchTime, so both
                // paths move the entry to the top of queryRecentHistory.
                values.put("watch_time", System.currentTimeMillis());
                // A null or empty watch number is skipped, so an update never clears a stored
                // number.
                if (!TextUtils.isEmpty(historyBean.getWatchNumber())) {
                    values.put("watch_number", historyBean.getWatchNumber());
                }

                int existingId = findIdByMovieId(historyBean.getMovieId());
                DyLog.logDebug("--------", "========== existingId:" + existingId + " MovieId()：" + historyBean.getMovieId());
                // id_ values start at 1, so any value above -1 is a real row. The update targets
                // that single id_, even if more rows share the movie id.
                if (existingId > -1) {
                    flag = update3(TABLE_NAME, values, "id_ = ?", new String[]{String.valueOf(existingId)});
                } else {
                    // Only a new row gets the descriptive columns. values already holds
                    // watch_time, and watch_number when one was given.
                    values.put("user_id", historyBean.getUserId());
                    values.put("movie_id", historyBean.getMovieId());
                    values.put("image_url", historyBean.getImageUrl());
                    values.put("score", historyBean.getMovieScore());
                    values.put("movie_title", historyBean.getMovieTitle());
                    values.put("video_url", historyBean.getVideoUrl());
                    values.put("movie_type", historyBean.getMovieType());
                    values.put("jump_type", historyBean.getJumpType());
                    flag = this.insert(TABLE_NAME, null, values);
                }
            } else {
                this.createTable();
            }

        } catch (Exception e) {
            DyLog.logException("----------- MovieDao>>insertOrUpdateHistoryInfo", e);
        }
        return flag;
    }

    /**
     * Removes every row whose movie_id matches and returns delete3's result unchanged.
     */
    public synchronized boolean deleteByMovieId(String movieId) {
        return delete3(getTableName(), "movie_id = ?", new String[]{movieId});
    }

    public synchronized boolean deleteOverData() {
        boolean flag = false;
        try {
            // With 250 rows, the count 250 exceeds 200. The inner select orders watch_time
            // descending, skips 200 and yields the 50 oldest times, and rows with those times are
            // deleted. With 200 rows or fewer, the first condition is false and nothing is
            // deleted.
            String TABLE_NAME = this.getTableName();

            //从第200条记录之后的记录全部删除过滚
            String deleteOver = "delete from " + TABLE_NAME + " where (select count(watch_time) from " + TABLE_NAME + " ) > 200 and  watch_time in (select watch_time from " + TABLE_NAME + " order by watch_time desc limit  (select count(watch_time) from " + TABLE_NAME + ") offset 200 )";
            execSQL2(deleteOver);
            // true only means execSQL2 did not throw, which includes the case where no row was
            // deleted.
            flag = true;
        } catch (Exception e) {
            DyLog.logException("----------- MovieDao>>deleteOverData", e);
        }

        return flag;
    }

    /**
     * Overwrites every column of all rows whose movie_id equals the argument. This includes
     * movie_id itself, taken from the bean, and watch_number even when it is empty. watch_time is
     * set to the current time.
     */
    public synchronized boolean updateByMovieId(WatchHistoryBean bean, String movieId) {
        String TABLE_NAME = getTableName();
        ContentValues values = new ContentValues();
        values.put("user_id", bean.getUserId());
        values.put("movie_id", bean.getMovieId());
        values.put("image_url", bean.getImageUrl());
        values.put("score", bean.getMovieScore());
        values.put("movie_title", bean.getMovieTitle());
        values.put("video_url", bean.getVideoUrl());
        values.put("watch_time", System.currentTimeMillis());
        values.put("watch_number", bean.getWatchNumber());
        values.put("movie_type", bean.getMovieType());
        values.put("jump_type", bean.getJumpType());
        return update3(TABLE_NAME, values, "movie_id = ?", new String[]{movieId});
    }

    /**
     * Returns the matched row's id_, or -1 when no row matches or the lookup fails. This method
     * is only reached under the DAO lock through
     * insertOrUpdate.
     */
    public int findIdByMovieId(String movieId) {
        int existingId = -1;
        String TABLE_NAME = getTableName();
        String queryByMovieId = "select * from " + TABLE_NAME + " where movie_id = ?";
        Cursor cursor = null;
        try {
            cursor = this.rawQuery2(queryByMovieId, new String[]{movieId});
            // The getCount check guards moveToFirst, so the id_ comes from the first matched row.
            // The early return still runs the finally block, which closes the cursor.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                existingId = cursor.getInt(cursor.getColumnIndex("id_"));
            } else {
                return existingId;
            }
        } catch (CursorIndexOutOfBoundsException e) {
            DyLog.logException("------------ MovieDao>>queryIsExitData", e);
        } catch (Exception e) {
            DyLog.logException("------------ MovieDao>>queryIsExitData", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return existingId;
    }

}
