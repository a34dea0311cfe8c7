/*
 * Routes from novel screens to other pages. openMoreList starts NovelMoreListActivity with the
 * caller's class name and the module bean as JSON, and notifyUser passes a user id and service
 * status to PageRouter. The holder class creates the single instance on the first getInstance
 * call.
 */
package com.mimeno.novel.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.common.util.PageRouter;
import com.mimeno.novel.activity.NovelMoreListActivity;

/**
 * 小说页面跳转路由
 **/

public class NovelNavigator {

    private NovelNavigator() {
    }

    private static class SingletonHolder {
        private static NovelNavigator instance = new NovelNavigator();
    }

    public static NovelNavigator getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 跳转更多页
     *
     * @param gameModeuleBean
     */
    public void openMoreList(Context context, CommonlModuleListSC.DataBean.PageBean.GameModeuleBean gameModeuleBean) {
        Intent intent = new Intent();
        intent.setClass(context, NovelMoreListActivity.class);

        Bundle bundle = new Bundle();
        // Read before the context swap below, so it names the original caller's class.
        bundle.putString("sourcePage", context.getClass().getName());
        // Despite the key name, the value is the whole module bean as JSON.
        bundle.putString("moduleId", JsonHelper.getInstance().toJson(gameModeuleBean));
        intent.putExtras(bundle);

        // A non-Activity context is replaced by the foreground activity if one exists; otherwise
        // NEW_TASK is added, which Android requires when starting an activity from a non-Activity
        // context.
        if(!(context instanceof Activity)) {
            Context activity = BaseApplication.getInstance().getCurrentActivity();
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = activity;
            }
        }

        context.startActivity(intent);
    }

    /**
     * 按服务状态打开用户页面
     *
     * @param context     上下文
     * @param userId      用户ID
     * @param serviceType 服务状态
     */
    public void notifyUser(Context context, String userId, int serviceType) {
        PageRouter.openUserInfoWithStatus(context, userId, serviceType);
    }
}
