/*
 * Wraps a page of gift entries in Data.page. Each GiftsBean carries the gift id, its game's id,
 * name, initial and logo, a catalog, a detail count, a discount and a gift link.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class HotGiftsListSC extends ApiError {

    public DataBean Data;

    public static class DataBean {

        public PageBean page;

        /**
         * Unlike the other page types here, this one does not extend PageInfo and carries only its
         * own totalData count next to dataList.
         */
        public static class PageBean {
            public int totalData;
            public List<GiftsBean> dataList;

            public static class GiftsBean {

                public String catalog;
                public int detailCount;
                public float discount;
                public int game_id;
                public String game_name;
                public String game_name_initial;
                public String giftUrl;
                public int id;//礼包id
                public String logo_path;
                public String namePinyin;
            }
        }
    }
}
