/*
 * Scopes every friend operation to the signed-in user by passing CpaOwnedSdk.getCpaUserId() to the
 * FriendDao. Saving merges into an existing row, and search turns rows into display text with the
 * search term wrapped in a colour tag.
 */
package com.mimeno.common.db.persistence;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.db.FriendDataSource;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.List;

public class FriendDataSourceImpl implements FriendDataSource {
    private final FriendDao dao;

    public FriendDataSourceImpl(FriendDao dao){
        this.dao = dao;
    }

    @Override
    public void saveFriend(Friend friend) {
        // With no stored row for the current user, friend is inserted as given, with its own
        // curUserId.
        Friend data = dao.findFriend(CpaOwnedSdk.getCpaUserId(), friend.getUserId());
        if (data != null) {
            // Only non-null fields that differ are copied, and insertFriend runs only if one did.
            // Example: stored nickname Tom and incoming Tim with null pinyin gives Tim with null
            // pinyin, since pinyin follows its name unchecked.
            boolean commit = false;
            if (friend.getAccount() != null && !friend.getAccount().equals(data.getAccount())) {
                data.setAccount(friend.getAccount());
                commit = true;
            }
            if (friend.getUsername() != null && !friend.getUsername().equals(data.getUsername())) {
                data.setUsername(friend.getUsername());
                data.setUsernamePinyin(friend.getUsernamePinyin());
                commit = true;
            }
            if (friend.getNickname() != null && !friend.getNickname().equals(data.getNickname())) {
                data.setNickname(friend.getNickname());
                data.setNicknamePinyin(friend.getNicknamePinyin());
                commit = true;
            }
            if (friend.getHeadUrl() != null && !friend.getHeadUrl().equals(data.getHeadUrl())) {
                data.setHeadUrl(friend.getHeadUrl());
                commit = true;
            }
            if (friend.getPhoneNumber() != null && !friend.getPhoneNumber().equals(data.getPhoneNumber())) {
                data.setPhoneNumber(friend.getPhoneNumber());
                commit = true;
            }
            if (commit) {
                DyLog.logDebug("LocalFriendDataSource", "id:" + friend.getUserId());
                // data keeps the stored cur_user_id, so the replace hits the same row.
                dao.insertFriend(data);
            }
        } else {
            dao.insertFriend(friend);
        }
    }

    @Override
    public List<Friend> searchFriends(String search, int size) {
       // The percent signs let the term match anywhere inside each of the six searched columns.
       String searchKey = "%" + search + "%";
       List<Friend> datas = dao.searchFriends(CpaOwnedSdk.getCpaUserId(), searchKey);

       // A size of zero or less keeps all matches. With size 10, 25 matches are cut to the first
       // 10.
       if (size > 0 && datas.size() > size) {
           datas = datas.subList(0, size);
       }

       //处理搜索关键词
        for (Friend data : datas) {
            // Highlighting is exact and case-sensitive: searching li in Lili marks only the second
            // li. These objects are fresh from the cursor, so the markup is never written back.
            if (data.getNickname() != null) {
                data.setNickname(data.getNickname().replace(search, String.format("<font color='#FF5548'>%s</font>", search)));
            }
            if (data.getAccount() != null) {
                data.setAccount(data.getAccount().replace(search, String.format("<font color='#FF5548'>%s</font>", search)));
            }
            if (data.getUsername() != null) {
                data.setUsername(data.getUsername().replace(search, String.format("<font color='#FF5548'>%s</font>", search)));
            }
        }

        return datas;
    }

    @Override
    public void deleteFriend(int userId) {
        // Removes only the signed-in user's copy; the same friend stored under other users stays.
        dao.deleteFriend(CpaOwnedSdk.getCpaUserId(), userId);
    }
}
