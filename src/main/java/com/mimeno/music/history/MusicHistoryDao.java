/*
 * Reads and writes music history rows as CircleMusicServiceBean objects in the table named by
 * MusicTableSchema, one row per music_id. Rows are ordered by music_insert_time, which
 * insertOrUpdate sets to the current time on each save, so saving an entry again moves it to the
 * front. Reads return at most the newest 1000 rows, and deleteOverData trims the rest. Most public
 * methods are synchronized on the DAO and check tableExists first: some create a missing table and
 * report failure or an empty result, while others just return false.
 */
package com.mimeno.music.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.music.history.dao.MusicAbstractDao;
import com.mimeno.music.history.dao.MusicTableSchema;

import java.util.ArrayList;
import java.util.List;

public class MusicHistoryDao extends MusicAbstractDao {

    public MusicHistoryDao(Context mContext) {
        super(mContext);
    }

    /**
     * 表不存在时创建表
     */
    public synchronized boolean ensureTable() {
        if (!tableExists(MusicTableSchema.getTableName())) {
            return createTable(MusicTableSchema.createTableSql());
        }

        return true;
    }

    /**
     * 查询全部记录
     */
    public synchronized List<CircleMusicServiceBean> queryAllHistory() {
        List<CircleMusicServiceBean> list = new ArrayList<CircleMusicServiceBean>();
        Cursor cursor = null;
        String tableName = MusicTableSchema.getTableName();
        try {
            DyLog.logDebug("jerry", "=====   tabIsExist(tableName) :" +
                    tableExists(tableName) + " :" + tableName);

            // A missing table is created here and an empty list is returned, so the first read on
            // a new database sees no history.
            if (!tableExists(tableName)) {
                //需要先确保表存在
                ensureTable();
                return list;
            }

            //按插入时间倒序，最多读取1000条
            String sql = "select * from " + tableName + " order by music_insert_time desc limit 0,1000";
            cursor = query(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {

                    CircleMusicServiceBean history = new CircleMusicServiceBean();
                    // The mapping of columns to fields is not one to one: the music_id column
                    // fills id, while lyric_id fills the bean's music_id field; insertOrUpdate
                    // writes them back the same way.
                    history.id = cursor.getString(cursor.getColumnIndex("music_id"));
                    history.music_icon = cursor.getString(cursor.getColumnIndex("music_icon"));
                    history.music_name = cursor.getString(cursor.getColumnIndex("music_name"));
                    history.music_time = cursor.getLong(cursor.getColumnIndex("music_time"));

                    history.music_url = cursor.getString(cursor.getColumnIndex("music_url"));
                    history.singer_name = cursor.getString(cursor.getColumnIndex("music_singer_name"));
                    history.insert_time = cursor.getLong(cursor.getColumnIndex("music_insert_time"));
                    history.publishTime = cursor.getLong(cursor.getColumnIndex("music_publish_time"));

                    history.sortFlag = cursor.getInt(cursor.getColumnIndex("music_sort_flag"));
                    history.music_id = cursor.getInt(cursor.getColumnIndex("lyric_id"));
                    history.circleContentId = cursor.getString(cursor.getColumnIndex("circle_content_id"));

                    history.user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                    history.friend_name = cursor.getString(cursor.getColumnIndex("friend_name"));
                    history.fromCode = cursor.getInt(cursor.getColumnIndex("from_code"));
                    list.add(history);
                }
            }
        } catch (Exception e) {
            // Any exception while reading ends the loop, and the rows already added are still
            // returned.
            DyLog.logException("jerry----------- MovieDao>>queryAllHistoryInfo", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    public synchronized boolean insertOrUpdate(CircleMusicServiceBean bean) {
        boolean result = false;

        String tableName = MusicTableSchema.getTableName();

        try {
            if (tableExists(tableName)) {
                ContentValues values = new ContentValues();

                values.put("music_insert_time", System.currentTimeMillis());
                values.put("music_publish_time", bean.publishTime);
                values.put("music_sort_flag", bean.sortFlag);
                values.put("circle_content_id", bean.circleContentId);

                values.put("friend_name", bean.friend_name);
                // For a stored music_id, only the five values above (insert time, publish time,
                // sort flag, circle content id, friend name) are rewritten and the other columns
                // keep their first stored values. Example: saving an already stored bean moves it
                // to the top of queryAllHistory.
                int id = queryIdByMusicId(bean.id);
                if (id > -1) {
                    result = update(tableName, values, "music_id = ?", new String[]{String.valueOf(id)});

                } else {
                    values.put("music_icon", bean.music_icon);
                    values.put("music_name", bean.music_name);
                    values.put("music_time", bean.music_time);
                    values.put("music_singer_name", bean.singer_name);
                    values.put("music_url", bean.music_url);
                    values.put("music_id", bean.id);
                    values.put("lyric_id", bean.music_id);

                    values.put("user_id", bean.user_id);
                    values.put("from_code", bean.fromCode);
                    result = insert(tableName, null, values);
                }
            } else {
                // When the table is missing it is created, and false is returned without storing
                // the bean.
                ensureTable();
            }
        } catch (Exception e) {
            DyLog.logException("jerry MusicDaoHelper>>insertOrUpdateHistoryInfo", e);
        }

        return result;
    }

    /**
     * Returns the stored music_id itself parsed as an int, or -1 when no row matches or the table
     * is missing, in which case the table is also created. Example: id "42" with a stored row
     * gives 42, which insertOrUpdate turns back into "42" for its WHERE clause; a non-numeric
     * stored id makes parseInt throw, which is caught and leaves -1.
     */
    public int queryIdByMusicId(String id) {
        String tableName = MusicTableSchema.getTableName();
        int result = -1;
        Cursor cursor = null;
        if (tableExists(tableName)) {

            try {
                String sql = "select * from " + tableName + " where music_id = ?";

                cursor = query(sql, new String[]{id});

                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String birthday = cursor.getString(cursor.getColumnIndex("music_id"));
                    result = Integer.parseInt(birthday);
                }
            } catch (CursorIndexOutOfBoundsException e) {
                DyLog.logException("jerry------------ MusicDaoHelper>>queryIsExitData", e);
            } catch (Exception e) {
                DyLog.logException("jerry------------ MusicDaoHelper>>queryIsExitData", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        } else {
            ensureTable();
        }

        return result;
    }


    /**
     * 删除
     */
    public synchronized boolean deleteByMusicId(String id) {
        String tableName = MusicTableSchema.getTableName();

        // Unlike the read and insert paths, this does not create a missing table; it just returns
        // false.
        if (!tableExists(tableName)) {
            return false;
        }

        String whereClause = "music_id = ?";
        String[] whereArgs = new String[]{id};
        return delete(tableName, whereClause, whereArgs);
    }


    /**
     * Writes the bean's own insert_time, not the current time, to the row whose music_id equals
     * the separate id argument; bean.id is not used.
     */
    public synchronized boolean updateInsertTime(CircleMusicServiceBean bean, String id) {
        String tableName = MusicTableSchema.getTableName();

        if (!tableExists(tableName)) {
            return false;
        }

        ContentValues values = new ContentValues();
        values.put("music_insert_time", bean.insert_time);

        return update(tableName, values, "music_id = ?", new String[]{id});
    }


    /**
     * 更新
     */
    public synchronized boolean updateById(ContentValues values, String id) {
        String tableName = MusicTableSchema.getTableName();

        if (!tableExists(tableName)) {
            return false;
        }

        return update(tableName, values,
                "music_id = ?", new String[]{id});
    }


    public synchronized boolean deleteOverData() {
        boolean b = false;
        String sql;
        try {
            String tableName = MusicTableSchema.getTableName();
            // Deletes only while the table holds more than 1000 rows, and then removes every row
            // whose insert time falls beyond the newest 1000. Example: with 1005 rows the inner
            // select returns the 5 oldest insert times, and all rows carrying those times are
            // removed.
            sql = "delete from " + tableName + " where " +
                    "(select count(music_insert_time) from " + tableName + " ) > 1000 and " +
                    " music_insert_time in (select music_insert_time" +
                    " from " + tableName + " order by music_insert_time desc limit " +
                    " (select count(music_insert_time) from " + tableName + ") offset 1000 )";

            execSql(sql);
            // True means the statement ran, not that any row was deleted; any exception from
            // execSql gives false.
            b = true;
        } catch (Exception e) {
            DyLog.logException("----------- MovieDao>>deleteOverData", e);
        }

        return b;
    }
}
