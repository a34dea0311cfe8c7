/*
 * Bundles the context, so-list URL, package name and two version strings that describe one load.
 * equals, hashCode and generateKey all combine every field, and isNULL reports whether any field
 * is still unset.
 */
package com.mimeno.common.combineso.data;

import android.content.Context;

/**
 * 启动加载需要的参数， 可以理解为 环境或者场景。
 */
public class LoadArgs {

    private Context ctx;
    //从哪个url 加载 so list json
    private String soListUrl;
    //apk包名
    private String apkPackageName;
    private String versionName;
    private String versionCode;

    public Context getCtx() {
        return ctx;
    }

    /**
     * Stores the application context instead of the caller's, so the object never holds an
     * Activity; appCtx must be non-null.
     */
    public void setCtx(Context appCtx) {
        this.ctx = appCtx.getApplicationContext();
    }

    public String getSoListUrl() {
        return soListUrl;
    }

    public void setSoListUrl(String soListUrl) {
        this.soListUrl = soListUrl;
    }

    public String getApkPackageName() {
        return apkPackageName;
    }

    public void setApkPackageName(String apkPackageName) {
        this.apkPackageName = apkPackageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoadArgs loadArgs = (LoadArgs) o;

        // Calls equals on each field of this object, so every field must be set first; check
        // isNULL before comparing.
        if (!ctx.equals(loadArgs.ctx)) return false;
        if (!soListUrl.equals(loadArgs.soListUrl)) return false;
        if (!apkPackageName.equals(loadArgs.apkPackageName)) return false;
        if (!versionName.equals(loadArgs.versionName)) return false;
        return versionCode.equals(loadArgs.versionCode);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, combined with the usual 31 multiplier, so equal
        // objects hash alike.
        int result = ctx.hashCode();
        result = 31 * result + soListUrl.hashCode();
        result = 31 * result + apkPackageName.hashCode();
        result = 31 * result + versionName.hashCode();
        result = 31 * result + versionCode.hashCode();
        return result;
    }

    /**
     * Example: url "u", package "p", versionCode "3", versionName "1.0" gives "u_p_3_1.0".
     * versionCode comes before versionName here, the reverse of the field order.
     */
    public String generateKey() {
        return soListUrl + "_" + apkPackageName + "_" + versionCode + "_" + versionName;
    }

    /**
     * An empty string counts as set; only null fails.
     */
    public boolean isNULL() {
        return ctx == null || soListUrl == null || apkPackageName == null || versionName == null || versionCode == null;
    }
}
