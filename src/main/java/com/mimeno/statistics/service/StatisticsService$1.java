/*
 * Runs on the save thread to pair a package's recorded start time with the given exit time in an
 * AppTimeBean. It appends that bean's JSON to the string set stored under app_timeMillis_ plus the
 * package name, then clears the package from both of the service's time maps. If no start was
 * recorded, nothing is stored. In every case it ends by stopping the save thread.
 */
package com.mimeno.statistics.service;

import android.content.Context;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.statistics.core.PrefsHelper;
import com.mimeno.statistics.http.bean.AppTimeBean;

import java.util.HashSet;
import java.util.Set;

class StatisticsService$1 implements Runnable {
    String packageName;
    long exitTime;
    Context context;
    StatisticsService service;

    @Override
    public void run() {
        if (this.service.appStartTimes.containsKey(this.packageName)) {
            AppTimeBean appTimeBean = new AppTimeBean();
            appTimeBean.setPackageName(this.packageName);
            appTimeBean.setStartupTime(service.appStartTimes.get(this.packageName));
            appTimeBean.setExitTime(this.exitTime);
            Set<String> set = PrefsHelper.getStringSet(this.context, "app_timeMillis_" + this.packageName);
            if (set == null) set = new HashSet<>();
            set.add(JsonHelper.getInstance().toJson(appTimeBean));
            PrefsHelper.putStringSet2(this.context, "app_timeMillis_" + packageName, set);
            this.service.appStartTimes.remove(this.packageName);
            this.service.appPendingTimes.remove(this.packageName);
        }
        this.service.stopSaveThread();

    }
}
