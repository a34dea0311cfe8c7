package com.mimeno.app.market.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.mimeno.app.market.util.FileManager;

import java.io.File;

/**
 * 安装完成后删除该包名下载的安装包（参数：包名）
 */
public class DeleteApkTask extends AsyncTask<String, Void, Integer> {

    @Override
    protected Integer doInBackground(String... packageNames) {
        int deleted = 0;
        for (String packageName : packageNames) {
            deleted += deleteApks(packageName);
        }
        return deleted;
    }

    /**
     * Deletes the finished and partial apk files kept for the package whose kind (FileManager's
     * file-name suffix: "orignal", "compress", "online") is one of those named, or each
     * of them whatever its name when no kind is named; returns how many.
     */
    static int deleteApks(String packageName, String... kinds) {
        if (TextUtils.isEmpty(packageName)) {
            return 0;
        }
        String dir = FileManager.getApkDir(packageName);
        File[] files = TextUtils.isEmpty(dir) ? null : new File(dir).listFiles();
        int deleted = 0;
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (kinds.length == 0 && (name.endsWith(".apk") || name.endsWith(".apk.tmp")) && file.delete()) {
                    deleted++;
                }
                for (String kind : kinds) {
                    if ((name.endsWith("_" + kind + ".apk") || name.endsWith("_" + kind + ".apk.tmp")) && file.delete()) {
                        deleted++;
                    }
                }
            }
        }
        return deleted;
    }
}
