/*
 * Holds a user settings response: the inherited ApiError fields plus a Data object whose list has
 * one entry per option, giving its title, description, key, the user's boolean state and a string
 * default.
 */
package com.mimeno.app.market.entity.user;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class UserSettingSc extends ApiError {
    public SettingBean Data;//返回数据

    public static class SettingBean {
        public List<SettingData> userRadioSettingList;// 用户设置项

        /**
         * Declared as a non-static inner class, so every SettingData instance is tied to an
         * enclosing SettingBean instance.
         */
        public class SettingData {

            public String optionTitle;// 设置项名	String
            public String optionDescribe;//  设置项描述	String
            public String qkey;//  设置项关键字	String
            public boolean userStatus;//  用户设置项的状态
            public String defaultStatus;//  设置项的默认状态
        }
    }

}
