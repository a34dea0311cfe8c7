/*
 * Receives a deep link, picks an action from the URI path and finishes itself after dispatching.
 * The query string is passed through CryptoUtil.encrypt, and the result is parsed as JSON into a
 * bean for the /videoPlayer and /http paths, while /api sends the raw query to
 * CircleRequests.fetchParamConfig. Video and web pages open on the application's current activity
 * when there is one, or on this activity otherwise. A missing URI, an empty path or an empty
 * converted query ends the activity without routing.
 */
package com.mimeno.circle.ui.home.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.receiver.pushbean.OpenVideoPlayerBean;
import com.mimeno.app.market.receiver.pushbean.OpenWebViewBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.util.CryptoUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

/**
 * 按链接路径分发圈子跳转
 */
public class CircleRouteActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routeUri(getIntent().getData());
    }

    @Override
    protected int getLayoutResId() {
        // No layout resource is supplied, since the activity only routes and closes.
        return 0;
    }

    @Override
    protected void findViews() {

    }


    @Override
    protected void initData() {

    }

    private void routeUri(Uri uri) {
        if (uri == null) {
            finish();
            return;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }

        String query = uri.getQuery();
        // If this result is empty, routing stops before any path is compared.
        String params = CryptoUtil.encrypt(query);
        if (TextUtils.isEmpty(params)) {
            finish();
            return;
        }
        // Paths other than the three handled ones fall through to finish with no action; /api
        // receives the raw query rather than the converted params.
        if (path.equals("/videoPlayer")) {
            //视频播放
            OpenVideoPlayerBean openVideoPlayerBean = JsonHelper.getInstance().fromJsonClass(params, OpenVideoPlayerBean.class);
            playVideo(openVideoPlayerBean);
        } else if (path.equals("/http")) {
            //打开webview
            OpenWebViewBean openWebViewBean = JsonHelper.getInstance().fromJsonClass(params, OpenWebViewBean.class);
            openWebPage(openWebViewBean);
        } else if (path.equals("/api")) {
            //call API
            fetchApi(query);
        }
        // Runs for every handled path too, so the activity closes right after starting the target
        // page or request; the /api callback may arrive after this.
        finish();
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void setEvent() {

    }

    private void playVideo(OpenVideoPlayerBean openVideoPlayerBean) {
        if (null != openVideoPlayerBean) {
            Activity currentActivity = BaseApplication.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                currentActivity = this;
            }
            // jumpType 2 opens movie detail instead of the player, so others.id 42 becomes movieId
            // "42"; a null others or any other jumpType plays the url directly with both boolean
            // arguments set to true.
            if (openVideoPlayerBean.others != null
                    && openVideoPlayerBean.others.jumpType == 2) {
                MovieDetailBean mMovieBean = new MovieDetailBean();
                mMovieBean.movieId = String.valueOf(openVideoPlayerBean.others.id);
                mMovieBean.movieType = openVideoPlayerBean.others.type;
                // This branch passes this activity rather than currentActivity.
                PageRouter.openMovieDetail(this, mMovieBean);
                DyLog.logDebug("robin", " openVideoPlayerBean.others.jumpType:" + openVideoPlayerBean.others.jumpType);
            } else {
                PageRouter.openCircleVideoPlayer(currentActivity, openVideoPlayerBean.url, openVideoPlayerBean.videoImgUrl, openVideoPlayerBean.videoLength, true, true, openVideoPlayerBean.anchor);
            }
        } else {
            // A null bean gets a toast and nothing opens.
            ToastUtil.getInstance().showToast("播放数据异常!");
        }
    }

    private void openWebPage(OpenWebViewBean openWebViewBean) {
        // A null bean is ignored without a message, unlike playVideo, which shows a toast.
        if (null != openWebViewBean) {
            Activity currentActivity = BaseApplication.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                currentActivity = this;
            }
            PageRouter.openX5WebView(currentActivity, openWebViewBean.url);

        }
    }

    private void fetchApi(String apiParams) {
        CircleRequests.fetchParamConfig(apiParams, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                // Only an ApiError result is acted on, shown as a toast; any other success value
                // is ignored.
                if (o instanceof ApiError) {
                    onApiError((ApiError) o);
                }
            }

            public void onApiError(ApiError error) {
                ToastUtil.getInstance().showMessage(error.message);
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s, boolean b) {
                // The failure callback's string argument is shown as the toast text.
                ToastUtil.getInstance().showMessage(s);
            }
        });
    }

}
