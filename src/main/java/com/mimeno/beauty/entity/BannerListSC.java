/*
 * Response holder for a banner list, extending ApiError with a Data payload that wraps a list of
 * banners. Each banner carries image and web links, a relation type, a game id and an optional
 * nested module. There is no logic, only public fields.
 */
package com.mimeno.beauty.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class BannerListSC extends ApiError {

    public DataBean Data;

    public static class DataBean {

        public List<BannerBean> dataList;

        public static class BannerBean {
            public String img_url;
            public String web_url;
            public int relation_type;
            public String game_id;
            public GameModeuleBean modeule;
            public static class GameModeuleBean {
                public int id;
                public int moduleType;
                public String moduleName;
                public String imgUrl;
                public String shortIntroduce;
            }
        }
    }

    /**
     * These constants are plain ints, so any int in a banner field can be compared against them;
     * nothing restricts a value to these three.
     */
    public interface BannerType{
        int TYPE_GAME = 1; //游戏
        int TYPE_BENEFITS = 2;//福利
        int TYPE_GAMELIST = 3;//游戏列表
    }
}
