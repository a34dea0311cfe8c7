/*
 * Plays one video whose settings arrive in routeParams as a JSON string of string-to-string pairs,
 * filled by ARouter injection during findViews. findViews parses that map into fields, and initUI
 * then uses them to set up the player. When isFullScreen is true it shows a splash ad first and
 * starts playback when the ad finishes; when it is false it goes straight to landscape playback.
 * onResume and onPause register and unregister an accelerometer listener for auto-rotation, using
 * the sensor manager and listener created in initUI, and playback is released on back, exit and
 * destroy.
 */
package com.mimeno.circle.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.circle.R;
import com.mimeno.common.util.SessionConfig;
import com.mimeno.common.view.DyVideoPlayerStandard;
import com.mimeno.cpa.helper.ReflectUtils;
import com.mimeno.sdk.gdtunion.SplashADView;
import com.mimeno.sdk.gdtunion.SplashListener;

import java.util.Map;

public class CircleVideoPlayerActivity extends BaseActivity {

    /**
     * Package-private so the ARouter injector can assign it directly; it stays null when the
     * intent has no such extra, and then all fields keep their defaults.
     */
    String routeParams;
    private String videoUrl;
    private DyVideoPlayerStandard videoPlayer;
    private String videoImgUrl;
    private int videoLength = 0;
    private long anchorTime = 0;
    private boolean isFullScreen = true;
    private boolean isBackHit = false;
    private SplashADView splashAd;

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_circle_activity_videoplay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void findViews() {
        ARouter.getInstance().inject(this);
        if (null != routeParams) {
            // Every value is read as a string and converted below; a null map leaves all defaults.
            Map<String, String> paraMap = JsonHelper.getInstance().fromJson(routeParams, new TypeReference<Map<String, String>>() {
            });
            if (null != paraMap) {
                videoUrl = paraMap.get("url");
                DyLog.logDebug("CircleVideoPlayerActivity", videoUrl);
                videoImgUrl = paraMap.get("videoImgUrl");
                String length = null;
                // All conversions share one try, so a bad number stops the rest: if videoLength is
                // "abc" it throws, and isFullScreen, isBackHit and anchor are never read, so they
                // keep true, false and 0.
                try {
                    length = paraMap.get("videoLength");
                    if (!TextUtils.isEmpty(length)) {
                        videoLength = Integer.parseInt(length);
                    }
                    String fullScreen = paraMap.get("isFullScreen");
                    if (!TextUtils.isEmpty(fullScreen)) {
                        // Boolean.parseBoolean gives true only for "true" in any letter case; any
                        // other text gives false.
                        isFullScreen = Boolean.parseBoolean(fullScreen);
                    }
                    String backHit = paraMap.get("isBackHit");
                    if (!TextUtils.isEmpty(backHit)) {
                        isBackHit = Boolean.parseBoolean(backHit);
                    }
                    String anchor = paraMap.get("anchor");
                    if (!TextUtils.isEmpty(anchor)) {
                        anchorTime = Long.valueOf(anchor);
                    }
                } catch (NumberFormatException e) {
                    DyLog.logException("CircleVideoPlayerActivity", e);
                }
            }
        }

    }

    @Override
    protected void initUI() {
        videoPlayer = (DyVideoPlayerStandard) findView(R.id.dy_video_play);
        Log.i("视频播放界面", "" + videoUrl);
        // A positive anchor is stored as saved progress for this url before setUp, so the player
        // can pick it up as its resume position; 0 or less leaves progress untouched.
        if (anchorTime>0) {
            JZUtils.saveProgress(this, videoUrl,anchorTime);
        }
        videoPlayer.setUp(videoUrl, 0, SessionConfig.getInstance().getSessionToken());
        videoPlayer.setVideoPlayEventListener(new DyVideoPlayerStandard.VideoPlayEventListener() {
            @Override
            public void onPlaying() {
                videoPlayer.titleTextView.setText(SessionConfig.getInstance().getSessionToken());
            }

            @Override
            public void onPlayPause() {

            }

            @Override
            public void onPlayStart() {

            }

            @Override
            public void onPlayEnd() {
                videoPlayer.titleTextView.setText("");
            }
        });
        ImageView thumbIv = videoPlayer.thumbImageView;
        if (!TextUtils.isEmpty(videoImgUrl)) {
            ImageLoaderUtil.display(this, videoImgUrl, thumbIv);
        }
        videoPlayer.setIJKMediaPlayer();
        //处理重力感应
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The sensor manager above and this listener must exist before onResume registers them,
        // which relies on initUI having run.
        orientationListener = videoPlayer.createAutoRotateListener(CircleVideoPlayerActivity.this);
        if (isFullScreen) {
            splashAd = (SplashADView) findView(R.id.view_splash_ad);
            splashAd.setVisibility(View.VISIBLE);
            StatusBarUtil.offsetStatusBar(this, splashAd);
            splashAd.loadAd();
            // loadAd may already hide the view; checking visibility after it decides whether to
            // wait for the ad or start the video at once.
            if (splashAd.getVisibility() != View.GONE) {
                splashAd.setListener(new SplashListener() {
                    @Override
                    public void onClick() {
                        reportAdStatistic("2");
                    }

                    @Override
                    public void onFinish(boolean skip) {
                        // When the ad finishes with skip true, this listener neither hides the ad
                        // nor starts the video.
                        if (!skip) {
                            splashAd.setVisibility(View.GONE);
                            showVideoPlayer();
                        }
                    }

                    @Override
                    public void onExposure() {
                        reportAdStatistic("1");
                    }
                });
            } else {
                showVideoPlayer();
            }
        } else {
            if (splashAd == null) {
                splashAd = (SplashADView) findView(R.id.view_splash_ad);
            }
            splashAd.setVisibility(View.GONE);
            // 设置横屏
            videoPlayer.setPlayLanspace();
            videoPlayer.startVideo();
        }
    }

    //重力感应
    private SensorManager sensorManager;
    private DyVideoPlayerStandard.AutoRotateListener orientationListener;

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, all videos are released and the activity stays
        // open.
        if (DyVideoPlayerStandard.backPress()) {
            JZVideoPlayer.releaseAllVideos();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With isBackHit the player's exit dialog handles leaving; otherwise playback is
                // released and the activity closes. Returning false without calling super leaves
                // the key unhandled by the base class.
                if (isBackHit) {
                    videoPlayer.showExitDialog(CircleVideoPlayerActivity.this);
                } else {
                    JZVideoPlayer.releaseAllVideos();
                    finish();
                }
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(orientationListener);
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(orientationListener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        JZVideoPlayer.goOnPlayOnResume();
    }

    /**
     * Starts playback before switching to landscape and making the player visible; in this class
     * the player view is made visible only here.
     */
    private void showVideoPlayer() {
        videoPlayer.startVideo();
        videoPlayer.setPlayLanspace();
        videoPlayer.onStatePlaying();
        videoPlayer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, 0, 0f);
        setSwipeBackEnable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }

    private void reportAdStatistic(String description) {
        // Only the description varies between calls: "1" from onExposure and "2" from onClick. The
        // ad id is read from the splash view's ad object, so splashAd must be set.
        HttpClientCommon.advertiseStatistical("5", ReflectUtils.readAdId(splashAd.getSplashAD()),
                "YOUR_SPLASH_POS_ID", "3", "1",
                "3", description, videoUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 14 with RESULT_OK is passed back to this activity's caller,
        // and this activity then closes; other results are ignored.
        if (requestCode == 14 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
