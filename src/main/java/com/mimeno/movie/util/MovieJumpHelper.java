/*
 * A singleton set of navigation helpers for the movie module. It starts activities, web pages or
 * scheme routes, and sends a play-count request. The holder class creates the instance the first
 * time getInstance is called, and it keeps no state. openMoreList and openSearch fall back from a
 * non-Activity context to the app's current activity, and add FLAG_ACTIVITY_NEW_TASK only when
 * there is no current activity. openHistory adds the flag for any non-Activity context before
 * applying the same fallback.
 */
package com.mimeno.movie.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.util.SchemeRouter;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.movie.activity.MovieChoiceSearchActivity;
import com.mimeno.movie.activity.MovieHistoryListActivity;
import com.mimeno.movie.activity.MovieMoreListActivity;
import com.mimeno.movie.api.MovieRequests;

import java.util.Map;

public class MovieJumpHelper {

    /**
     * The JVM runs this class's initialiser only once, on first use, so creating the instance
     * needs no explicit locking.
     */
    private static class InstanceHolder {
        private static MovieJumpHelper INSTANCE = new MovieJumpHelper();
    }

    private MovieJumpHelper() {
    }

    public static MovieJumpHelper getInstance() {
        return MovieJumpHelper.InstanceHolder.INSTANCE;
    }

    public void openMoreList(Context context, CommonlModuleListSC.DataBean.PageBean.GameModeuleBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, MovieMoreListActivity.class);
        Bundle bundle = new Bundle();
        // The caller's class name is recorded before the context may be swapped for the current
        // activity.
        bundle.putString("sourcePage", context.getClass().getName());
        // The module bean travels as a JSON string under the moduleId key.
        bundle.putString("moduleId", JsonHelper.getInstance().toJson(bean));
        intent.putExtras(bundle);
        boolean intentFlag = context instanceof Activity;
        if (!intentFlag) {
            Context ct = BaseApplication.getInstance().getCurrentActivity();
            if (ct == null) {
                intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = ct;
            }

        }
        context.startActivity(intent);
    }

    public void openUrl(Context context, String url) {
        PageRouter.openWebviewUrl(context, url);
    }

    public void openMovieDetail(Context context, String url, int movieType, int jumpType, String id) {
        // Only movieType 1 together with jumpType 2 opens the native detail page by id. For
        // example, type 2, or jumpType 1, sends the URL to SchemeRouter instead.
        if (movieType == 1 && jumpType == 2) {
            MovieDetailBean bean = new MovieDetailBean();
            bean.movieId = id;
            bean.movieType = movieType;
            PageRouter.openMovieDetail(ContextUtil.getInstance().resolveContext(context), bean);
        } else {
            SchemeRouter.route(context, url);
        }
    }

    public void openSearch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MovieChoiceSearchActivity.class);
        intent.putExtra("sourcePage", context.getClass().getName());
        boolean intentFlag = context instanceof Activity;
        if (!intentFlag) {
            Context ct = BaseApplication.getInstance().getCurrentActivity();
            if (ct == null) {
                intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = ct;
            }

        }
        context.startActivity(intent);
    }

    public void openHistory(Context context) {
        Intent intent = new Intent(context, MovieHistoryListActivity.class);
        intent.putExtra("sourcePage", context.getClass().getName());
        boolean intentFlag = context instanceof Activity;
        if (!intentFlag) {
            intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!intentFlag) {
            Context ct = BaseApplication.getInstance().getCurrentActivity();
            if (ct == null) {
                intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = ct;
            }

        }
        context.startActivity(intent);
    }

    /**
     * Only sends the addPlayVolume request for the id; it opens no page.
     */
    public void openMovieById(Context context, int id) {
        MovieRequests.addPlayVolume(context, id, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                onApiError((ApiError) result);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, boolean hasNoNet) {
            }

            public void onApiError(ApiError error) {
            }
        });
    }

    /**
     * An empty playUrl opens the url unchanged. Otherwise version and playUrl are appended, so
     * "a?id=5" with "p" becomes "a?id=5&version=2.0&playUrl=p".
     */
    public void openPlayUrl(Context context, String url, String playUrl) {
        int pos = url.indexOf("id=")+"id=".length();
        url.substring(pos);
        String url1 = String.format("%s&version=2.0&playUrl=%s", url, playUrl);
        PageRouter.openTransparentWebviewWithHeader(context, TextUtils.isEmpty(playUrl)?url:url1,0, (Map) null);
    }
}
