/*
 * Carries what the app keeps about one game: catalog data such as name, logo, introduction and
 * rating, and three package variants (original, compressed, online), each with a path, a size and
 * MD5 and CRC32 text. It also holds client-side download and install state such as down_state,
 * downLoadID, currentProgress and a linked DownloadBean. Many public fields also have a getter and
 * setter that touch the same field, so either route has the same effect, except getShowType, which
 * turns 0 into 1. Instances are Java-Serializable. No method of the class reads the TYPE_ or
 * SCREEN_TYPE_ constants.
 */
package com.mimeno.app.market.entity;

import com.mimeno.app.market.bean.DownloadBean;

import java.io.Serializable;

/**
 * 游戏信息对象
 */
public class GameInfoBean implements Serializable {
    /**
     * Set explicitly so that Java serialization does not compute the id from the class shape; keep
     * it unchanged while edits stay compatible, or previously serialized instances fail to load
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 4672865098845328521L;
    /**
     * String key that equals uses only when either bean lacks a positive gameId; it is separate
     * from the int gameId field and nothing here keeps the two in step.
     */
    public String id;
    public String gameName;
    public String logoPath;//logo路径
    // "竖屏" 显示方式
    public static final int SCREEN_TYPE_PORTRAIT = 1;
    // "横屏" 显示方式
    public static final int SCREEN_TYPE_LAND = 2;
    // 原始包
    public static final int TYPE_ORIGINAL = 1;
    // 压缩包
    public static final int TYPE_COMPRESS = 2;
    //错误包
    public static final int TYPE_ERROR = 0;
    //线上包
    public static final int TYPE_ONLINE = 3;
    //游戏启动
    public static final int TYPE_OPEN = 4;
    //游戏已安装
    public static final int TYPE_INSTALLED = 5;
    //游戏评分

    public float average;
    //原始包路径
    public String originalPackagePath;
    //压缩包路径
    public String compressPackagePath;//压缩包
    //线上包路径
    public String onlinePackagePath;//线上包
    //原始包md5
    public String originalPackageMd5;
    //压缩包MD5
    public String compressPackageMd5;
    //线上包md5
    public String onlinePackageMd5;
    //原始包CRC32
    public String originalPackageCrc32;
    //压缩包CRC32
    public String compressPackageCrc32;
    //线上包CRC32
    public String onlinePackageCrc32;
    public String companyName;
    public String introduce;//游戏简介
    /**
     * The three package sizes are long, unlike the int fileLength here and the int sizes in
     * GameSimpleInfoBean, so values above 2147483647 fit in these fields.
     */
    public long originalPackageSize;//原始包大小

    public long compressPackageSize;//压缩包大小

    public long onlinePackageSize;//线上包大小
    /**
     * 标识何种包
     */
    public String isOrignalPack;

    public String summary;
    /**
     * 游戏几款图片
     */
    public String screenshotPath;

    public String devId;
    public int scoreNum;
    /**
     * 0, the default for an unset int, makes equals ignore gameId and compare id instead; only a
     * positive value on both sides is matched directly.
     */
    public int gameId;//游戏ID
    public long createTime;
    public String focusPath;//游戏焦点图
    public String keyValue;//游戏标志
    public String packageName;//PackageName
    /**
     * solistPath and collectId are private and reachable only through their accessors, unlike the
     * public fields just above.
     */
    private String solistPath;
    private String collectId;//收藏ID

    //游戏资源类型
    private String gameResources;
    //游戏最小网络类型
    private int minNetwork;
    //游戏维持时间
    private int keepTime;
    /** 用来看是否在运行 */
    public boolean isAppRuning;

    // 不同的展示页面标识 1为默认
    private int showType;
    /**
     * Maps the unset default 0 to 1. A bean never given a showType, or given setShowType(0), reads
     * back 1, setShowType(3) reads back 3, and negative values come back unchanged. toString
     * prints the raw field, so it shows 0 in the first case.
     */
    public int getShowType() {
        return showType == 0 ? 1 : showType;
    }
    public void setShowType(int showType) {
        this.showType = showType;
    }
    public String activityUrl;//活动链接

    public String size;//游戏大小
    /**
     * 游戏介绍（简略）
     */
    public String shortIntroduce;


    /**
     * Public, and also wrapped by isShowDown and setShowDown, which read and write this same
     * field.
     */
    public boolean isShowDown;//下载图标显示与否
    public boolean isSeclected;
    public String isUpdate;// 是否更新
    public String version;//游戏版本号
    public String cancle;
    /**
     * down_state, downLoadID, install_Path, currentProgress and fileLength are download
     * bookkeeping held next to the server data; no method here updates them together, so the
     * caller must keep them consistent.
     */
    public int down_state;// 下载状态
    public long downLoadID;//下载ID
    public String install_Path;
    public int versionCode;// 游戏版本号
    public int currentProgress;// 游戏下载进度
    /**
     * An int, so lengths above 2147483647 cannot be stored; toString prints it right after
     * currentProgress.
     */
    public int fileLength;// 文件大小

    public String isEncrypt;// 游戏是否加密
    public int status;

    private long lastRuntime;//游戏一次运行时间
    private boolean isInstalled;//是否已经安装
    /**
     * setDownData stores the reference it is given, so later changes made to that DownloadBean are
     * seen through getDownData.
     */
    private DownloadBean mDownData;//游戏实体对应的下载统一实体对象
    private boolean isDownloadCompleted;//游戏实体对应的下载是否完成
    private String videoPath;//游戏视频path
    /**
     * A String count kept apart from the private downNum field near the end of the class; the two
     * are set independently and neither is derived from the other.
     */
    public String downLoadCount;//下载人数

    public float discount;//游戏折扣
    private int cpaUserId;
    private String thirdOperUrl;//第三方资源合作的链接

    private int serviceStatus;//用户充值服务器状态
    /**
     * Exposed only through getMovieType and setMovieType; the class has no getType accessor.
     */
    private int type;
    private int jumpType;

    public String getThirdOperUrl() {
        return thirdOperUrl;
    }
    public void setThirdOperUrl(String thirdOperUrl) {
        this.thirdOperUrl = thirdOperUrl;
    }


    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getCpaUserId() {
        return cpaUserId;
    }

    public void setCpaUserId(int cpaUserId) {
        this.cpaUserId = cpaUserId;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public boolean isDownloadCompleted() {
        return isDownloadCompleted;
    }

    public void setDownloadCompleted(boolean isDownloadCompleted) {
        this.isDownloadCompleted = isDownloadCompleted;
    }

    public DownloadBean getDownData() {
        return mDownData;
    }

    public void setDownData(DownloadBean mDownData) {
        this.mDownData = mDownData;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public void setInstalled(boolean isInstalled) {
        this.isInstalled = isInstalled;
    }

    public long getLastRuntime() {
        return lastRuntime;
    }

    public void setLastRuntime(long lastRuntime) {
        this.lastRuntime = lastRuntime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }


    /**
     * Reads downNum, which is declared after the layout fields near the end of the class.
     */
    public String getDownNum() {
        return downNum;
    }

    public void setDownNum(String downNum) {
        this.downNum = downNum;
    }

    public long getOnlinePackageSize() {
        return onlinePackageSize;
    }

    public void setOnlinePackageSize(long onlinePackageSize) {
        this.onlinePackageSize = onlinePackageSize;
    }

    public int getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(int keepTime) {
        this.keepTime = keepTime;
    }

    public int getMinNetwork() {
        return minNetwork;
    }

    public void setMinNetwork(int minNetwork) {
        this.minNetwork = minNetwork;
    }

    public String getGameResources() {
        return gameResources;
    }

    public void setGameResources(String gameResources) {
        this.gameResources = gameResources;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Returns the public info field declared near the end of the class; setInfo writes that same
     * field.
     */
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isShowDown() {
        return isShowDown;
    }

    public void setShowDown(boolean showDown) {
        isShowDown = showDown;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCancle() {
        return cancle;
    }

    public void setCancle(String cancle) {
        this.cancle = cancle;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getDown_state() {
        return down_state;
    }

    public void setDown_state(int down_state) {
        this.down_state = down_state;
    }

    public String getInstall_Path() {
        return install_Path;
    }

    public void setInstall_Path(String install_Path) {
        this.install_Path = install_Path;
    }

    public long getDownLoadID() {
        return downLoadID;
    }

    public void setDownLoadID(long downLoadID) {
        this.downLoadID = downLoadID;
    }

    public String getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }


    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getFileLength() {
        return fileLength;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownLoadCount() {
        return downLoadCount;
    }

    public void setDownLoadCount(String downLoadCount) {
        this.downLoadCount = downLoadCount;
    }

    public String getSolistPath() {
        return solistPath;
    }

    public void setSolistPath(String solistPath) {
        this.solistPath = solistPath;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getFocusPath() {
        return focusPath;
    }

    public void setFocusPath(String focusPath) {
        this.focusPath = focusPath;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }


    public int getScoreNum() {
        return scoreNum;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public long getCompressPackageSize() {
        return compressPackageSize;
    }

    public void setCompressPackageSize(long compressPackageSize) {
        this.compressPackageSize = compressPackageSize;
    }

    public String getOriginalPackagePath() {
        return originalPackagePath;
    }

    public void setOriginalPackagePath(String originalPackagePath) {
        this.originalPackagePath = originalPackagePath;
    }

    public long getOriginalPackageSize() {
        return originalPackageSize;
    }

    public void setOriginalPackageSize(long originalPackageSize) {
        this.originalPackageSize = originalPackageSize;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getScreenshotPath() {
        return screenshotPath;
    }

    public void setScreenshotPath(String screenshotPath) {
        this.screenshotPath = screenshotPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortIntroduce() {
        return shortIntroduce;
    }

    public void setShortIntroduce(String shortIntroduce) {
        this.shortIntroduce = shortIntroduce;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getMovieType() {
        return type;
    }

    public void setMovieType(int type) {
        this.type = type;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * 游戏屏幕方向
     * 1 表示使用竖屏，2 表示使用横屏
     */
    public int screen;

    /**
     * These keys, label texts and colour strings are stored as received; nothing in this class
     * parses the colour values or checks their format.
     */
    public String loadingImg;//启动加载页key
    public String customLabel;//自定义标签内容
    public String customLabelColour;//自定义标签显示颜色
    public String giftLabel;//礼包标签内容
    public String giftLabelColour;//礼包标签显示颜色

    public String hintForeColor;//提示文字前景颜色
    public String hintBackColor;//提示文字背景颜色
    public String barForeColor;//进度文字前景色
    public String barForeColorGradient;//进度条前景色渐变
    public String barBackColor;//进度条背景色
    public String barTips;//期待榜的进度文字
    public String barIco;//安装条的Logo显示

    public String backMusic;//音效key

    public String info;

    /**
     * 游戏下载人数
     */
    private String downNum;

    /**
     * Prints the catalog and download fields, but leaves out others such as mDownData,
     * isInstalled, videoPath, discount, screen and the label and colour strings, so two beans with
     * the same printout can still differ. showType is printed raw, not through getShowType.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the text null inside the quotes, for example
        // logoPath='null'.
        return "GameInfoBean{" +
                "id='" + id + '\'' +
                ", gameName='" + gameName + '\'' +
                ", logoPath='" + logoPath + '\'' +
                ", average=" + average +
                ", originalPackagePath='" + originalPackagePath + '\'' +
                ", compressPackagePath='" + compressPackagePath + '\'' +
                ", onlinePackagePath='" + onlinePackagePath + '\'' +
                ", originalPackageMd5='" + originalPackageMd5 + '\'' +
                ", compressPackageMd5='" + compressPackageMd5 + '\'' +
                ", onlinePackageMd5='" + onlinePackageMd5 + '\'' +
                ", originalPackageCrc32='" + originalPackageCrc32 + '\'' +
                ", compressPackageCrc32='" + compressPackageCrc32 + '\'' +
                ", onlinePackageCrc32='" + onlinePackageCrc32 + '\'' +
                ", companyName='" + companyName + '\'' +
                ", introduce='" + introduce + '\'' +
                ", originalPackageSize=" + originalPackageSize +
                ", compressPackageSize=" + compressPackageSize +
                ", onlinePackageSize=" + onlinePackageSize +
                ", screenshotPath='" + screenshotPath + '\'' +
                ", devId='" + devId + '\'' +
                ", scoreNum=" + scoreNum +
                ", gameId=" + gameId +
                ", createTime=" + createTime +
                ", focusPath='" + focusPath + '\'' +
                ", keyValue='" + keyValue + '\'' +
                ", summary='" + summary + '\'' +
                ", packageName='" + packageName + '\'' +
                ", collectId='" + collectId + '\'' +
                ", isOrignalPack='" + isOrignalPack + '\'' +
                ", solistPath='" + solistPath + '\'' +
                ", gameResources='" + gameResources + '\'' +
                ", minNetwork=" + minNetwork +
                ", keepTime=" + keepTime +
                ", isAppRuning=" + isAppRuning +
                ", showType=" + showType +
                ", info='" + info + '\'' +
                ", size='" + size + '\'' +
                ", isShowDown=" + isShowDown +
                ", isUpdate='" + isUpdate + '\'' +
                ", version='" + version + '\'' +
                ", cancle='" + cancle + '\'' +
                ", downState=" + down_state +
                ", downLoadID=" + downLoadID +
                ", installPath='" + install_Path + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", isEncrypt='" + isEncrypt + '\'' +
                ", downLoadCount='" + downLoadCount + '\'' +
                ", currentProgress=" + currentProgress +
                ", fileLength=" + fileLength +
                ", shortIntroduce='" + shortIntroduce + '\'' +
                ", activityUrl='" + activityUrl + '\'' +
                '}';
    }

    /**
     * Reference equality is checked first. Using getClass rather than instanceof means a subclass
     * instance never equals a plain GameInfoBean, and a null argument returns false.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        GameInfoBean info = (GameInfoBean) obj;

        // Worked cases: gameId 7 against 7 is equal even when the ids are a and b, and 7 against 8
        // is unequal even with the same id. 0 against 9 falls back to id, so x against x is equal,
        // and so are two null ids.
        if (gameId > 0 && info.gameId > 0) {
            return gameId == info.gameId;
        } else {
            // Null-safe comparison: a null id matches only another null id, and id.equals runs
            // only when id is non-null.
            return id == null ? info.id == null : id.equals(info.id);
        }
    }

    /**
     * equals can match two beans by gameId or by id, and chains of such matches can link any two
     * beans, so every bean hashes to the same value 527.
     */
    @Override
    public int hashCode() {
        return 527;
    }
}
