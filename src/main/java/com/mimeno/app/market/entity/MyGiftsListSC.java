/*
 * Models a gift list response nested three levels deep: Data holds a DataBean, whose page is a
 * PageBean that inherits PageInfo and carries the list of MyGiftBean entries. Nothing here
 * initializes Data or page, so both must be null-checked before dataList is read.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class MyGiftsListSC extends ApiError{
    public DataBean Data;

    public static class DataBean{
        public PageBean page;

        public static class PageBean extends PageInfo {
            public List<MyGiftBean> dataList;

            public static class MyGiftBean{
                public int id;
                public String title;
                /**
                 * 游戏ID
                 */
                public int game_id;
                /**
                 * 游戏名称
                 */
                public String game_name;
                /**
                 * 游戏图标地址
                 */
                public String logo_path;
                /**
                 * 领取规则页地址
                 */
                public String giftDetailUrl;
            }

        }
    }


}
