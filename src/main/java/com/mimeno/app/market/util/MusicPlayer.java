/*
 * Wraps one MediaPlayer that streams and loops audio from a fixed URL, reporting readiness and
 * errors to an optional listener. Call prepare, wait for onPlayerReady, then call start; after
 * release the player can't be used again.
 */
package com.mimeno.app.market.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 网络音乐播放器
 */

public class MusicPlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private final MediaPlayer player;
    private final String url;
    private PlayerListener listener;

    public MusicPlayer(String musicUrl) {
        DyLog.logVerbose("music","musicUrl>>" + musicUrl);
        this.url = musicUrl;
        player = new MediaPlayer();
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * reset returns the player to idle, so prepare can be called again before the data source is
     * set.
     */
    public void prepare() {
        try {
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.prepareAsync();
            player.setLooping(true);
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            DyLog.logVerbose("music","init");
        } catch (IOException e) {
            if (listener != null) {
                // A data source that can't be opened is reported with 65281 as both what and
                // extra.
                listener.onPlayerError(65281, 65281);
            }
            e.printStackTrace();
            DyLog.logVerbose("music","start io error>>"+e.getMessage());
        }
    }

    /**
     * Call this only after onPlayerReady, since MediaPlayer can't start before preparation
     * finishes.
     */
    public void start() {
        player.start();
        DyLog.logVerbose("music","start");
    }

    public void stop() {
        if (player.isPlaying()) {
            player.stop();
            DyLog.logVerbose("music","stop");
        }
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
            DyLog.logVerbose("music","pause");
        }
    }

    /**
     * Stops only if playing, then frees the player; player is final, so this object can't be
     * prepared again.
     */
    public void release() {
        stop();
        player.release();
        DyLog.logVerbose("music","release");
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (listener != null) {
            listener.onPlayerError(what, extra);
        }
        // Returning false tells MediaPlayer the error was not handled, so it goes on to its
        // completion listener.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (listener != null) {
            listener.onPlayerReady();
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public interface PlayerListener {
        void onPlayerReady();

        void onPlayerError(int what, int extra);
    }
}
