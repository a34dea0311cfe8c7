/*
 * Banner-list response: Data holds a list of BannerBean entries, each with a game id, an image
 * URL, a web URL, an int relation_type and a nested GameModeuleBean. BannerType declares three int
 * constants, which as interface fields are implicitly public static final.
 */
package com.mimeno.movie.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class BannerListSC extends ApiError {

    public DataBean Data;

    public interface BannerType {
        int TYPE_GAME = 1; // 跳转到某游戏
        int TYPE_BENEFITS = 2; // 跳转到福利中心
        int TYPE_GAMELIST = 3; // 跳转到对应游戏列表
    }

    public static class DataBean {

        public List<BannerBean> dataList;

        public static class BannerBean {

            public String game_id;
            public String img_url;
            public GameModeuleBean modeule;
            public String web_url;
            public int relation_type;

            public static class GameModeuleBean {
                public int id;
                public String imgUrl;
                public String moduleName;
                public int moduleType;
                public String shortIntroduce;
            }
        }
    }
}
