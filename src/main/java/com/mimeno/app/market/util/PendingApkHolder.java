/*
 * Holds the path and download URL of one APK waiting to be installed, in a process-wide singleton.
 * The setters replace the values. clear resets both and discards the instance, so the next
 * getInstance call builds a new empty holder, while a reference kept from before still points at
 * the old, cleared one.
 */
package com.mimeno.app.market.util;

/**
 * 待安装Apk文件路径持有者
 */

public class PendingApkHolder {

    private String apkPath;
    private String downloadUrl;

    /**
     * volatile supports the double-checked locking in getInstance, and clear also writes this
     * field without taking the lock.
     */
    private static volatile PendingApkHolder instance;

    private PendingApkHolder() {
    }

    public static PendingApkHolder getInstance() {
        if (instance == null) {
            synchronized (PendingApkHolder.class) {
                if (instance == null) {
                    instance = new PendingApkHolder();
                }
            }
        }
        return instance;
    }

    public void setApkPath(String path) {
        this.apkPath = null;
        this.apkPath = path;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = null;
        this.downloadUrl = downloadUrl;
    }

    public void clear() {
        this.apkPath = null;
        this.downloadUrl = null;
        instance = null;
    }

    public String getApkPath() {
        return this.apkPath;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }
}
