/*
 * Describes one installed game: its ids, package, version code and name, file path, showType and
 * installState, with field names matching the tb_game_installed columns in GameDatabase. Identity
 * rests only on packageName together with showType. As a result, equals and hashCode treat two
 * beans for the same package and showType as one entry even when their id, version or path differ,
 * which governs how these beans behave in sets or as map keys.
 */
package com.mimeno.app.market.bean;

/**
 * 已安装游戏Bean类
 */

public class GameInstalledBean {
    private int id;
    private String gameId;
    private String packageName;
    private int versionCode;
    private String versionName;
    private String filePath;
    private int showType;
    /**
     * Starts at -1 under both constructors and changes only through setInstallState.
     */
    private int installState = -1;

    public GameInstalledBean() {
    }

    /**
     * Sets only the six given fields, leaving id at 0 and installState at -1.
     */
    public GameInstalledBean(String gameId, String packageName, int versionCode, String versionName, String filePath, int showType) {
        this.gameId = gameId;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.filePath = filePath;
        this.showType = showType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getInstallState() {
        return installState;
    }

    public void setInstallState(int installState) {
        this.installState = installState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GameInstalledBean other = (GameInstalledBean) o;
        // The int showType is compared first. packageName must be non-null on this bean for the
        // final comparison, while a null other.packageName simply yields false.
        if (showType != other.showType) {
            return false;
        }
        return packageName.equals(other.packageName);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal beans hash alike. For example, a package
        // hash of 100 with showType 2 gives 100*31+2 = 3102, and overflow just wraps.
        return packageName.hashCode() * 31 + showType;
    }

    @Override
    public String toString() {
        return "GameInstalledBean{" +
                "id=" + id +
                ", gameId='" + gameId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", showType=" + showType +
                ", installState=" + installState +
                "}";
    }
}
