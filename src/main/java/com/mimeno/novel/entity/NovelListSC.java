/*
 * Models a banner list response in which each banner carries an image, a link, a relation code and
 * an optional module. BannerType gives the relation codes 1, 2 and 3 the names game, benefits and
 * game list.
 */
package com.mimeno.novel.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class NovelListSC extends ApiError {

    public DataBean Data;

    public static class DataBean {
       public List<BannerBean> dataList;

        public static class BannerBean {
            public String game_id;// 游戏id
            public String img_url; // 图片信息
            public String web_url; // web_url 网址
            public int relation_type;// 关联类型 1 游戏,2:福利,3:游戏列表
            public GameModeuleBean modeule;

            public static class GameModeuleBean{
                public int id;
                public String moduleName;//模块名称
                public String shortIntroduce;//模块描述
                public String imgUrl;//模块图标
                public int moduleType;//模块分类
            }
        }
    }



    /**
     * The constants are compared with relation_type. Being declared in an interface, they are
     * implicitly public static final.
     */
    public interface  BannerType{
        int TYPE_GAME = 1;
        int TYPE_BENEFITS = 2;   // 2:福利
        int TYPE_GAMELIST = 3;   //  3:游戏列表
    }
}
