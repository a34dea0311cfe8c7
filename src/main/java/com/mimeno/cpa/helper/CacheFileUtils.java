/*
 * Builds cache paths and reads or writes user cache text: getReqdyCacheDir places a reqdyCache
 * folder beside the app's external files directory, and writeCpaUserCache writes text to a
 * .cpaUserCache file in whatever directory it is given, through FileAppUtil. changeMode runs the
 * shell chmod command through Runtime.exec.
 */
package com.mimeno.cpa.helper;

import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.DyLog;

import java.io.File;
import java.io.IOException;

@SuppressWarnings({"RedundantThrows", "OctalInteger"})
public final class CacheFileUtils {

    /**
     * 对文件、文件夹执行chmod命令
     * @param path 文件或者文件夹路径
     * @param mode 参数
     */
    public static void changeMode(String path, String mode) {
        // Runtime.exec splits this single string on whitespace, so the mode and the path must not
        // contain spaces.
        StringBuilder cmdBuilder = new StringBuilder("chmod ");
        cmdBuilder.append(mode).append(" ").append(path);
        String cmd = cmdBuilder.toString();

        try {
            // The process is started but never waited on, and only a failure to start it is
            // logged.
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            DyLog.logException("FileUtils", e);
        }
    }

    public static String getExternalFilesParent() {
        // getExternalFilesDir(null) returns null when shared storage is unavailable, and its
        // parent is the app's own folder under Android/data.
        File parentFile = BaseApplication.getInstance().getExternalFilesDir(null);
        if (parentFile != null) {
            return parentFile.getParent();
        } else {
            return "";
        }
    }

    /**
     * 缓存目录路径
     * @return 外部存储下的 reqdyCache 目录路径
     */
    public static String getReqdyCacheDir() {
        // With no external storage the parent is empty and this yields "/reqdyCache", which is
        // still a non-empty string.
        return getExternalFilesParent() + File.separator + "reqdyCache";
    }

    /**
     * 读取文件
     * @param path 文件路径
     * @return {@code String} 返回文件内容
     */
    public static String readFile(String path) {
        File inFile = new File(path);
        return FileAppUtil.readFile(inFile);
    }

    public static void writeFile(String path, String content) {
        File outFile = new File(path);
        FileAppUtil.writeFile(outFile, content);
    }

    public static void makeWorldWritable(final String path) {
        changeMode(path, "777");
    }

    /**
     * 写入用户信息数据
     * @param userInfo 用户信息
     */
    public static void writeCpaUserCache(String cacheDirPath, String userInfo) {
        // An empty directory means nothing is written; readers in CpaUserCache look for the same
        // .cpaUserCache name.
        if (TextUtils.isEmpty(cacheDirPath)) {
            return;
        }
        writeFile(cacheDirPath + File.separator + ".cpaUserCache", userInfo);
    }
}
