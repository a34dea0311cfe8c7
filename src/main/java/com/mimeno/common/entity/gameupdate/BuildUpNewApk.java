package com.mimeno.common.entity.gameupdate;

import java.io.Serializable;

/**
 * A game APK built from a patch and waiting to be installed over the installed version.
 */
public class BuildUpNewApk implements Serializable {

    private int id;
    private String packageName;
    private String newApkPath;
    private long newFileSize;
    private String currentVersionName;
    private String gameName;
    private String gameIcon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getNewApkPath() {
        return newApkPath;
    }

    public void setNewApkPath(String newApkPath) {
        this.newApkPath = newApkPath;
    }

    public long getNewFileSize() {
        return newFileSize;
    }

    public void setNewFileSize(long newFileSize) {
        this.newFileSize = newFileSize;
    }

    public String getCurrentVersionName() {
        return currentVersionName;
    }

    public void setCurrentVersionName(String currentVersionName) {
        this.currentVersionName = currentVersionName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }
}
