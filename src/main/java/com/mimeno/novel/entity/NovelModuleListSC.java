/*
 * Models the module page response: one Data object carries banners, buttons, activities and a
 * paged list of templates. Each template entry holds novels in three shapes at once: one featured
 * novel, a bar list and a six-item list. Alongside them are the template's title, icon,
 * description and type. All nested classes are static, so each can be built or parsed without an
 * outer instance.
 */
package com.mimeno.novel.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class NovelModuleListSC extends ApiError  {

    public DataBean Data;

    public static class DataBean {

        public List<BannerBean> bannerList;  //  banner

        public List<NovelShowBean> buttonList;

        public List<HotActBean> activityList; //  活动

        public PageBean pageObject;

        /**
         * Serializable with a fixed serialVersionUID, so a stored activity can still be read back
         * after unrelated class changes, as long as the fields stay compatible.
         */
        public static class HotActBean implements Serializable {
            /**
             * "activity_name":"",//活动名字
             * "img_url":"",//活动图片地址
             * "web_url":"",//活动url
             * "game_id":""//游戏id
             * */

            private static final long serialVersionUID = -8212344994889799941L;

            public String activity_name;
            public String img_url;
            public String web_url;
            public String game_id;
            public int id;
        }

        //banner
        public static class BannerBean  {

            public String webUrl;
            public String imgUrl;
            public String gameId;
            public String bannerName; //banner名字
            public int isVip; //是否vip专属 0 否  1 是权限游戏  2 是活动
            public String videoPath;//视频地址
            public String cpaUserId;//用户ID
            public int bannerType;//banner类型：1正常的 banner 2视频 banner
            public int serviceStatus;//是否申请服务 0 默认没有服务  1存在游戏可以申请 2已存在服务
            public int relationType;//关联类型 1 游戏（角标类型为更新，预约，下载，无） ，2:福利（角标类型，格式：优惠券展示，标题领取没有icon） ，3:游戏列表（角标类型为游戏页面跳转格式：6游戏列表显示6个，剩下的跳转到之前的游戏列表，标题展示，图标有）
            public GameModeuleBannerBean specialTemplate;


            /**
             * Only this nested template, not the enclosing BannerBean, implements Serializable
             * with its own fixed serialVersionUID.
             */
            public static class  GameModeuleBannerBean implements Serializable {

                private static final long serialVersionUID = 684130583660369062L;
                public int id;
                public String templateName;//标题
                public String shortIntroduce;//描述
                public String imgUrl;//图标
                public int templateType;//模板分类

            }



        }


        /**
         * Adds dataList to the paging fields inherited from PageInfo, so one page of templates and
         * its paging state arrive together.
         */
        public static class  PageBean extends PageInfo {

            public List<GameModeuleBean> dataList;

            /**
             * Nothing here ties templateType to one of the three novel collections. Any field
             * missing from the response keeps its Java default: null for lists and strings, 0 for
             * ints.
             */
            public static class GameModeuleBean {

                public NovelSimpleInfoBean oneGame;
                public List<NovelSimpleInfoBean> barGameList;
                public List<NovelSimpleInfoBean> sixGameList;
                public String imgUrl;
                public int templateType;
                public int id;
                public String iconUrl;
                public String shortIntroduce;
                public String templateName;
            }
        }
    }


}
