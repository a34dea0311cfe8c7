/*
 * Lists music tracks to pick from and gives the track now playing in the shared MusicPlayer a seek
 * bar. Each bind compares the row's URL with the player. The matching row shows the bar at the
 * player's percent, with white text and a pause icon, and other rows hide the bar and show the
 * play icon. Dragging a bar records its value, and when the touch ends the player seeks to that
 * percent.
 */
package com.mimeno.circle.ui.publish.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.MusicListBean;
import com.mimeno.circle.ui.publish.myview.VerificationSeekBar;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

public class MusicListAdapter extends BaseQuickAdapter {
    /**
     * Shared by the seek-bar listeners of all rows, because these fields belong to the adapter and
     * not to a holder. seeking is true only between the start and the end of a touch.
     */
    private boolean seeking = false;
    /**
     * Holds the last value reported by any row's seek bar and is read when a touch ends.
     */
    private int progress = 0;

    public MusicListAdapter() {
        super(CircleResources.Layout2.mimeno_circle_musiclist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MusicListBean.DataBean.DataListBean bean = (MusicListBean.DataBean.DataListBean) item;
        bindMusicItem(helper, bean);
    }

    protected void bindMusicItem(BaseViewHolder helper, final MusicListBean.DataBean.DataListBean musicBean) {
        // Taps on the play button are reported through the adapter's child-click listener and are
        // not handled here.
        helper.addOnClickListener(CircleResources.Id.mimeno_circle_publish_play_btn);
        ImageView playBtn = (ImageView) helper.getView(CircleResources.Id.mimeno_circle_publish_play_btn);
        TextView titleTV = (TextView) helper.getView(CircleResources.Id.title);
        TextView descTV = (TextView) helper.getView(CircleResources.Id.desc);

        titleTV.setText(musicBean.getMusicName());
        descTV.setText(musicBean.getSingerName() + "-" + musicBean.getMusicName());
        final VerificationSeekBar playProgressSeekBar = helper.getView(CircleResources.Id.mimeno_circle_publish_music_progress);
        playProgressSeekBar.setPadding(0, 0, 0, 0);

        if (MusicPlayer.getInstance().isCurrentPlaying(musicBean.getMusicUrl())) {
            playProgressSeekBar.setVisibility(View.VISIBLE);
            // The bar runs from 0 to 100, so its progress and the player's percent share one
            // scale.
            playProgressSeekBar.setMax(100);
            playProgressSeekBar.setProgress(MusicPlayer.getInstance().getProgressPercent());

            titleTV.setTextColor(Color.WHITE);
            descTV.setTextColor(Color.WHITE);
            playBtn.setImageResource(CircleResources.ColorRes.mimeno_circle_push_record_music_pause);
        } else {
            playProgressSeekBar.setVisibility(View.GONE);
            titleTV.setTextColor(mContext.getResources().getColor(CircleResources.Color.mimeno_color_ff5548));
            descTV.setTextColor(mContext.getResources().getColor(CircleResources.Color.mimeno_color_848484));
            playBtn.setImageResource(CircleResources.ColorRes.mimeno_circle_push_record_music_play);
        }

        playProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                // Records every change, including changes not made by the user, so progress holds
                // whatever value a bar reported last.
                progress = p;
                DyLog.logDebug("jerry", "==== MusicListAdapter::setOnSeekBarChangeListener :" + p);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek happens only after a touch has begun on a bar. For example, dragging to
                // 37 and releasing calls seekToPercent(37).
                if (seeking) {
                    MusicPlayer.getInstance().seekToPercent(progress);
                    seeking = false;
                }
            }
        });
    }
}
