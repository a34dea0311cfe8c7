/*
 * Plays one audio file at a time through a single lazily created MediaPlayer and reports start,
 * completion and stop to the most recent caller's listener. play resets the player and prepares it
 * asynchronously; onPrepared then starts playback and onCompletion ends it, both going through the
 * shared listener field. A file that fails to load or play is deleted. release drops the
 * MediaPlayer so the next play builds a fresh one.
 */
package com.mimeno.common.library.chat.util;

import android.media.MediaPlayer;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;

import java.io.IOException;

/**
 * 单例音频播放器.
 * <ul>
 * <li>可以在任意地方播放不同音频</li>
 * </ul>
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private MediaPlayer mediaPlayer;
    private AudioPlayListener listener;

    private static class SingletonHolder {
        private static final AudioPlayer instance = new AudioPlayer();
    }

    public static AudioPlayer getInstance() {
        return SingletonHolder.instance;
    }

    private AudioPlayer() {
    }

    /**
     * 播放指定的文件
     *
     * @param path     播放的文件路径
     * @param listener 播放过程的监听器
     */
    public void play(String path, AudioPlayListener listener) {
        // Created on first use or after release; this instance is registered once as the prepared
        // and completion listener.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        }
        // Replaced on every call so the error handler deletes the file of the current playback,
        // not an earlier one.
        mediaPlayer.setOnErrorListener(new ErrorListener(path));
        this.listener = listener;
        try {
            // reset puts a reused player back into the idle state that setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            DyLog.logErrorWith("ImVoicePlayer::playVoice", "语音播放异常", e);
            // A file that cannot be opened is deleted and the listener still gets onComplete, so
            // callers can leave their playing state.
            FileAppUtil.deleteFile(path);
            if (this.listener != null) {
                this.listener.onComplete();
            }
        }
    }

    /**
     * 结束播放
     */
    public void stop() {
        // onStop is sent even when nothing was playing.
        if (isPlaying()) {
            mediaPlayer.stop();
        }
        if (listener != null) {
            listener.onStop();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!isPlaying()) {
            mediaPlayer.start();
        }
        if (listener != null) {
            listener.onPlayStart();
        }
    }

    /**
     * 释放播放器资源
     */
    public void release() {
        if (mediaPlayer != null) {
            if (isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * 是否有语音处于播放状态
     *
     * @return 是/否
     */
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && this.mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            DyLog.logException("ImVoicePlayer::isPlaying", e);
            return false;
        }
    }

    public interface AudioPlayListener {
        /**
         * 播放结束时调用
         */
        void onComplete();


        void onPlayStart();


        void onStop();
    }

    /**
     * 播放音频的错误回调
     */
    private static class ErrorListener implements MediaPlayer.OnErrorListener {
        private String path;

        ErrorListener(String path) {
            this.path = path;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            DyLog.logWarn("PlayErrorListener::onError", "what:" + what + ",extra" + extra);
            //删除此次播放的录音文件
            FileAppUtil.deleteFile(path);
            // Returning false tells MediaPlayer the error was not handled, so it goes on to call
            // onCompletion, which notifies the listener.
            return false;
        }
    }
}
