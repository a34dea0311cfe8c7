package com.mimeno.app.market.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadManageDao;

/**
 * 安装完成后把该包名的游戏移出下载管理列表（参数：包名）
 */
public class PostInstallTask extends AsyncTask<String, Void, Integer> {

    @Override
    protected Integer doInBackground(String... packageNames) {
        DownloadManageDao dao = DaoFactory.createDownloadManageDao(BaseApplication.getInstance());
        int removed = 0;
        for (String packageName : packageNames) {
            if (!TextUtils.isEmpty(packageName) && dao.deleteByPackageName(packageName)) {
                removed++;
            }
        }
        return removed;
    }
}
