/*
 * Plays one video full screen, using a video address and cover image that can come from intent
 * extras. initUI reads the extras. initData shows the cover and asks CircleRequests for dynamic
 * detail, and both the success and failure callbacks end in playVideo. playVideo prefers the
 * address in the response and starts the player from the beginning. The lifecycle overrides hand
 * pause, resume and release to JZVideoPlayer's static helpers. playStartTime and dataLoaded are
 * set on the playback path, and onDestroy reads them to decide whether to clear the CommonPrefs
 * comment/forward/publish flag.
 */
package com.mimeno.circle.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;

import com.mimeno.app.circle.entity.DynamicDetailSC;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.view.DyVideoPlayerStandard;
import com.mimeno.data.paging.PageCallback;

/**
 * 视频播放器
 */

public class VideoFullPlayActivity extends BaseActivity {

    private DyVideoPlayerStandard videoPlayer;
    private ImageView backgroundImage;
    private ImageView closeButton;
    /**
     * Kept when the intent has no non-empty "urlPlay" extra and the response carries no video
     * address either.
     */
    private String videoUrl = "http://media.example/data/circle/video/20190227/ff8080816922bbed01692cb47f4201be.mp4";
    private String coverUrl = "http://media.example/data/circle/image/20190227/ff808081692da58a01692dd69c1d0011.png";
    /**
     * Read from the "type" extra and 1 when the extra is absent; initData only branches on the
     * values 1 and 2.
     */
    private int playType;
    /**
     * Stamped when playback is started; onDestroy measures viewing time from it.
     */
    private long playStartTime = 0;
    /**
     * Set to true only after a successful request has gone through playVideo, which has already
     * stamped playStartTime, so while it is true the start time is real.
     */
    private boolean dataLoaded = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_circle_activity_video_full;
    }

    @Override
    protected void findViews() {
        videoPlayer = (DyVideoPlayerStandard) findViewById(R.id.video_full);
        backgroundImage = (ImageView) findViewById(R.id.full_bg);
        closeButton = (ImageView) findViewById(R.id.iv_close);
    }

    @Override
    protected void setEvent() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initUI() {
        if (getIntent() != null) {
            // A missing or empty extra leaves the current address in place, so an intent carrying
            // only "urlPlay" still gets the default cover.
            String urlPlay = getIntent().getStringExtra("urlPlay");
            if (!TextUtils.isEmpty(urlPlay)) {
                videoUrl = urlPlay;
            }
            String urlImg = getIntent().getStringExtra("urlImg");
            if (!TextUtils.isEmpty(urlImg)) {
                coverUrl = urlImg;
            }
            playType = getIntent().getIntExtra("type", 1);
        }

        videoPlayer.setRetryLayout(View.GONE);
    }

    @Override
    protected void initData() {
        // The cover fills both the backdrop and the player's thumbnail so an image shows while the
        // request and buffering run; onPostCreate hides the backdrop.
        ImageLoaderUtil.displayWithSize(this, coverUrl, backgroundImage, R.drawable.img_loading_default_color, R.drawable.img_loading_default_color);
        ImageLoaderUtil.displayWithSize(this, coverUrl, videoPlayer.thumbImageView, R.drawable.img_loading_default_color, R.drawable.img_loading_default_color);

        String type = "";
        if (playType == 1) {
            type = "";
        } else if (playType == 2) {
            type = "";
        }
        // Both callbacks reach playVideo, so a failed request still plays the video from the
        // intent or default address.
        CircleRequests.fetchDynamicDetail(type, "", 0, 1, 10,null,new PageCallback<DynamicDetailSC>() {
            @Override
            public void onSuccess(DynamicDetailSC entity) {
                DyLog.logDebug("VideoFullPlayActivity","alex onSuccess");
                playVideo(entity);
                // Assigned after playVideo returns, so it marks a response that actually reached
                // playback.
                dataLoaded = true;
            }

            @Override
            public void onFailure(Throwable e, int code, String strMsg, boolean isNetError) {
                DyLog.logDebug("VideoFullPlayActivity","alex onFailure strMsg:"+strMsg);
                CommonPrefs.getInstance().setCommentOrForwardOrPublish(false);
                playVideo(null);
            }
        });

    }

    private void playVideo(DynamicDetailSC entity){
        // If any link of entity, Data, videoInfo or videoUrl is missing or empty, the current
        // videoUrl is kept and the flag is cleared instead.
        if (null != entity && null != entity.Data && entity.Data.videoInfo != null
                && !TextUtils.isEmpty(entity.Data.videoInfo.videoUrl)) {
            videoUrl = entity.Data.videoInfo.videoUrl;
        } else {
            CommonPrefs.getInstance().setCommentOrForwardOrPublish(false);
        }
        videoPlayer.setUp(videoUrl, 0, "");
        videoPlayer.clearSeekTips();
        videoPlayer.setVideoPlayEventListener(new DyVideoPlayerStandard.VideoPlayEventListener() {
            @Override
            public void onPlayStart() {
                DyLog.logDebug("VideoFullPlayActivity","onPlayVideoComplete");
                CommonPrefs.getInstance().setCommentOrForwardOrPublish(false);
            }

            @Override
            public void onPlayPause() {
                DyLog.logDebug("VideoFullPlayActivity","onVideoPlaying");
            }

            @Override
            public void onPlaying() {
                DyLog.logDebug("VideoFullPlayActivity","onVideoFullscreen");
            }

            @Override
            public void onPlayEnd() {
                DyLog.logDebug("VideoFullPlayActivity","onVideoTiny");
            }
        });
        videoPlayer.setIJKMediaPlayer(true,true);
        // Erasing the progress saved for this address makes playback start at 0 instead of
        // resuming.
        JZVideoPlayer.clearSavedProgress(this,videoUrl);
        videoPlayer.startVideo();
        playStartTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress() returns true, the player library took the press, so
        // players are released and the activity stays open.
        if (videoPlayer != null && JZVideoPlayer.backPress()) {
            JZVideoPlayer.releaseAllVideos();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key-down releases players and finishes here without calling super, and returns
            // false.
            JZVideoPlayer.releaseAllVideos();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JZVideoPlayer.goOnPlayOnResume();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (backgroundImage != null) {
            backgroundImage.setVisibility(View.GONE);
        }
        // The status bar is made transparent (color 0, alpha 0.0) and the screen immersive, so the
        // video can extend under it.
        StatusBarUtil.setStatusBarColor(this, 0x00, 0.0f);
        StatusBarUtil.setImmersive(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Example: a start at 100000 ms and a destroy at 120000 ms give 20000 > 15000, so with
        // dataLoaded true the flag is cleared; after a failed request dataLoaded stays false and
        // nothing is cleared.
        if(System.currentTimeMillis() - playStartTime > 15 * 1000 && dataLoaded){
            CommonPrefs.getInstance().setCommentOrForwardOrPublish(false);
        }
        playStartTime = 0;
        JZVideoPlayer.releaseAllVideos();
    }

}
