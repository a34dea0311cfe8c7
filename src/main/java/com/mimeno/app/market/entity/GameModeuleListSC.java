/*
 * Describes one page of module content together with its surrounding lists. Data holds a paged
 * pageObject of GameModeuleBean entries plus button, banner and activity lists. Each
 * GameModeuleBean can carry oneGame, barGameList and sixGameList of GameSimpleInfoBean along with
 * its template fields.
 */
package com.mimeno.app.market.entity;

import com.mimeno.beauty.entity.GameShowBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class GameModeuleListSC extends ApiError {

    public DataBean Data;

    public static class DataBean {

        public PageBean pageObject;
        public List<GameShowBean> buttonList;
        public List<BannerBean> bannerList;
        public List<HotActBean> activityList;

        public static class PageBean extends PageInfo {

            public List<GameModeuleBean> dataList;

            /**
             * Which of oneGame, barGameList and sixGameList is filled is not decided here; any of
             * them may be null when absent from the data.
             */
            public static class GameModeuleBean {
                public GameSimpleInfoBean oneGame;
                public List<GameSimpleInfoBean> barGameList;

                public String imgUrl;

                public List<GameSimpleInfoBean> sixGameList;

                public int id;

                public String shortIntroduce;

                public String templateName;

                public int templateType;

            }
        }

        public static class BannerBean {

            public String banner_name;
            public int banner_type;
            public String game_id;
            public String img_url;
            public int relation_type;
            public String web_url;
            public GameModeuleBannerBean specialTemplate;

            /**
             * Has the same template fields as GameModeuleBean (id, imgUrl, shortIntroduce,
             * templateName, templateType) but no game lists, and it is Serializable.
             */
            public static class GameModeuleBannerBean implements Serializable {

                private static final long serialVersionUID = 684130583660369062L;
                public int id;
                public String imgUrl;
                public String shortIntroduce;
                public String templateName;
                public int templateType;
            }
        }

        /**
         * A separate type from HotActListSC's HotActBean: here game_id is a String and there are
         * no start or end times.
         */
        public static class HotActBean implements Serializable {

            private static final long serialVersionUID = -8212344994889799941L;
            public String activity_name;
            public String game_id;
            public int id;
            public String img_url;
            public String web_url;
        }
    }
}
