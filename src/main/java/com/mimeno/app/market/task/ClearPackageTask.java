package com.mimeno.app.market.task;

import android.os.AsyncTask;

/**
 * 原包已安装时，删除同一游戏留下的在线包、压缩包（参数：包名）
 */
public class ClearPackageTask extends AsyncTask<String, Void, Integer> {

    @Override
    protected Integer doInBackground(String... packageNames) {
        int deleted = 0;
        for (String packageName : packageNames) {
            deleted += DeleteApkTask.deleteApks(packageName, "online", "compress");
        }
        return deleted;
    }
}
