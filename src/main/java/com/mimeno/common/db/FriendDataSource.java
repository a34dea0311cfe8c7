/*
 * Declares the friend store the app uses: save or merge, search with a limit, delete.
 */
package com.mimeno.common.db;

import com.mimeno.common.db.persistence.Friend;

import java.util.List;

public interface FriendDataSource {
    void saveFriend(Friend friend);
    List<Friend> searchFriends(String search, int size);
    void deleteFriend(int userId);
}
