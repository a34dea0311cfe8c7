/*
 * Flat holder of game details with only public fields and no behaviour. Package data comes in
 * three parallel groups, compress, online and original, and each group has a CRC32 string, an MD5
 * string, a path and an int size.
 */
package com.mimeno.movie.entity;

public class GameSimpleInfoBean {

    public String activityUrl;
    public float average;
    public String collectId;
    public String compressPackageCrc32;
    public String compressPackageMd5;
    public String compressPackagePath;
    public int compressPackageSize;
    public String customLabel;
    public String customLabelColour;
    public float discount;
    public String focusPath;
    public String gameName;
    public String gameResources;
    public String giftLabel;
    public String giftLabelColour;
    public int id;
    public String imgUrl;
    public String introduce;
    public int jumpType;
    public int keepTime;
    public String keyValue;
    public String logoPath;
    public int minNetwork;
    public String model;
    public String onlinePackageCrc32;
    public String onlinePackageMd5;
    public String onlinePackagePath;
    public int onlinePackageSize;
    public String originalPackageCrc32;
    public String originalPackageMd5;
    public String originalPackagePath;
    public int originalPackageSize;
    public String packageName;
    public String recommendWay;
    public String releaseTime;
    public int scoreNum;
    public String shortIntroduce;
    public int showType;
    public String solistPath;
    public String status;
    public String summary;
    public String thirdOperUrl;
    public String version;
    public int versionCode;
    public String videoPath;
    /**
     * type starts at 1 rather than the zero default, so an instance that never has it set still
     * reports 1; MoviePageListBean.PageListBean uses the same default.
     */
    public int type = 1;
}
