/*
 * Flat description of one game, used by module lists and movie list pages. It has three package
 * variants: original, compressed and online. Each variant has a path, an int size, an MD5 and a
 * CRC32, all stored as strings except the size. Sizes in int cap at 2,147,483,647, roughly 2 GiB.
 * Ratings use a float average with an int count of raters.
 */
package com.mimeno.beauty.entity;

public class GameSimpleInfoBean{
    public String keyValue;
    public String gameName;
    public String packageName;
    public String releaseTime;
    public String model;
    public int cpaUserId;
    public int keepTime; //留存
    public String solistPath;
    public String focusPath;
    public String logoPath;
    public String videoPath;
    public String summary; //简介
    public String status;
    public String introduce;
    /**
     * Both versionCode and version exist. The int supports numeric comparison, while the String is
     * kept as text.
     */
    public int versionCode;  //版本号
    public String version;  //版本号
    public String gameResources;
    public int originalPackageSize; //原包大小
    public String originalPackageMd5; //原包Md5
    public String originalPackagePath; //原包路径
    /**
     * The CRC32 fields are Strings, so any comparison with a computed checksum must format the
     * number the same way first.
     */
    public String originalPackageCrc32; //CRC 32
    public String compressPackagePath; //压缩包路径
    public int compressPackageSize; //压缩包大小
    public String compressPackageMd5; //压缩包MD5
    public String compressPackageCrc32; //压缩CRC 32
    public String onlinePackagePath; //在线包路径
    public int onlinePackageSize;//在线包大小
    public String onlinePackageMd5;//在线包MD5
    public String onlinePackageCrc32;//在线CRC 32
    public int minNetwork;//最小联网
    public String recommendWay; //推荐方式
    /**
     * Being a float, discount carries no fixed scale here. Code reading it must agree on whether
     * it is a fraction or another unit.
     */
    public float discount; //折扣率
    public float average; //平均分
    public int scoreNum; //评分人数
    public int id;
    public String imgUrl;
    public String shortIntroduce;
    public String giftLabel;
    public String giftLabelColour;
    public String customLabel;
    public String customLabelColour;
    public String activityUrl;
    public String collectId;
    public int showType;//显示样式
    public int serviceStatus;

}
