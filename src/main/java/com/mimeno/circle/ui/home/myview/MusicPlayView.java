/*
 * Handles clicks for a small music bar. A click on the play area toggles the bound track through
 * the shared MusicPlayer singleton and shows or hides the play icon to match. A click on the title
 * or artist opens the lyric list page. release detaches playbackListener from the singleton, so it
 * should be called once the bar is no longer used.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;

public class MusicPlayView implements View.OnClickListener {
    private TextView titleView, artistView;
    private ImageView playIcon;
    private FrameLayout playLayout;
    private CircleMusicServiceBean music;
    private MusicPlayer.PlaybackListener playbackListener;
    private Context context;

    public void release() {
        MusicPlayer.getInstance().removeListener(playbackListener);
    }

    @Override
    public void onClick(View v) {
        if (v == playLayout) {
            if (music != null) {
                CircleMusicServiceBean currentMusic = MusicPlayer.getInstance().getCurrentMusic();
                // While something is playing, a click pauses it whatever the track is, and the
                // play icon shows again.
                if (MusicPlayer.getInstance().isPlaying()) {
                    MusicPlayer.getInstance().pause(false);
                    playIcon.setVisibility(View.VISIBLE);
                } else {
                    // With no current track in the player, a click while not playing starts this object's music.
                    if (currentMusic != null) {
                        // state 2: paused, resume playback
                        if (MusicPlayer.getInstance().getPlayState() == 2) {
                            MusicPlayer.getInstance().startPlayback();
                            playIcon.setVisibility(View.GONE);
                        } else {
                            // If the player holds a track but is not in state 2, this object's
                            // music starts over with playMusic.
                            MusicPlayer.getInstance().playMusic(music, 1);
                        }
                    } else {
                        MusicPlayer.getInstance().playMusic(music, 1);
                    }
                }
            } else {
                ToastUtil.getInstance().showToast("无法播放，请更换另一首歌曲");
            }
        } else if (v == titleView || v == artistView) {
            // The context is resolved through ContextUtil before routing. The null bean is cast to
            // pick the matching overload of openMusicLyricList.
            Context curContext = ContextUtil.getInstance().getCurrentContext(context);
            PageRouter.openMusicLyricList(curContext, (CircleMusicServiceBean) null);
        }
    }
}
