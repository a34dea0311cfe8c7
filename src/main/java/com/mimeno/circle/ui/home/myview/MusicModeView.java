/*
 * Toggle for the music mode flag stored in CirclePrefs, restyled to match the flag. updateState
 * reads the flag and sets background, icon, text color and text. onClick flips the flag, restyles,
 * then calls CircleEventDispatcher.notifyDestroy. Only a one-argument constructor exists, so the
 * view is built in code rather than from layout XML.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleEventDispatcher;

/**
 * 音乐模式开关
 */

public class MusicModeView extends FrameLayout implements View.OnClickListener {
    private ImageView iconView;
    private TextView descView;

    public MusicModeView(@NonNull Context context) {
        super(context);
        // Inflated before initViews so findViewById can find the icon and text.
        LayoutInflater.from(context).inflate(CircleResources.Layout2.mimeno_circle_home_view_music_mode, this);
        initViews();
    }

    private void initViews() {
        setOnClickListener(this);
        iconView = (ImageView) findViewById(CircleResources.Id.iv_icon);
        descView = (TextView) findViewById(CircleResources.Id.tv_desc);

        updateState();
    }

    private void updateState() {
        // The state is read from CirclePrefs rather than a field, so each call shows the value
        // stored at that moment.
        boolean musicMode = CirclePrefs.getInstance().isMusicMode();
        setBackgroundResource(musicMode ? CircleResources.ColorValues.mimeno_color_ff8548 : CircleResources.ColorValues.mimeno_color_ffe5d8);
        iconView.setImageResource(musicMode ? CircleResources.ColorRes.mimeno_circle_home_ic_exit_music_mode : CircleResources.ColorRes.mimeno_circle_home_ic_enter_music_mode);
        descView.setTextColor(getResources().getColor(musicMode ? CircleResources.ColorValues.mimeno_color_ffffff : CircleResources.ColorValues.mimeno_color_ff6a24));
        descView.setText(musicMode ? "正为您收集好友的音乐，点击可退出" : "收集好友音乐，听听他们的每日心情");
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }

        boolean musicMode = CirclePrefs.getInstance().isMusicMode();
        // Reads, then writes the negation, so each accepted tap flips the flag once; ClickGuard
        // drops rapid repeats.
        CirclePrefs.getInstance().setMusicMode(!musicMode);
        updateState();

        CircleEventDispatcher.getInstance().notifyDestroy();
    }
}
