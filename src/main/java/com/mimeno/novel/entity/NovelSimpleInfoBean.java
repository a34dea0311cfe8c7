package com.mimeno.novel.entity;

/**
 * Flat game record. Each of the three package sets (compress, online, original) has a path, size,
 * md5 and CRC32.
 */
public class NovelSimpleInfoBean {

    public String activityUrl; // 跳转链接
    public float average; // 用户平均分
    public String collectId; // 福利合集列表分页id
    public String gameName; // 游戏名称
    /**
     * gameResources and status are Strings even though their values are digits, so compare them
     * with equals("0"), not ==.
     */
    public String gameResources; // 游戏资源：0:游戏盒子；1:平台
    public String compressPackageCrc32; // 游戏压缩包的CRC32校验码
    public String compressPackageMd5; // 游戏压缩包的md5值
    public String compressPackagePath; // 游戏压缩包下载路径
    public int compressPackageSize; // 游戏压缩包大小
    public float discount; // 游戏折扣（7.5折，2.5折）
    public String focusPath; // 浮层图片url
    public String giftLabel; // 游戏赠送标签
    public String giftLabelColour; // 游戏赠送标签颜色
    public String customLabel; // 游戏自定义标签
    public String customLabelColour; // 游戏自定义标签颜色
    public String summary; // 游戏简介
    public int id; // 游戏id，唯一标识
    public String imgUrl; // 游戏banner url
    public String keyValue; // 推荐理由（新游推荐）
    public int keepTime; // 预约人数（新游推荐）

    public int minNetwork; // 离线下载网络类型
    public String onlinePackageCrc32; // 游戏下载包的CRC32校验码
    public String onlinePackageMd5; // 游戏下载包的md5值
    public String onlinePackagePath; // 游戏下载包路径
    public int onlinePackageSize; // 游戏下载包大小
    public String logoPath; // 游戏图标
    public String originalPackageCrc32; // 游戏原始包的CRC32校验码
    public String originalPackageMd5; // 游戏原始包的md5值
    public String originalPackagePath; // 游戏原始包下载路径
    public int originalPackageSize; // 游戏原始包大小
    public String introduce; // 游戏描述
    public String packageName; // 游戏包名  包名唯一
    public String recommendWay; // 推荐方式
    public int scoreNum; // 游戏评分人数
    public int showType; //板块显示类型 0-普通板块 1-轮播 2-封面
    public String solistPath; // 壁纸图
    public String status; // 上下架状态0：上架，1：下架
    public String version; // 游戏版本
    public int versionCode; // 游戏版本ID
    public String model; // 游戏模式
    public String releaseTime; // 游戏发布时间
    /**
     * cpaUserId is an int here but a String in NovelModuleListSC's BannerBean.
     */
    public int cpaUserId; //预约点击者Id
    public int serviceStatus;// 0 表示未申请服务，1 表示已申请服务
    public String videoPath; // 视频地址
    public String shortIntroduce; // 游戏一句话简介


}
