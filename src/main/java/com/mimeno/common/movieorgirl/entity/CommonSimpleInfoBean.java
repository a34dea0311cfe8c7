/*
 * Holds one content item's display and download data as public fields, with no behaviour: text and
 * artwork, episode, score and rating figures, collection and VIP flags, and three package variants
 * (compressed, original, online). Each variant is described by a path, an MD5 string, a CRC32
 * string and an int size. Other code reads and writes the fields directly, and Serializable lets
 * whole instances go through Java serialization.
 */
package com.mimeno.common.movieorgirl.entity;

import java.io.Serializable;

public class CommonSimpleInfoBean implements Serializable {
    public int id;
    public String solistPath; //专题宣传图
    public String logoPath; //游戏icon
    public String gameName;
    public String shortIntroduce;
    public String introduce;
    public String summary;
    public int versionCode;
    public String packageName;
    public float discount;
    public int teleplayCount;
    public String releaseTime;
    public String actors;
    public int scoreNum;
    public String activityUrl; //活动路径，例如分享地址

    public String imgUrl; //图片路径
    public int showType; //展示类型
    public float average; //推荐指数

    /**
     * Starts at 1, so an instance keeps 1 unless something assigns it.
     */
    public int type = 1;

    public String gameResources; // 游戏详情URL

    public String status; //已完结 正在热播 刚刚播出 未播放...

    public int isVip; //是否VIP视频

    public int latestChapterNum;//第几集

    public int serviceStatus; //用户对于该内容的收藏状态,0：未收藏,1:已收藏

    public int isFinish; //是否做完

    public String compressPackagePath; //压缩包下载路径
    public String originalPackagePath; //原包下载路径
    public String compressPackageMd5; //压缩包的md5值
    public String compressPackageCrc32;//压缩包的crc32值
    public String originalPackageMd5;//原包md5值
    public String originalPackageCrc32 ;//原包的crc32值
    /**
     * The sizes are ints, so no package size above 2,147,483,647 fits.
     */
    public int originalPackageSize; //原包大小
    public int compressPackageSize ;//压缩包大小
    public String version; //版本号信息
    public String videoPath;

    public String onlinePackagePath; //在线包下载路径
    public String onlinePackageMd5;//在线包md5值
    public String onlinePackageCrc32;//在线包的crc32值
    public String focusPath;//大图地址轮播

    public int jumpType;//跳转状态(0、放置页，1，游戏详情页)
    public int minNetwork; //最小网络(0、不限，1，wifi)
    public int onlinePackageSize;//在线包大小

    public int keepTime;//有效期(单位小时)
    public String customLabel;//"自定义标签"
    public String customLabelColour;//"自定义标签颜色" 

    /**
     * Held as an int here, while BannerBean in CommonlModuleListSC keeps cpaUserId as a String, so
     * values need converting between the two.
     */
    public int cpaUserId;//开发者平台用户ID

    public String model;
    public String keyValue;
    public String giftLabel;
    public String giftLabelColour;

    public String recommendWay;

    public String thirdOperUrl;

    public int updateNum; //更新集数

    public String collectId;
}
