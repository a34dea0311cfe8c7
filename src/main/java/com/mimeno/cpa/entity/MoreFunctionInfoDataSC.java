/*
 * Response wrapper adding a list of option settings to ApiError's fields; each entry pairs a title
 * and description with an on/off state and a key.
 */
package com.mimeno.cpa.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

/**
 * @function :更多服务信息
 */

public class MoreFunctionInfoDataSC extends ApiError {
    public MoreFunctionData Data;

    public static class MoreFunctionData implements Serializable {
        public List<UserToAnotherInfoSettingList> userToAnotherInfoSettingList;
    }

    public static class UserToAnotherInfoSettingList implements Serializable {
        public String optionTitle;//按钮标题
        public boolean userStatus;//玩家状态是否开启
        public String qkey;
        public String optionDescribe;
    }
}
