/*
 * Plain record of one install, uninstall, launch or delete outcome: type takes one of the four
 * TYPE_ constants, status tells whether it succeeded, and toString prints every field.
 */
package com.mimeno.app.market.entity;

/**
 * 功能：静默安装结果
 */
public class ApklResult {

    //安装
    public static final int TYPE_INSTALLED = 1;
    //卸载
    public static final int TYPE_UNINSTALLED = 2;
    //打开application
    public static final int TYPE_LAUNCHED = 3;
    //删除apkl文件
    public static final int TYPE_DELETE = 4;

    /**
     * Meant to hold TYPE_INSTALLED through TYPE_DELETE, values 1 to 4; it is 0 until assigned.
     */
    public int type;
    public String apkPath;
    public String packageName;
    public String hostPackageName;
    /**
     * False until assigned.
     */
    public boolean status;

    @Override
    public String toString() {
        return "ApklResult{" +
                "type=" + type +
                ", apkPath='" + apkPath + '\'' +
                ", packageName='" + packageName + '\'' +
                ", hostPackageName='" + hostPackageName + '\'' +
                ", status=" + status +
                '}';
    }
}
