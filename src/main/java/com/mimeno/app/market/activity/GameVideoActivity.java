/*
 * Plays a game video given by the gameVideoUrl extra. fetchArgsFromIntent finishes the activity
 * with a message when the extra is missing or empty. initData resolves the URL through
 * CdnUrlUtils, attaches a MediaController and starts playback once the player is prepared. The
 * black background and the loading layout stay until the play listener's onStart hides the loading
 * layout and clears the background.
 */
package com.mimeno.app.market.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonVideoView;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ToastUtil;

/**
 * 游戏视频
 */
public class GameVideoActivity extends BaseActivity {

    private CommonVideoView videoView;
    private String videoUrl;
    private LinearLayout loadingLayout;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_game_video;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        // Two different messages: one for a missing extra, and one for an extra that is present
        // but null or empty.
        if (getIntent().hasExtra("gameVideoUrl")) {
            videoUrl = getIntent().getStringExtra("gameVideoUrl");
            if(TextUtils.isEmpty(videoUrl)){
                toast("视频地址解析错误！");
                finish();
            }
        } else {
            ToastUtil.getInstance().showError("视频不存在！");
            finish();
        }
    }

    @Override
    protected void findViews() {
        loadingLayout = findViewById(AppResources.Id.ll_video_loding);
        videoView = findViewById(AppResources.Id.game_video_view);
    }

    @Override
    protected void setEvent() {
    }

    @Override
    protected void initUI() {
        initPlayer();
    }

    @Override
    protected void initData() {
        videoView.setBackgroundResource(AppResources.Color2.black);
        // The stored URL goes through CdnUrlUtils.resolveUrl before it is parsed and played.
        Uri videoPlaybackUri = Uri.parse(CdnUrlUtils.resolveUrl(videoUrl));
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(videoPlaybackUri);
        videoView.requestFocus();
        // Playback starts as soon as the media is prepared, without waiting for the user.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setPlayPauseListener(new CommonVideoView.PlayPauseListener() {
            @Override
            public void onStart() {
                // Changed only on start of playback; pause, stop and resume leave the loading
                // layout and the background as they are.
                loadingLayout.setVisibility(View.GONE);
                videoView.setBackgroundResource(AppResources.Color2.transparent);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onResume() {

            }
        });
    }

    private void initPlayer() {
    }
}
