/*
 * Plays one video full screen in the JZVideoPlayer standard widget. createIntent packs the video
 * and cover paths as extras, and onCreate reads them back. onCreate turns the player and the cover
 * by 90 degrees when the cover image is wider than it is tall, loads the cover through Glide and
 * starts playback. Back presses go to the player first, and every video is released when the
 * activity pauses.
 */
package com.mimeno.app.market.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.image.RotateTransformation;

public class VideoPlayerActivity extends Activity {

    /**
     * Launch with this so the extra keys match the ones onCreate reads; a null or empty cover path
     * leaves the rotation at 0.
     */
    public static Intent createIntent(Context context, String videoFilePath, String videoCoverFilePath) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("video_file_path", videoFilePath);
        intent.putExtra("video_cover_file_path", videoCoverFilePath);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Hide the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(ResourceIds.Layout.mimeno_common_activity_video_player);

        JZVideoPlayerStandard jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(ResourceIds.Id.video_player);
        jzVideoPlayerStandard.setSystemTimeAndBattery();
        // The media backend is set on the static JZVideoPlayer before setUp and startVideo rely on
        // it.
        JZVideoPlayer.setMediaInterface(new JZMediaSystem());
        jzVideoPlayerStandard.setUp(getIntent().getStringExtra("video_file_path"), 0, "");
        String videoCoverFilePath = getIntent().getStringExtra("video_cover_file_path");
        jzVideoPlayerStandard.videoRotation = 0;
        // 横向封面时旋转 90 度显示
        if (!TextUtils.isEmpty(videoCoverFilePath)) {
            // The whole cover is decoded only to compare its sides: 1920x1080 gives 90, 1080x1920
            // keeps 0, and a file that fails to decode keeps 0.
            Bitmap bitmapFromFile = BitmapFactory.decodeFile(videoCoverFilePath);
            if (bitmapFromFile != null && bitmapFromFile.getWidth() > bitmapFromFile.getHeight()) {
                jzVideoPlayerStandard.videoRotation = 90;
            }
        }
        // Runs only after videoRotation has its final value.
        jzVideoPlayerStandard.onVideoSizeChanged();

        // The cover is rotated by the same angle as the video, so the two match.
        Glide.with(this)
                .load(videoCoverFilePath)
                .transform(new RotateTransformation(this, jzVideoPlayerStandard.videoRotation))
                .into(jzVideoPlayerStandard.thumbImageView);
        jzVideoPlayerStandard.startVideo();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback whenever the activity leaves the
        // foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
