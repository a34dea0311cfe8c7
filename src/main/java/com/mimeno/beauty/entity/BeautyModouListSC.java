/*
 * Response holder for a home page listing, extending ApiError with a Data payload that has four
 * parts: a paged module list, banners, activities and a button list. The paged part extends
 * PageInfo, so paging fields arrive next to the module list. Each module refers to games through
 * GameSimpleInfoBean, either one game or two lists of them. Two nested beans implement
 * Serializable, so they can be serialized on their own. The other classes here do not.
 */
package com.mimeno.beauty.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class BeautyModouListSC extends ApiError {
    public DataBean Data;

    public static class DataBean {
        public PageBean pageObject;
        public List<BannerBean> bannerList;
        public List<HotActBean> activityList;
        public List<GameShowBean> buttonList;

        /**
         * Subclassing PageInfo puts the inherited paging fields and dataList on one object.
         */
        public static class PageBean extends PageInfo{
            public List<GameModeuleBean> dataList;
            /*** 模块bean*/
            public static class GameModeuleBean {
                public int id;
                public int templateType;
                public String templateName;
                public String shortIntroduce;
                public String imgUrl;
                public String iconUrl;
                public GameSimpleInfoBean oneGame;
                public List<GameSimpleInfoBean> barGameList;
                public List<GameSimpleInfoBean> sixGameList;
            }
        }

        public static class BannerBean{
            public int bannerType;
            public String gameId;
            public String imgUrl;
            public String webUrl;
            public String videoPath;
            public int relationType;
            public String cpaUserId;
            public int isVip;
            public String bannerName;
            public int serviceStatus;
            public GameModeuleBannerBean specialTemplate;
            /**
             * As a static nested class, this bean serializes without its enclosing BannerBean,
             * which is not Serializable itself.
             */
            public static class GameModeuleBannerBean implements Serializable {
                /**
                 * A fixed serialVersionUID keeps earlier serialized instances readable as long as
                 * this value and the field layout stay compatible. Changing it makes those
                 * instances fail to deserialize.
                 */
                private static final long serialVersionUID = 684130583660369062L;
                public int id;
                public int templateType;
                public String templateName;
                public String shortIntroduce;
                public String imgUrl;
            }
        }

        /**
         * 活动bean
         */
        public static class HotActBean implements Serializable {
            /**
             * This is the same fixed-id rule as the banner module bean, and it applies to this
             * activity bean.
             */
            private static final long serialVersionUID = -8212344994889799941L;
            public int id;
            public String img_url;
            public String activity_name;
            public String web_url;
            public String game_id;
        }
    }
}
