/*
 * Opens this module's pages through one lazily created instance, which either starts the more-list
 * activity itself or forwards to PageRouter. openMoreList packs the module bean as JSON into the
 * intent extras and picks a context that can start an activity.
 */
package com.mimeno.beauty.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.beauty.activity.BeautyMoreListActivity;
import com.mimeno.beauty.entity.BeautyModouListSC;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.util.PageRouter;

public class BeautyNavigator {
    private BeautyNavigator() {
    }

    private static class SingletonHolder {
        /**
         * The JVM initializes the holder class on the first getInstance call, which creates the
         * single instance at that point.
         */
        private static BeautyNavigator INSTANCE = new BeautyNavigator();
    }

    public static BeautyNavigator getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public void openMoreList(Context context, BeautyModouListSC.DataBean.PageBean.GameModeuleBean moduleBean) {
        Intent intent = new Intent();
        intent.setClass(context, BeautyMoreListActivity.class);
        Bundle bundle = new Bundle();
        // The receiving activity gets the caller's class name plus the whole module bean
        // serialized to JSON, rather than only an id.
        bundle.putString("sourcePage", context.getClass().getName());
        bundle.putString("moduleId", JsonHelper.getInstance().toJson(moduleBean));
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context; reusing the current activity avoids opening a new task.
        if (!(context instanceof Activity)) {
            // 非 Activity 时优先用当前 Activity 启动，否则新建任务栈
            Context activity = BaseApplication.getInstance().getCurrentActivity();
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = activity;
            }
        }
        context.startActivity(intent);
    }


    public void openMovieDetail(Context context, String id) {
        MovieDetailBean mMoveDetail = new MovieDetailBean();
        mMoveDetail.movieId = id;
        PageRouter.openMovieDetail(context, mMoveDetail);
    }


    public void openPage(Context context, String cpaUserId, int serviceStatus) {
        PageRouter.openUserInfoWithStatus(context, cpaUserId, serviceStatus);
    }

    public void openUrl(Context context, String url) {
        PageRouter.openWebviewUrl(context, url);
    }
}
