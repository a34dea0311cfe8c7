/*
 * Adapts IjkMediaPlayer to the JZVideoPlayer media interface. Control calls from the video player
 * go to a single IjkMediaPlayer. The player's callbacks are posted to JZMediaManager's main-thread
 * handler and handed to whichever Jzvd is current when they run. Player options come from JSON
 * lists of Option. The default list is loaded once, when the class loads, and a file on external
 * storage takes precedence over the bundled config. Short videos reread their own config on each
 * prepare. prepare() must come before the other calls have any effect: until then, and again after
 * release(), mediaPlayer is null, and each control method skips it or returns 0 or false.
 */
package com.mimeno.common.view;

import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Surface;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.webview.jsbridge.ConfigReader;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * 视频播放器
 *
 */
public class JZMediaIjkplayer extends cn.jzvd.JZMediaInterface implements IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnTimedTextListener,
        IMediaPlayer.OnVideoSizeChangedListener {

    /**
     * Created by prepare() and set back to null by release(); every other method checks it before
     * use.
     */
    IjkMediaPlayer mediaPlayer;
    private boolean looping = false;
    /**
     * Chooses the option set in prepare() and changes how onInfo treats rotation values.
     */
    private boolean shortVideo = false;

    /**
     * Static and refilled by every short-video prepare(), so it holds the list from the most
     * recent parse across all instances.
     */
    private static List<Option> shortConfigOptions;
    private static List<Option> defaultOptions;
    static{
        //读取配置文件
        String config;
        // When the external-storage file exists it replaces the bundled config of the same name;
        // otherwise ConfigReader reads the bundled one using the context from ContextHolder.
        if (FileAppUtil.fileExists("/sdcard/OBB/ijkOpts.cfg")){
            config = FileAppUtil.readFile(new File("/sdcard/OBB/ijkOpts.cfg"),"utf-8");
            DyLog.logDebug("IJKMEDIA","Load ijiOpt.cfg from sdcard!");
        }else{
            config = ConfigReader.readAsString(ContextHolder.getContext(), "ijkOpts.cfg");
        }

        // A null parse result makes every non-short prepare() skip the option loop and only log.
        defaultOptions = JsonHelper.getInstance().fromJson(config, new TypeReference<List<Option>>(){});
    }

    public JZMediaIjkplayer() {

    }

    /**
     * looping is passed to setLooping in prepare(), and isShortVideo picks the option set there.
     */
    public JZMediaIjkplayer(boolean looping, boolean isShortVideo) {
        this.looping = looping;
        this.shortVideo = isShortVideo;

    }

    @Override
    public void start() {
        if (mediaPlayer != null){
            mediaPlayer.start();
        }
    }

    @Override
    public void prepare() {
        // A new player is made on every call, and all options are set before setDataSource and
        // prepareAsync below so they take effect for this load.
        mediaPlayer = new IjkMediaPlayer();
        IjkMediaPlayer.native_setLogLevel(4);
        if(shortVideo) {
            DyLog.logDebug("ijkPlayer[readconfig from sdcard]", "short video config");
            // Unlike the defaults, the short-video config is read and parsed again on every call
            // instead of being cached at class load.
            String config = ConfigReader.readAsString(ContextHolder.getContext(), "ijkOpts_short.cfg");
            shortConfigOptions = JsonHelper.getInstance().fromJson(config, new TypeReference<List<Option>>(){});
            if (shortConfigOptions == null) {
                DyLog.logDebug("ijkPlayer[readconfig from sdcard]", "json parse empty");
            } else {
                for (Option option : shortConfigOptions) {
                    mediaPlayer.setOption(option.category, option.name, option.value);
                    DyLog.logDebug("ijkPlayer[readconfig from sdcard]", option.toString());
                }

                // These fixed options come after the file's options, so for a shared name they are
                // the values set last; they are applied only when the short config parsed to a
                // non-null list.
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);

                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", 1);
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec_mpeg4", 0);

                // With start-on-prepared at 0 the player waits after preparing; onPrepared below
                // then calls start() itself.
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8);
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "next-high-water-mark-ms", 100);
                mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "first-high-water-mark-ms", 100);
            }
        }else{

            if (defaultOptions == null) {
                DyLog.logDebug("ijkPlayer[readconfig from sdcard]", "json parse empty");
            } else {
                for (Option option : defaultOptions) {
                    mediaPlayer.setOption(option.category, option.name, option.value);
                    DyLog.logDebug("ijkPlayer[readconfig from sdcard]", option.toString());
                }
            }

        }

        // Listeners are attached before prepareAsync so no prepared, info or error callback can
        // arrive unregistered.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnTimedTextListener(this);
        mediaPlayer.setLooping(looping);
        try {
            // With no data source, or one whose string form is empty, nothing is loaded and no
            // prepared or error callback follows.
            if (currentDataSource != null && !TextUtils.isEmpty(currentDataSource.toString())) {

                String online = currentDataSource.toString();
                DyLog.logDebug("IJKMEDIA","IMediaPlayer.url" + online);
                mediaPlayer.setDataSource(online);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Routes a setDataSource failure through the same path as a player error, so the
            // current Jzvd receives MEDIA_ERROR_UNKNOWN with MEDIA_ERROR_IO as the extra.
            onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null){
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null){
            mediaPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            DyLog.logDebug("JZMediaIjkPlayer", "media release");
            // Stops, resets and frees the native player in that order; clearing the field
            // afterwards turns a second release() and all later control calls into no-ops.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        // Reports 0 when no player exists, before prepare() or after release().
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null){
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null){
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    //===========================iplayer回调==============================

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Starts playback on prepare; for video sources the Jzvd's onPrepared is sent from onInfo
        // when rendering starts.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // A URL containing "mp3" anywhere, in any letter case, gets the Jzvd's onPrepared here
            // instead, on the main thread.
            if (currentDataSource.toString().toLowerCase().contains("mp3")) {
                cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null) {
                            cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        // Width and height are read back from the player, not taken from the arguments, and stored
        // in JZMediaManager before the post so the Jzvd reads the new values.
        cn.jzvd.JZMediaManager.instance().currentVideoWidth = mp.getVideoWidth();
        cn.jzvd.JZMediaManager.instance().currentVideoHeight = mp.getVideoHeight();
        // Player callbacks can arrive off the main thread, so each one is posted to the
        // main-thread handler, and the current Jzvd is looked up when the post runs; if there is
        // none, the event is dropped.
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null) {
                    cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().onVideoSizeChanged();
                }
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null) {
                    cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().onAutoCompletion();
                }
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer mp, final int what, final int extra) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null) {
                    cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().onError(what, extra);
                }
            }
        });

        DyLog.logDebug("IJKMEDIA","onError");
        // Returning true marks the error as handled, which under the IMediaPlayer listener
        // contract keeps onCompletion from also firing.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, final int what, final int extra) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null) {
                    // The first rendered video frame is the signal the Jzvd treats as prepared.
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                    } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED){
                        DyLog.logDebug("IJKMEDIA","IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:" + extra);

                        // Normal videos accept every rotation value; short videos ignore a
                        // rotation of 0 or less and keep their previous rotation.
                        if (!shortVideo || shortVideo && extra>0) {
                            cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().videoRotation = extra;
                            cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().onVideoSizeChanged();
                        }
                    } else {
                        cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().onInfo(what, extra);
                    }
                }
            }
        });
        // Returns false whichever branch the posted task takes.
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, final int percent) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null) {
                    cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().setBufferProgress(percent);
                }
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null) {
                    cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().onSeekComplete();
                }
            }
        });
    }

    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

    }

    /**
     * One entry of a JSON options list; the public fields and no-arg constructor let JsonHelper
     * fill it, and prepare() passes category, name and value unchanged to
     * IjkMediaPlayer.setOption.
     */
    static public class Option implements Serializable {

        public int category;
        public String name;
        public long value;

        public Option(){

        }

        public Option(int category, String name, long value){
            this.category = category;
            this.name = name;
            this.value = value;
        }

        @Override
        public String toString() {
            // Used only in the debug log written as each option is applied.
            return "Option{" +
                        "category=" + category +
                        ", name='" + name + '\'' +
                        ", value=" + value +
                        '}';
        }
    }
}
