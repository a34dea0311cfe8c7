/*
 * Process-wide audio player that wraps one MediaPlayer, keeps a playlist loaded from
 * MusicHistoryManager, and reports state, track, progress, preparation, completion and errors to
 * registered PlaybackListener objects. A track goes through playMusic or playAtPosition to
 * loadMusic, which resets the player and starts asynchronous preparation. onPrepared then calls
 * startPlayback, which requests audio focus, caps the music volume and starts the once-a-second
 * progress timer. onCompletion picks the next track from the play mode stored in CommonPrefs,
 * while onError resets the player and sets hasError, which blocks most calls until the next
 * successful preparation. Audio focus, phone call state and login changes can pause, stop or reset
 * playback; release tears the player down and unregisters the phone and login listeners.
 */
package com.mimeno.app.circle.playback;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.BadLinkReporter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.music.history.MusicHistoryManager;

import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 音乐播放管理器, 集成MediaPlayer
 */
public final class MusicPlayer implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, ListenerRegistry.NetworkLoginListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly constructed player.
     */
    private static volatile MusicPlayer instance;
    /**
     * Timestamp set by playMusic; the debug logs subtract it from the current time to show how
     * long each stage of starting a track took.
     */
    public static long startTime;
    /**
     * Compared in loadMusic to decide whether a request is for the track already loaded, in which
     * case it is resumed rather than prepared again.
     */
    private String currentUrl = null;  //当前播放的网络地址
    private MediaPlayer mediaPlayer;
    /**
     * Copy-on-write list so the notify methods can iterate while listeners are added or removed,
     * including from inside a callback.
     */
    private List<PlaybackListener> listeners = null;

    private boolean enabled = false;

    private TelephonyManager telephonyManager = null;
    private AudioManager audioManager = null;
    /**
     * Set by play and loadMusic and cleared by onError and resetPlayer; locateInPlaylist uses its
     * id to keep playlistIndex in step.
     */
    private CircleMusicServiceBean currentMusic = null;  //当前出于播放正播放的音乐
    private List<CircleMusicServiceBean> playlist;
    /**
     * Moved only when locateInPlaylist finds a matching id, so an id missing from the list leaves
     * the old index in place.
     */
    private int playlistIndex = 0;  //当前播放的在列表中的位置
    private Random random = new Random();
    private Timer progressTimer;
    private ProgressTask progressTask;
    /**
     * Last value accepted by playMusic; while it is 2, later type 2 or 3 requests during playback
     * only refresh the playlist.
     */
    private int playType;

    public static final int STAT_IDLE = 0;
    public static final int STAT_PLAYING = 1;
    public static final int STAT_PAUSED = 2;
    public static final int STAT_COMPLETED = 3;
    public static final int STAT_STOPPED = 4;

    /**
     * Written only through notifyPlayState, except in release(false), which sets STAT_IDLE without
     * telling listeners.
     */
    private int playState = 0;
    /**
     * True between prepareAsync and onPrepared or an error; while set, start, seek, position and
     * duration calls on the MediaPlayer are skipped.
     */
    private boolean isPreparing = false;
    private boolean resumeOnFocus = false;  //如果因为焦点丢失而执行了暂停, 在获得焦点后是否恢复播放
    /**
     * Holds the second argument of playAtPosition; startPlayback caps the volume only while it
     * equals AudioManager.STREAM_MUSIC.
     */
    private int streamType = AudioManager.STREAM_MUSIC;
    /**
     * Offset in milliseconds parsed from the track's anchor and applied by onPrepared after
     * playback starts; 0 means start from the beginning.
     */
    private int startPosition = 0;
    /**
     * Set by onError and cleared only by onPrepared, so after an error startPlayback, seeking and
     * position queries do nothing until a new track has been prepared.
     */
    private boolean hasError = false;  //播放出错标志

    /**
     * listeners is created here and never reassigned; phoneListener is already assigned when
     * initPlayer uses it, because all field initializers run before the constructor body.
     */
    private MusicPlayer() {
        listeners = new CopyOnWriteArrayList<>();
        initPlayer();
    }

    public static MusicPlayer getInstance() {
        if (instance == null) {
            synchronized (MusicPlayer.class) {
                if (instance == null) {
                    instance = new MusicPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Each part is created only if missing, so this can run again after release has nulled the
     * player and telephony manager; the network and login listener is added on every call.
     */
    private void initPlayer() {
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>> initMediaPlayer time 00000:" + (System.currentTimeMillis() - startTime));
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        if (audioManager == null) {
            audioManager = (AudioManager) BaseApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }

        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Subscribes phoneListener to call state so ringing or an active call can stop
                // playback.
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
        ListenerRegistry.getInstance().addNetworkLoginListener(this);
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>> initMediaPlayer time 11111:" + (System.currentTimeMillis()- startTime));
    }

    public void addListener(PlaybackListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlaybackListener listener) {
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void setPlaylist(List<CircleMusicServiceBean> playlist) {
        this.playlist = playlist;
    }

    public List<CircleMusicServiceBean> getPlaylist() {
        return playlist;
    }

    /**
     * 音乐播放状态
     */
    public int getPlayState() {
        return playState;
    }

    private void refreshPlaylist() {
        // Replaces the playlist with the whole play history, so a list given through setPlaylist
        // is overwritten by the next play, updatePlaylist, playMusic or login reset.
        playlist = MusicHistoryManager.getInstance().queryAllHistory();
    }

    public void locateInPlaylist(String id) {
        // id must be non-null when the playlist is non-empty, since equals is called on it.
        if (hasPlaylist()) {
            for (int i = 0; i < playlist.size(); i++) {
                if (id.equals(playlist.get(i).id)) {
                    playlistIndex = i;
                    break;
                }
            }
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil---------   currentPlayPositionOnList:" + playlistIndex);
        }
    }

    public CircleMusicServiceBean getCurrentMusic() {
        return currentMusic;
    }

    /**
     * Only announces the track and resets the state to idle; it neither loads nor starts audio.
     * Stopping the timer also pushes a progress of 0 to listeners.
     */
    public void play(CircleMusicServiceBean music) {
        this.currentMusic = music;
        refreshPlaylist();
        if (music != null) {
            locateInPlaylist(music.id);
        }
        notifyPlayState(STAT_IDLE);
        notifyMusicChanged(music);
        stopProgressTimer();
    }

    public void updatePlaylist() {
        refreshPlaylist();
        if (currentMusic != null) {
            locateInPlaylist(currentMusic.id);
        }
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil-------- upDataList:");
    }

    public void startPlayback() {
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>> startPlay time 22222:" + (System.currentTimeMillis() - startTime));

        // Nothing happens while hasError is set, not even the progress timer, so a failed track
        // stays silent until a new one has been prepared.
        if (audioManager != null && !hasError) {
            int audioFocusResult = audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            //设置音量
            int maxVolumeLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Cap at one fifth of the maximum with integer division: with a maximum of 15 the cap
            // is 3, so a current volume of 10 is lowered to 3, while a volume of 2 is left alone.
            int f2fVolumeLevel = (maxVolumeLevel * 20) / 100;
            if (streamType == AudioManager.STREAM_MUSIC && f2fVolumeLevel < currVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolumeLevel * 20) / 100, AudioManager.FLAG_PLAY_SOUND);
            }

            // If focus is granted while preparation is still running, listeners are still told
            // STAT_PLAYING and onPrepared starts the player later.
            if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                if (mediaPlayer != null && !isPreparing) {
                    mediaPlayer.start();
                    //显示悬浮按钮
                    PlatformFloatBallManager.getInstance().attachToActivity(BaseApplication.getInstance().getCurrentActivity());
                    PlatformFloatBallManager.getInstance().toggleCircle();
                    CirclePrefs.getInstance().setCircleDetailAutoPlayMusic(true);
                }
                notifyPlayState(STAT_PLAYING);
            }
            // The timer starts even when focus was refused; ProgressTask then reports nothing
            // unless the state is STAT_PLAYING.
            startProgressTimer();
        }
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>> startPlay time 33333:" + (System.currentTimeMillis() - startTime));
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * 获取音乐总长度
     *
     * @return 音乐总长度
     */
    public int getDuration() {
        try {
            // Returns 0 while preparing, after an error, or if the player throws, so callers such
            // as getProgressPercent get 0 instead of an exception.
            if (mediaPlayer != null && !isPreparing && !hasError) {
                return mediaPlayer.getDuration();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>MediaPlayerSingletonUtil setSeekTo IllegalStateException:" + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>MediaPlayerSingletonUtil setSeekTo Exception:" + e.getMessage());
        }
        return 0;
    }

    /**
     * 获取当前音乐播放的进度
     *
     * @return 当前进度数
     */
    public int getCurrentPosition() {
        try {
            if (mediaPlayer != null && !isPreparing && !hasError) {
                // Outside the playing and paused states the position is reported as 0 rather than
                // read from the player.
                if (mediaPlayer.isPlaying() || playState == STAT_PAUSED) {
                    return mediaPlayer.getCurrentPosition();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>MediaPlayerSingletonUtil getCurrentProcessPosition IllegalStateException:" + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>MediaPlayerSingletonUtil getCurrentProcessPosition Exception:" + e.getMessage());
        }
        return 0;
    }

    /**
     * 百分比的调整播放进度
     *
     * @param percent 调整进度(百分比)
     */
    public void seekToPercent(int percent) {
        try {
            if (mediaPlayer != null && !isPreparing && !hasError) {
                // Target in milliseconds from the duration: a 200000 ms track at percent 25 seeks
                // to 50000 ms; if getDuration returns 0 this seeks to 0.
                mediaPlayer.seekTo(getDuration() * percent / 100);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>MediaPlayerSingletonUtil setSeekProcess IllegalStateException:" + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>MediaPlayerSingletonUtil setSeekProcess Exception:" + e.getMessage());
        }
    }

    /**
     * 调整当前进度
     *
     * @param seekTimeProcess 调整进度
     */
    public void seekTo(int seekTimeProcess) {
        try {
            // Also requires a loaded URL, unlike seekToPercent.
            if (mediaPlayer != null && currentUrl != null && !isPreparing && !hasError) {
                mediaPlayer.seekTo(seekTimeProcess);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>MediaPlayerSingletonUtil setSeekTo IllegalStateException:" + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>MediaPlayerSingletonUtil setSeekTo Exception:" + e.getMessage());
        }
    }

    /**
     * music_url is dereferenced when currentUrl is set; a null URL then raises an exception that
     * the generic catch turns into onError.
     */
    private void loadMusic(CircleMusicServiceBean musicBean) {
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>> loadMusic time 66666:" + (System.currentTimeMillis() - startTime));
        if (musicBean == null) return;
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil loadMusic ==========  url:" + musicBean.music_url + " name:" + musicBean.music_name + " isPrepare:" + isPreparing);
        boolean isPrepare = isPreparing;
        try {
            // The same URL means the player already holds this source, so it is only resumed
            // through startPlayback and no anchor seek happens.
            if (currentUrl != null && (musicBean.music_url.equals(currentUrl))) {
                startPlayback();
            } else {
                // currentUrl and currentMusic change even when the URL is empty and no preparation
                // starts.
                currentUrl = musicBean.music_url;
                currentMusic = musicBean;
                if (mediaPlayer != null && !TextUtils.isEmpty(musicBean.music_url)) {
                    stopProgressTimer();
                    // reset returns the MediaPlayer to its idle state, which setDataSource
                    // requires before a new source can be set.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(musicBean.music_url);
                    // Preparation is asynchronous; onPrepared or onError finishes the load, and
                    // isPreparing blocks other player calls meanwhile.
                    mediaPlayer.prepareAsync();
                    notifyMusicChanged(musicBean);
                    isPreparing = true;
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException is only logged and leaves isPreparing as it was, unlike the
            // other failures, which go through onError.
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil loadMusic ==========  IllegalStateException :" + e.getMessage() + " isPrepare:" + isPreparing);
        } catch (IOException e) {
            isPreparing = false;
            onError(mediaPlayer, 0, 0);
            e.printStackTrace();
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil loadMusic ==========  IOException :" + e.getMessage() + " isPrepare:" + isPreparing);
        } catch (Exception e) {
            isPreparing = false;
            onError(mediaPlayer, 0, 0);
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil loadMusic ==========  Exception :" + e.getMessage() + " isPrepare:" + isPreparing);
        }
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>> loadMusic time 77777:" + (System.currentTimeMillis()- startTime));
    }

    public void pause(boolean resumeOnFocus) {
        // Listeners get STAT_PAUSED even when nothing was playing; resumeOnFocus and the auto-play
        // preference change only when a real pause happens.
        if (mediaPlayer != null && isPlaying() && !isPreparing && !hasError) {
            mediaPlayer.pause();
            // true lets a later focus gain resume playback; passing false keeps it paused.
            this.resumeOnFocus = resumeOnFocus;
            CirclePrefs.getInstance().setCircleDetailAutoPlayMusic(false);
            PlatformFloatBallManager.getInstance().onAppForeground();
            PlatformFloatBallManager.getInstance().toggleCircle();
        }
        notifyPlayState(STAT_PAUSED);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && !isPreparing && !hasError && mediaPlayer.isPlaying();
    }

    public boolean isCurrentPlaying(String url) {
        // url must not be null; a null currentUrl just gives false.
        return url.equals(currentUrl) && isPlaying();
    }

    public boolean isCurrentPaused(String url) {
        return url.equals(currentUrl) && playState == STAT_PAUSED;
    }

    public int getPlaylistIndex() {
        // Negative values are clamped to 0 and stored back.
        if (playlistIndex < 0) {
            playlistIndex = 0;
        }
        return playlistIndex;
    }

    /**
     *
     * @param musicServiceBean 需要播放的音乐
     * @param playType 播放的方式
     */
    public void playMusic(CircleMusicServiceBean musicServiceBean, int playType){
        // Resets the timing origin used by the debug logs along the start path.
        startTime = System.currentTimeMillis();
        // While playing, a request of type 2 or 3 made when the stored playType is 2 only
        // refreshes the playlist and index; musicServiceBean is not played and playType stays
        // unchanged.
        if(isPlaying()){
            if((playType == 3 || playType == 2)){
                if(this.playType == 2){
                    refreshPlaylist();
                    if (currentMusic != null) {
                        locateInPlaylist(currentMusic.id);
                    }
                    return;
                }
            }
        }
        this.playType = playType;
        if (musicServiceBean != null) {
            // The track is written to history before the refresh so the rebuilt playlist contains
            // it and locateInPlaylist can find it.
            MusicHistoryManager.getInstance().insertOrUpdate(musicServiceBean);
            refreshPlaylist();
            playAtPosition(musicServiceBean, playType);
        }
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>> playNextMusic time 444444:" + (System.currentTimeMillis()-startTime));
    }

    /**
     * 播放指定的音乐
     */
    public void playAtPosition(CircleMusicServiceBean musicServiceBean, int streamType) {
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>> playNextMusicSortPos time 88888:" + (System.currentTimeMillis() - startTime));
        if (musicServiceBean == null) {
            return;
        }
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>>>>>  playNextMusicSortPos  musicServiceBean :" + musicServiceBean.music_name);
        // A non-empty anchor must be decimal text that fits an int, otherwise Integer.parseInt
        // throws NumberFormatException out of this method.
        if(!TextUtils.isEmpty(musicServiceBean.anchor)) {
            startPosition = Integer.parseInt(musicServiceBean.anchor);
        } else {
            startPosition = 0;
        }
        this.streamType = streamType;

        // After release the player is null, so it and the phone listener are set up again here.
        if (mediaPlayer == null) {
            initPlayer();
        }

        loadMusic(musicServiceBean);
        // Re-locates the index after loading, since loadMusic may have replaced currentMusic.
        if (currentMusic != null) {
            locateInPlaylist(currentMusic.id);
        }
    }

    public void stop() {
        release(true);
    }

    public void release(boolean manualStopping) {
        // Clears the player, playlist, current track and focus, and unregisters the phone and
        // login listeners; a manual stop tells listeners STAT_IDLE, while release(false) changes
        // the state silently.
        stopProgressTimer();
        resetPlayer();
        if (manualStopping) {
            notifyPlayState(STAT_IDLE);
        } else {
            playState = STAT_IDLE;
        }

        if (telephonyManager != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            // Nulling the manager lets initPlayer register phoneListener again on the next play.
            telephonyManager = null;
        }

        abandonFocus();
        notifyMusicChanged((CircleMusicServiceBean) null);
        ListenerRegistry.getInstance().removeNetworkLoginListener(this);
    }

    /**
     * The state fields are cleared only when a player exists, so a second call after release
     * changes nothing.
     */
    private void resetPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;

            currentUrl = null;
            playlist = null;
            currentMusic = null;
            isPreparing = false;
            playlistIndex = 0;
        }
    }

    private void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
    }

    private boolean hasPlaylist() {
        return playlist != null && !playlist.isEmpty();
    }

    //播放上一首
    public void playPrevious() {
        if (hasPlaylist()) {
            // Wraps around: with 5 tracks, previous from index 0 goes to 4.
            if (playlistIndex - 1 < 0) {
                playlistIndex = playlist.size() - 1;
            } else {
                playlistIndex--;
            }
            playAtPosition(playlist.get(playlistIndex), 1);
        }
    }

    //播放下一首
    public void playNext() {
        if (hasPlaylist()) {
            // Wraps around: with 5 tracks, next from index 4 goes to 0. Tracks chosen here, in
            // playPrevious and in onCompletion pass 1 as streamType, so the volume cap in
            // startPlayback does not apply to them.
            if (playlistIndex >= playlist.size() - 1) {
                playlistIndex = 0;
            } else {
                playlistIndex++;
            }
            playAtPosition(playlist.get(playlistIndex), 1);
        }
    }

    public boolean isPreparingNow() {
        return isPreparing;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>> onPrepared 88888:" + (System.currentTimeMillis()- startTime));
        // Both flags are cleared first because startPlayback does nothing while hasError is set
        // and skips start while isPreparing is set.
        isPreparing = false;
        hasError = false;
        startPlayback();   //准备好后开始播放
        notifyPrepared(mp);
        // The anchor seek runs after start and after listeners have received onPrepared2.
        if(startPosition > 0) {
            seekTo(startPosition);
        }
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>>>>> MediaPlayerSingletonUtil onPrepared ");
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>> onPrepared 99999:" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>>>>> MediaPlayerSingletonUtil onCompletion ");
        // After onError the state is STAT_STOPPED; because onError returns false, MediaPlayer then
        // calls onCompletion, and this check keeps it from advancing to another track.
        if (playState == STAT_STOPPED) return;
        notifyPlayState(STAT_COMPLETED);
        notifyCompleted(mp);
        // Play mode from preferences: 1 plays the next track with wrap-around, 2 picks a random
        // index (only with more than one track, and it may pick the current one again), 3 repeats
        // the current track, and any other value stops after this track.
        switch (CommonPrefs.getInstance().getMusicPlayModel()) {
            case 1:
                playNext();
                break;
            case 2:
                if (hasPlaylist() && playlist.size() > 1) {
                    playlistIndex = random.nextInt(playlist.size());
                    playAtPosition(playlist.get(playlistIndex), 1);
                }
                break;
            case 3:
                // If currentMusic is null, playAtPosition returns at once.
                playAtPosition(currentMusic, 1);
                break;
            default:
                break;
        }
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil>>>>>> MediaPlayerSingletonUtil onCompletion ");
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil >>>>>> MediaPlayerSingletonUtil  onError what:" + what + " extra:" + extra);
        notifyError(mp, what, extra);

        // The bad-link report is sent only for this specific extra value; loadMusic's own failures
        // pass 0 and are never reported.
        if (currentMusic != null && extra == Integer.MIN_VALUE) {
            BadLinkReporter.uploadBadLink("1", currentMusic.music_id);
        }

        notifyPlayState(STAT_STOPPED);
        currentMusic = null;
        currentUrl = null;
        isPreparing = false;
        // reset puts the player back to idle so a later loadMusic can set a new source; hasError
        // then blocks start and seek calls until onPrepared clears it.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            hasError = true;
        }
        ToastUtil.getInstance().showToast("音乐播放出错");
        // Returning false marks the error as unhandled, so MediaPlayer follows up with
        // onCompletion, which the STAT_STOPPED check there turns into a no-op.
        return false;
    }

    private void notifyPrepared(MediaPlayer mp) {
        if (listeners != null) {
            for (PlaybackListener l : listeners) {
                l.onPrepared2(mp);
            }
        }
    }

    private void notifyCompleted(MediaPlayer mp) {
        if (listeners != null) {
            for (PlaybackListener l : listeners) {
                l.onCompletion2(mp);
            }
        }
    }

    private void notifyError(MediaPlayer mp, int what, int extra) {
        if (listeners != null) {
            for (PlaybackListener l : listeners) {
                l.onError2(mp, what, extra);
            }
        }
    }

    private void notifyPlayState(int state) {
        // The state is stored before listeners are called, so a listener reading getPlayState sees
        // the new value.
        this.playState = state;
        if (listeners != null) {
            for (PlaybackListener l : listeners) {
                l.onPlayStateChanged(state);
            }
        }
    }

    private void notifyMusicChanged(CircleMusicServiceBean musicServiceBean) {
        if (listeners != null) {
            for (PlaybackListener l : listeners) {
                l.onMusicChanged(musicServiceBean);
            }
        }
    }

    private void notifyProgress(int percent) {
        // Exceptions from any listener are logged and swallowed, which also skips the remaining
        // listeners for that tick; this runs on the Timer thread from ProgressTask, where an
        // uncaught exception would cancel the Timer.
        try {
            if (listeners != null) {
                for (PlaybackListener l : listeners) {
                    l.onProgress(percent);
                }
            }
        } catch (ConcurrentModificationException c) {
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil========   updateProgress c:" + c.getMessage());
        } catch (Exception e) {
            DyLog.logDebug("jerry","MediaPlayerSingletonUtil========   updateProgress e:" + e.getMessage());
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        DyLog.logDebug("jerry","MediaPlayerSingletonUtil========   focusChange:" + focusChange);
        // Both transient and permanent focus loss pause with resumeOnFocus set, so a later focus
        // gain resumes either way.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            pauseIfPlaying();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            pauseIfPlaying();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && playState == STAT_PAUSED && resumeOnFocus) {
            startPlayback();
        }
    }

    private void pauseIfPlaying() {
        // Checks the player directly, without the preparing and error checks in isPlaying().
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause(true);
        }
    }

    // 来电响铃(铃声音量大于0)或通话中时停止播放
    private PhoneStateListener phoneListener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Ringing stops playback only when the ringer volume is above 0; the off-hook state
            // always stops it. stop fully releases the player and unregisters this listener, so
            // playback does not come back after the call.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (((AudioManager) BaseApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)) != null) {
                    boolean ringerOn = ((AudioManager) BaseApplication.getInstance().getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_RING) > 0;
                    if (ringerOn) {
                        if (mediaPlayer != null) {
                            stop();
                        }
                    }
                }

            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                if (mediaPlayer != null) {
                    stop();
                }
            }
        }
    };

    @Override
    public void onNetWorkChange(boolean connected, int type) {

    }

    @Override
    public void onUserLoginStateChange(int loginType) {
        // Types 3 and 4 do the same thing: reset the player and state without unregistering any
        // listeners, then reload the playlist from history because resetPlayer cleared it.
        switch (loginType) {
            case 3:
                stopProgressTimer();
                resetPlayer();
                notifyPlayState(STAT_IDLE);
                abandonFocus();
                refreshPlaylist();
                break;
            case 4:
                stopProgressTimer();
                resetPlayer();
                notifyPlayState(STAT_IDLE);
                abandonFocus();
                refreshPlaylist();
                break;
            default:
                break;
        }
    }

    /**
     * onProgress is called from the Timer thread; the other callbacks run on the thread that
     * triggered the change.
     */
    public interface PlaybackListener {

        void onPlayStateChanged(int state);

        void onPrepared2(MediaPlayer mp);

        void onError2(MediaPlayer mp, int what, int extra);

        void onMusicChanged(CircleMusicServiceBean musicServiceBean);

        void onProgress(int percent);

        void onCompletion2(MediaPlayer mp);
    }

    private class ProgressTask extends TimerTask {

        @Override
        public void run() {
            // Runs once a second on the Timer thread and reports only while playing and not
            // preparing.
            if (playState == STAT_PLAYING && !isPreparing) {
                MusicPlayer.this.notifyProgress(MusicPlayer.this.getProgressPercent());
            }
        }
    }

    private void startProgressTimer() {
        // Cancels any earlier timer first so only one ProgressTask runs at a time.
        stopProgressTimer();
        progressTimer = new Timer();
        progressTask = new ProgressTask();
        // First tick after one second, then every second.
        progressTimer.schedule(progressTask, 1000, 1000);
    }

    private void stopProgressTimer() {
        // Listeners see 0 every time the timer stops, including when a new track is loaded.
        notifyProgress(0);
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    public int getProgressPercent() {
        if (isPreparing) return 0;
        int seekProcess = getCurrentPosition();
        int duration = getDuration();
        // Division-by-zero guard: position 30000 ms of a 120000 ms track gives 25, and a duration
        // of 0 is treated as 1, giving 0.
        int percent = seekProcess * 100 / (duration == 0 ? 1 : duration);
        return percent;
    }
}
