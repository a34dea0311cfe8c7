/*
 * Describes one game-circle post: id, date, text, the object it refers to, the user, a link icon
 * and title, an image path and a list of image URLs. circleType matches the TYPE_NORMAL and
 * TYPE_SPECIAL string codes, so it must be compared as a string.
 */
package com.mimeno.app.market.entity.gamecircle;

import java.io.Serializable;
import java.util.List;

public class CircleDynamicItem implements Serializable
{
    private static final long serialVersionUID = -5382120937214231826L;

    public static final String TYPE_NORMAL = "1";
    public static final String TYPE_SPECIAL = "2";

    /**
     * Holds only two string constants, "1" and "0", and declares no methods.
     */
    public static interface IPicType
    {
        public static final String TYPE_PIC_GAME = "1";
        public static final String TYPE_PIC_NORMAL = "0";
    }
    public String id;
    public String publishDate;
    public String content;
    public String objectId;
    /**
     * 动态类型 1普通，2专题活动帖
     */
    public String circleType;
    /**
     * 动态类型 1游戏，2用户
     */
    public String objectType;
    /**
     * 发布类型 0普通，1游戏圈子，2专题活动帖
     */
    public String publishType;
    /**
     * 图片路径
     */
    public String imgPath;
    public String userId;
    public String urlIcon;
    public String urlTitle;

    /**
     * 是否有图片标志，空：无图片
     */
    public List<String> imageUrls;

}
