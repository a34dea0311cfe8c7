/*
 * Room entity for one friend as seen by one signed-in user, with nine columns and plain getters
 * and setters that Room and the data source use to copy values in and out. The no-argument
 * constructor stamps the row with the current user from CpaOwnedSdk, so a Friend built in code
 * belongs to whoever is signed in when it is created. Rows read back from the table then overwrite
 * that value through setCurUserId.
 */
package com.mimeno.common.db.persistence;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.support.annotation.NonNull;

import com.mimeno.cpa.openapi.CpaOwnedSdk;

/**
 * The key is user_id with cur_user_id, so each signed-in user keeps its own row of a friend.
 */
@Entity(tableName = "friends", primaryKeys = {"user_id", "cur_user_id"})
public class Friend {
    // Part of the composite key. As a primitive int it can never be null, and a Friend whose id
    // was never set is stored with user id 0.
    @NonNull
    @ColumnInfo(name = "user_id")
    private int userId;//用户id
    @ColumnInfo(name = "account")
    private String account;//选手账号
    @ColumnInfo(name = "username")
    private String username;//选手专属id
    // FriendDataSourceImpl.saveFriend keeps this in step with username, and search matches on it,
    // but it is never highlighted.
    @ColumnInfo(name = "username_pinyin")
    private String usernamePinyin;
    @ColumnInfo(name = "nickname")
    private String nickname; //选手昵称
    @ColumnInfo(name = "nickname_pinyin")
    private String nicknamePinyin;
    @ColumnInfo(name = "head_url")
    private String headUrl; //头像url
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;//手机号
    /**
     * Every FriendDao query filters on this column.
     */
    @NonNull
    @ColumnInfo(name = "cur_user_id")
    private String curUserId;//当前用户

    // Reads the signed-in user at construction time. FriendDaoImpl also goes through here before
    // overwriting the value from the cursor.
    public Friend(){
        curUserId = CpaOwnedSdk.getCpaUserId();
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsernamePinyin() {
        return usernamePinyin;
    }

    public void setUsernamePinyin(String usernamePinyin) {
        this.usernamePinyin = usernamePinyin;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNicknamePinyin() {
        return nicknamePinyin;
    }

    public void setNicknamePinyin(String nicknamePinyin) {
        this.nicknamePinyin = nicknamePinyin;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCurUserId() {
        return curUserId;
    }

    public void setCurUserId(String curUserId) {
        this.curUserId = curUserId;
    }
}
