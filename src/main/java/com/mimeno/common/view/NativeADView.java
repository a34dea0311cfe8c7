/*
 * Shows a single GDT native media ad inside a FrameLayout and reports the end of the ad to a
 * SplashListener. When NativeMediaAD delivers ads to this listener, onADLoaded shows the first
 * ad's poster and reports exposure, and for a video ad it starts a preload. Once the video is
 * loaded, startVideo plays it with sound and starts a countdown loop that refreshes every 500 ms
 * while the video plays. Every ending path calls onFinish(false) on the listener: no ad, an ad or
 * video error, a failure in startVideo, video completion, or a tap on the countdown.
 */
package com.mimeno.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.sdk.gdtunion.SplashListener;
import com.qq.e.ads.nativ.MediaListener;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 腾讯广点通的原生自渲染广告
 *
 */
public class NativeADView extends FrameLayout implements NativeMediaAD.NativeMediaADListener{
    /**
     * Bound to the main looper; carries the delayed finish posted by onNoAD and is cleared on
     * detach.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageView posterView;
    private TextView countDownView;
    private MediaView mediaView;
    private FrameLayout adContainer;
    private NativeMediaADData adData;
    private SplashListener adListener;
    /**
     * Minimum time in milliseconds, counted from loadStartTime, before a no-ad result is reported.
     */
    private int minDisplayMillis = 2000;
    private long loadStartTime = 0;
    private long currentPosition;
    /**
     * Position seen on the previous countdown tick, compared with the current one to detect a
     * stalled video.
     */
    private long lastPosition;
    /**
     * Set by onVideoReady; until then it is 0 and the countdown is computed from 0.
     */
    private long videoDuration;

    public NativeADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_gdt_view_native_ad, this, true);
        initViews();
    }

    public NativeADView(Context context){
        this(context, null);
    }

    private void initViews(){
        posterView = (ImageView) findViewById(ResourceIds.Id.ad_poster);
        countDownView = (TextView) findViewById(ResourceIds.Id.text_count_down);
        adContainer = (FrameLayout) findViewById(ResourceIds.Id.ad_container);
        mediaView = (MediaView) findViewById(ResourceIds.Id.gdt_media_view);

        // The countdown text also acts as a skip control: it hides this view, stops the countdown
        // loop and the video, then ends the ad through the same listener call as the other paths.
        countDownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                stopProgressUpdates();
                if (adData != null && adData.isPlaying()) {
                    adData.stop();
                }
                if (adListener != null){
                    adListener.onFinish(false);
                }
            }
        });
    }

    public void setListener(SplashListener splashListener){
        adListener = splashListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping both handlers' pending work keeps a delayed onFinish or a countdown tick from
        // running after the view leaves the window.
        mainHandler.removeCallbacksAndMessages(null);
        stopProgressUpdates();
    }

    //======NativeMediaADListener interface=========
    @Override
    public void onNoAD(AdError adError) {
        Log.i(NativeADView.class.getSimpleName(), String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(),
                adError.getErrorMsg()));

        long delay = System.currentTimeMillis() - loadStartTime;
        // Example: 500 ms elapsed since loadStartTime gives a 1500 ms delay, while anything over
        // 2000 ms gives 0 and finishes at once.
        delay = delay > minDisplayMillis ? 0 : minDisplayMillis - delay;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adListener != null){
                    adListener.onFinish(false);
                }
            }
        }, delay);
    }

    @Override
    public void onADLoaded(List<NativeMediaADData> list) {
        // An empty list does nothing here, and no listener call follows from it.
        if (list.size() > 0){
            adData = list.get(0);
            ImageLoaderUtil.display(getContext(), adData.getImgUrl(), posterView);
            // Registers adContainer as the view whose display counts as exposure; onADExposure
            // later forwards that to the listener.
            adData.onExposured(adContainer);
            if (adData.isVideoAD()){
                adData.preLoadVideo();
            }
        }
    }

    @Override
    public void onADExposure(NativeMediaADData nativeADData) {
        Log.i("NativeADView", "SplashADExposure");
        if (adListener != null){
            adListener.onExposure();
        }
    }

    @Override
    public void onADError(NativeMediaADData nativeADData, AdError adError) {
        Log.i(NativeADView.class.getSimpleName(), String.format("onADError, error code: %d, error msg: %s",
                adError.getErrorCode(),
                adError.getErrorMsg()));

        if (adListener != null){
            adListener.onFinish(false);
        }
    }

    @Override
    public void onADVideoLoaded(NativeMediaADData nativeADData) {
        Log.i(NativeADView.class.getSimpleName(), nativeADData.getTitle()+" ---> 视频加载完成");
        try{
            // Any exception while binding or starting the video ends the ad instead of leaving the
            // view shown.
            startVideo();
        }catch (Exception e){
            if (adListener != null){
                adListener.onFinish(false);
            }
        }
    }

    private void startVideo(){
        // For a non-video ad nothing changes here, so the poster stays visible.
        if(adData.isVideoAD()) {
            posterView.setVisibility(View.INVISIBLE);
            mediaView.setVisibility(View.VISIBLE);
            // The poster is hidden and the media view shown before binding, so the video takes the
            // poster's place.
            adData.bindView(mediaView, false);
            // 视频开始播放
            adData.play();
            // 视频开启声音
            adData.setVolumeOn(true);
            adData.setMediaListener(new MediaListener() {
                @Override
                public void onVideoError(AdError adError){
                    Log.i(NativeADView.class.getSimpleName(), String.format("onVideoError, errorCode: %d, errorMsg: %s",
                            adError.getErrorCode(), adError.getErrorMsg()));

                    stopProgressUpdates();
                    adContainer.setVisibility(GONE);
                    if (adListener != null){
                        adListener.onFinish(false);
                    }
                }

                @Override
                public void onVideoReady(long l){
                    Log.i(NativeADView.class.getSimpleName(), "onVideoReady");
                    videoDuration = l;
                }

                @Override
                public void onVideoStart(){
                    Log.i(NativeADView.class.getSimpleName(), "onVideoStart");
                    // Starts the countdown loop only once playback has actually begun, then
                    // reveals the countdown text.
                    progressHandler.post(progressUpdater);
                    countDownView.setVisibility(VISIBLE);

                }

                @Override
                public void onVideoPause(){
                    Log.i(NativeADView.class.getSimpleName(), "onVideoPause");
                }

                @Override
                public void onVideoComplete(){
                    Log.i(NativeADView.class.getSimpleName(), "onVideoComplete");
                    // Stops the loop before hiding the container so no tick writes to the hidden
                    // countdown.
                    stopProgressUpdates();
                    adContainer.setVisibility(GONE);
                    if (adListener != null){
                        adListener.onFinish(false);
                    }
                }

                @Override
                public void onADButtonClicked() {
                    Log.i(NativeADView.class.getSimpleName(), "onVideoADClicked");
                }

                @Override
                public void onReplayButtonClicked() {
                    Log.i(NativeADView.class.getSimpleName(), "onVideoReplay");
                }

                @Override
                public void onFullScreenChanged(boolean b) {
                    Log.i(NativeADView.class.getSimpleName(), "onFullScreenChanged, inFullScreen = " + b);
                }

            });
        }
    }

    /**
     * Created with no looper argument, so it runs on the looper of the thread that constructs this
     * view.
     */
    private final Handler progressHandler = new Handler();
    private Runnable progressUpdater = new Runnable()
    {
        @Override
        public void run()
        {
            if(adData!=null)
            {
                currentPosition = adData.getCurrentPosition();

                long latest = currentPosition;
                // Unchanged position while the video reports playing is treated as buffering, and
                // a loading text replaces the countdown.
                if (lastPosition == latest && adData.isPlaying()) {
                    Log.i(NativeADView.class.getSimpleName(), "玩命加载中...");
                    countDownView.setTextColor(Color.WHITE);
                    countDownView.setText("玩命加载中...");
                } else {
                    countDownView.setTextColor(Color.WHITE);
                    // Remaining seconds, rounded: duration 15000 ms at position 3400 ms gives
                    // 11.6, shown as 12.
                    countDownView.setText(String.format("广告倒计时：%s ",""+Math.round((double)(videoDuration-latest)/1000) ));
                }
                lastPosition = latest;
                // Reschedules only while playing, so a pause or the end of the video stops the
                // loop until onVideoStart posts it again.
                if(adData.isPlaying()) {
                    progressHandler.postDelayed(progressUpdater, 500);
                }
            }
        }
    };

    private void stopProgressUpdates(){
        // Removes only pending ticks; a tick already running can still post the next one if the
        // video is playing.
        if (progressHandler!=null && progressUpdater!=null) {
            progressHandler.removeCallbacks(progressUpdater);
        }
    }

    @Override
    public void onADClicked(NativeMediaADData nativeMediaADData) {
    }

    @Override
    public void onADStatusChanged(NativeMediaADData nativeMediaADData) {
    }
}
