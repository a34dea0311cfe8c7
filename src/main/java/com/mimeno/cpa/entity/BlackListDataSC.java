/*
 * Serializable holder for a blacklist result: a result code and message plus a nested list of
 * blacklisted users. It has no logic; callers set and read the public fields directly.
 */
package com.mimeno.cpa.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 玩家黑名单数据
 */

public class BlackListDataSC implements Serializable {
    /**
     * 错误码
     */
    public String resultCode;
    /**
     * 错误信息
     */
    public String message;

    public BlackListData Data;

    public static class BlackListData implements Serializable{
        /**
         * Null until assigned, so readers must check before iterating.
         */
        public List<UserBlackList> userBlackList;
    }

    public static class UserBlackList implements Serializable{
        /**
         * 用户编码
         */
        public String userCode;
        /**
         * 用户名
         */
        public String userName;
        /**
         * 用户昵称拼音
         */
        public String userNamePinYin;
        /**
         * 用户电话号码
         */
        public double userMobile;
        /**
         * 用户所属首字母类型
         */
        public String catalog;
        /**
         * id
         */
        public int id;


        public String userImages;
    }
}
