/*
 * Response whose Data is a list of apprentice contacts. Each contact has remark and user names
 * with pinyin forms, a code, an avatar, a catalog and a phone number.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

/**
 * <des> 徒弟实体
 */

public class ApprenticeSC extends ApiError {


    public List<ApprenticeListData> Data;

    public static class ApprenticeListData implements Serializable {
        public int id;
        public String remarkName;
        public String remarkNamePinYin;
        public String userName;
        public String userNamePinYin;
        public String userCode;
        public String userImages;
        public String catalog;
        public String userMobile;
        /**
         * Starts at 3 on every newly constructed item, so an item that never sets it reads 3
         * rather than 0.
         */
        public int isActive = 3;
    }
}
