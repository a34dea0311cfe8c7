/*
 * Builds the name and creation SQL for the music history table, appending the current user id so
 * each user gets a separate table.
 */
package com.mimeno.music.history.dao;

import com.mimeno.cpa.openapi.CpaOwnedSdk;

public class MusicTableSchema {
    //表的名
    public static String getTableName() {
        return "music_list_table_" + CpaOwnedSdk.getCpaUserId();
    }

    public static String createTableSql() {
        // Without IF NOT EXISTS, this statement fails when the user's table already exists.
        String createUserTableSql  = "CREATE TABLE " + getTableName() +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, music_id TEXT, music_name TEXT, music_icon TEXT, music_url TEXT, " +
                "music_singer_name TEXT, music_time LONG, music_insert_time LONG, music_publish_time LONG, " +
                "music_sort_flag INTEGER DEFAULT 0, lyric_id INTEGER DEFAULT 0, circle_content_id TEXT, user_id TEXT, friend_name TEXT, from_code INTEGER DEFAULT 0);";
        return createUserTableSql;
    }
}
