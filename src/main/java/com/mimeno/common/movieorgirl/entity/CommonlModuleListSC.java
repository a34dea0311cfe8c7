/*
 * Maps one module-list response. It extends ApiError and nests everything under Data, which holds
 * hot activities, banners, buttons and a paged pageObject whose dataList carries the game modules.
 * Each module's templateType decides which of oneGame, sixGameList or barGameList a screen reads.
 * A banner may also point at a specialTemplate module summary. All of these are plain public
 * fields with no behaviour.
 */
package com.mimeno.common.movieorgirl.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class CommonlModuleListSC extends ApiError {

    public DataBean Data; //返回数据

    public static class DataBean {
        public List<HotActBean> activityList; //返回模块列表
        public List<BannerBean> bannerList;
        public List<CommonShowBean> buttonList;
        public PageBean pageObject; //返回查询参数

        public static class HotActBean implements Serializable { //热门活动
            /**
             * A fixed serialVersionUID keeps serialized instances readable after field changes;
             * changing the value makes previously serialized data fail to load.
             */
            private static final long serialVersionUID = -8212344994889799941L;
            public int id; //活动id
            public String game_id; //活动关联游戏id
            public String img_url; //活动轮播图地址
            public String activity_name; //活动名称
            public String web_url; //活动h5跳转地址

        }

        public static class PageBean extends PageInfo { //分页数据
            /**
             * The paging fields come from PageInfo; only the page's modules are declared here.
             */
            public List <GameModeuleBean> dataList;

            public static class GameModeuleBean { //游戏模块
                public String iconUrl; //游戏模块icon地址
                public String shortIntroduce; //模块简介
                public String imgUrl; //图片地址
                public String templateName; //模块名称
                public int templateType; //模块类型 ：1 一大六小样式,2 一小样式，3 排行榜
                public int id; //游戏模块id
                public CommonSimpleInfoBean oneGame;//一大六小的一大
                public List<CommonSimpleInfoBean> sixGameList;//一大六小的六小
                public List<CommonSimpleInfoBean> barGameList;//排行榜游戏列表
            }
        }

        public static class BannerBean {
            public String description;//备注
            public String bannerName;
            public String imgUrl;
            public String gameId;
            public String videoPath;
            public int relationType;//关联类型 0：链接,1:游戏
            public int bannerType;//banner类型(0轮播,1自动轮播)
            public String webUrl; //上架h5链接
            public int type = 1; // 0:页面组件 等于1:轮播图
            public int jumpType;//跳转状态(0、放置页，1，游戏详情页)
            /**
             * BannerBean itself is not Serializable, so only this nested template, not a whole
             * banner, can go through Java serialization.
             */
            public GameModeuleBannerBean specialTemplate; //专题模板
            public int serviceStatus; //用户对于该内容的收藏状态,0：未收藏,1:已收藏
            public String cpaUserId;
            public int isVip; //是否VIP视频

            public static class GameModeuleBannerBean implements Serializable {

                /**
                 * Same rule as HotActBean: keep this value fixed, or previously serialized
                 * templates stop loading.
                 */
                private static final long serialVersionUID = 684130583660369062L;
                public String shortIntroduce; //模块简介
                public String imgUrl; //图片地址
                public int id; //游戏模块id
                public String templateName; //模块名称
                public int templateType; //模块类型 ：1 一大六小样式,2 一小样式，3 排行榜

            }
        }
    }
}
