/*
 * Manages the two floating call windows, one tagged "audio" and one tagged "video", which the
 * FloatWindows registry tracks by tag. Each show method either shows again a window that already
 * exists under its tag or builds a new one. Tapping a window destroys it and returns to the call
 * screen through openAVChatActivity. The switch and refresh methods act only when the matching
 * window is showing. They call hideFloats to destroy both tags and then build a new window,
 * because the show methods ignore their arguments when a window already exists.
 */
package com.mimeno.sdk.yunxing.callmini;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.library.floatwindow.FloatWindowStateListener;
import com.mimeno.common.library.floatwindow.FloatWindows;
import com.mimeno.sdk.yunxing.AVChatControlService;
import com.mimeno.sdk.yunxing.YunXingResources;
import com.mimeno.sdk.yunxing.activity.AVChatActivity;
import com.mimeno.sdk.yunxing.activity.AVChatPromoteActivity;
import com.mimeno.sdk.yunxing.widgets.CallMniniVideoView;

/**
 * 音视频通话悬浮小窗口管理
 */

public class CallFloatWindowManager {

    private static String TAG = "FloatWindowUI";
    /**
     * Lazily created shared instance; the null check and assignment in getInstance run under the
     * class lock.
     */
    private static CallFloatWindowManager instance;

    /**
     * Listener attached to both windows; every callback only writes a debug log under TAG, so
     * window state changes trigger nothing else here.
     */
    private FloatWindowStateListener floatListener = new FloatWindowStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            DyLog.logDebug(TAG,"onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onShow() {
            DyLog.logDebug(TAG,"onShow");
        }

        @Override
        public void onHide() {
            DyLog.logDebug(TAG,"onHide");
        }

        @Override
        public void onDismiss() {
            DyLog.logDebug(TAG,"onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            DyLog.logDebug(TAG,"onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            DyLog.logDebug(TAG,"onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            DyLog.logDebug(TAG,"onBackToDesktop");
        }
    };

    /**
     * The check and creation happen inside the class lock, so concurrent first calls create a
     * single instance. The return reads the field after the lock is released.
     */
    public static CallFloatWindowManager getInstance() {
        synchronized (CallFloatWindowManager.class) {
            if (instance == null) {
                instance = new CallFloatWindowManager();
            }
        }

        return instance;
    }

    /**
     * The chronometer counts from base, which is read on the Chronometer's elapsed-realtime clock.
     * If an "audio" window already exists, it is only shown again, so base and isConnected are
     * ignored; this is why refreshAudioFloat destroys it first.
     */
    public void showAudioFloat(long base, boolean isConnected){
        // 已存在音频小窗时直接显示
        if(FloatWindows.get("audio") != null){
            FloatWindows.get("audio").show();
            return;
        }

        View floatView = LayoutInflater.from(ContextHolder.getContext()).inflate(YunXingResources.Layout2.mimeno_yunxing_callmini_audio,null);
        Chronometer chronometer = (Chronometer) floatView.findViewById(YunXingResources.Id.chronometer);
        chronometer.setBase(base);
        // The chronometer starts whatever isConnected is, so it is already counting from base when
        // it is hidden.
        chronometer.start();

        TextView callStatus = (TextView) floatView.findViewById(YunXingResources.Id.call_status);
        // When connected, the elapsed time is shown. While connecting, the status text takes its
        // place.
        if(isConnected){
            //已经连通
            callStatus.setVisibility(View.GONE);
            chronometer.setVisibility(View.VISIBLE);
        }else {
            //处于连接过程中
            callStatus.setVisibility(View.VISIBLE);
            chronometer.setVisibility(View.GONE);
        }

        // The window is destroyed before the call screen opens, so a later showAudioFloat builds a
        // fresh window instead of showing this one again.
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindows.destroy("audio");
                openAVChatActivity();
            }
        });

        // The tag set here is the key every other method uses to find, show or destroy this
        // window.
        FloatWindows.with(ContextHolder.getContext())
                .setView(floatView)
                .setTag("audio")
                .setWidth(0, 0.15f)
                .setHeight(0, 0.2f)
                .setX(0, 0.8f)
                .setY(1, 0.09f)
                .setMoveType(2, 10, 10)
                .setFilter(false, AVChatActivity.class, AVChatPromoteActivity.class)
                .setDesktopShow(true)
                .setViewStateListener(floatListener)
                .build();
        // After build, the window is looked up by tag again and shown only if it is not already
        // showing.
        if(!FloatWindows.get("audio").isShowing()){
            FloatWindows.get("audio").show();
        }

    }

    /**
     * Same pattern as the audio window: an existing "video" window is shown again without using
     * account.
     */
    public void showVideoFloat(String account){
        // 已存在视频小窗时直接显示
        if(FloatWindows.get("video") != null){
            FloatWindows.get("video").show();
            return;
        }
        CallMniniVideoView videoView = new CallMniniVideoView(ContextHolder.getContext(), account);

        // Unlike the audio window, this opens the call screen first and destroys the window
        // afterwards.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAVChatActivity();
                FloatWindows.destroy("video");
            }
        });

        FloatWindows.with(ContextHolder.getContext())
                .setView(videoView)
                .setTag("video")
                .setWidth(0, 0.25f)
                .setHeight(0, 0.5f)
                .setX(0, 0.7f)
                .setY(1, 0.09f)
                .setMoveType(2, 10, 80)
                .setFilter(false, AVChatActivity.class, AVChatPromoteActivity.class)
                .setDesktopShow(true)
                .setViewStateListener(floatListener)
                .build();

        if(!FloatWindows.get("video").isShowing()){
            FloatWindows.get("video").show();
        }
    }

    /**
     * Destroys whichever of the two windows exists. An exception from the registry is logged and
     * swallowed, so callers always continue.
     */
    public void hideFloats(){
        try{
            if(FloatWindows.get("audio") != null){
                FloatWindows.destroy("audio");
            }
            if(FloatWindows.get("video") != null){
                FloatWindows.destroy("video");
            }
        }catch (Exception exception){
            DyLog.logException(TAG,exception);
        }
    }

    /**
     * Only acts when the video window exists and is showing. For example, with video hidden or
     * absent, nothing happens. Otherwise both windows are destroyed and an audio window marked
     * connected is built from base.
     */
    public void switchVideoToAudio(long base){
        if(FloatWindows.get("video") != null && FloatWindows.get("video").isShowing()){
            hideFloats();
            showAudioFloat(base, true);
        }
    }

    /**
     * Mirror of switchVideoToAudio: acts only when the audio window is showing, then builds a
     * video window for account.
     */
    public void switchAudioToVideo(String account){
        if(FloatWindows.get("audio") != null && FloatWindows.get("audio").isShowing()){
            hideFloats();
            showVideoFloat(account);
        }
    }

    /**
     * Destroys the showing audio window before rebuilding it, because showAudioFloat would
     * otherwise just show it again with the old base. Nothing happens when no audio window is
     * showing.
     */
    public void refreshAudioFloat(long base){
        if(FloatWindows.get("audio") != null && FloatWindows.get("audio").isShowing()){
            hideFloats();
            showAudioFloat(base, true);
        }
    }

    /**
     * There are two routes back to the call screen, chosen by ApkStorage.isInApklRootDir. In the
     * first, AVChatControlService receives a start-service intent carrying the
     * AVCHAT_STARTACTIVITY extra and opens the screen itself. In the second, AVChatActivity is
     * started directly.
     */
    private void openAVChatActivity() {
        DyLog.logDebug(TAG, "toAVChatActivity");
        //打开 取消合包的情况
        if (ApkStorage.isInApklRootDir(ContextHolder.getContext())) {
            //给云信Service发个 Action 让他拉起 AVChatActivity
            Intent intent = new Intent(ContextHolder.getContext(),AVChatControlService.class);
            intent.putExtra("AVCHAT_STARTACTIVITY", "AVCHAT_STARTACTIVITY");
            ContextHolder.getContext().startService(intent);
        } else {
            Intent intent = new Intent(ContextHolder.getContext(), AVChatActivity.class);
            // Android requires NEW_TASK when an activity is started from a non-activity context.
            // Any exception from startActivity is discarded.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            try {
                ContextHolder.getContext().startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
