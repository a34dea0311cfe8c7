package com.mimeno.common.db.persistence;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface FriendDao {

    /**
     * REPLACE removes any row with the same user_id and cur_user_id before inserting, making this
     * an upsert of the signed-in user's row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFriend(Friend friend);

    @Query("DELETE FROM friends WHERE cur_user_id=:curUserId AND  user_id=:userId")
    void deleteFriend(String curUserId, int userId);

    @Query("SELECT * FROM friends WHERE cur_user_id=:curUserId AND user_id=:userId")
    Friend findFriend(String curUserId, int userId);

    /**
     * searchKey is used as given, so callers supply the % wildcards. The same key is tested
     * against six columns.
     */
    @Query("SELECT * FROM friends WHERE cur_user_id=:curUserId AND (username LIKE :searchKey OR username_pinyin LIKE :searchKey OR nickname LIKE :searchKey OR nickname_pinyin LIKE :searchKey OR account LIKE :searchKey OR phone_number LIKE :searchKey) COLLATE NOCASE")
    List<Friend> searchFriends(String curUserId, String searchKey);

}
