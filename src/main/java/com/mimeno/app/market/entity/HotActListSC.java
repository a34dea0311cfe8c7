/*
 * Wraps a paged list of hot activities in Data.page. Each HotActBean holds an id, name, image and
 * web links, an int game_id and long start and end times.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class HotActListSC extends ApiError {

    public DataBean Data;

    public static class DataBean {

        public PageBean page;

        public static class PageBean extends PageInfo {
            public List<HotActBean> dataList;

            public static class HotActBean {

                /**
                 * The start and end times are long values whose unit is not defined here; nothing
                 * in this class checks that the start comes before the end.
                 */
                public long activity_end_time;
                public String activity_name;
                public long activity_start_time;
                public int game_id;
                public int id;
                public String img_url;
                public String web_url;
            }
        }
    }
}
