package com.mimeno.app.market.entity;

/**
 * Lighter game entry. Package sizes are int here but long in GameInfoBean, and status is a String
 * here but an int there. showType is raw, so 0 is not mapped to 1 as GameInfoBean.getShowType
 * does.
 */
public class GameSimpleInfoBean {
    public int id;
    public String originalPackagePath; //初始包下载路径
    public String introduce; //简介
    public int versionCode; //版本信息
    public String version;//版本

    public float discount;//折扣
    public String model;//运行模式（单机、网络）
    public int compressPackageSize;//压缩包的大小
    public int originalPackageSize;//初始包的大小
    public int onlinePackageSize;//线上包的大小
    public int scoreNum;//评分人数
    public String packageName;

    public float average;//平均分数
    public String shortIntroduce;//简短介绍
    public String activityUrl; //活动地址
    public String keyValue;
    public String collectId;//收藏id
    public String summary;
    public String releaseTime;
    public int showType;//类型
    public String imgUrl;//游戏图片

    public String customLabel;//自定义标签内容
    public String customLabelColour;//自定义标签显示颜色
    public String giftLabel;//礼包标签内容
    public String giftLabelColour;//礼包标签显示颜色
    public String gameName;//游戏名称
    public String logoPath;//logo地址
    public String onlinePackagePath;//线上游戏包
    public String compressPackagePath;//压缩包
    public String originalPackageMd5;//初始包的md5
    public String compressPackageMd5;//压缩包的md5
    public String onlinePackageMd5;//线上游戏包的md5
    public String originalPackageCrc32;
    public String compressPackageCrc32;
    public String onlinePackageCrc32;
    public String focusPath;//游戏焦点图
    public String solistPath;
    public String status;
    public String gameResources;//游戏运行环境
    public int minNetwork;//游戏最小运行网络
    public int keepTime;//游戏保持时间
    public String recommendWay;
}
