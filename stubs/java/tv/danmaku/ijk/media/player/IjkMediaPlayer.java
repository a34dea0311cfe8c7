/*
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (native FFmpeg player, not
 * served by Maven Central). It decodes nothing: it keeps the player's state machine
 * (idle, prepared, started, paused, stopped, released), answers prepareAsync with onPrepared on
 * the main thread, advances the position with the clock while started, and seeks with
 * onSeekComplete. Options are stored and otherwise ignored.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    /** FourCC of the RV32 overlay format. */
    public static final int SDL_FCC_RV32 = 0x32335652;

    private static int logLevel;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, RELEASED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private State state = State.IDLE;
    private String dataSource;
    private boolean looping;
    private Surface surface;
    private long position;
    private long startedAt;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnSeekCompleteListener onSeekComplete;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnTimedTextListener onTimedText;

    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setDataSource(String path) throws IOException {
        if (state != State.IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        if (path == null || path.isEmpty()) {
            throw new IOException("empty data source");
        }
        dataSource = path;
        state = State.INITIALIZED;
    }

    public void setAudioStreamType(int streamType) {
        options.put("audio-stream", streamType);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        options.put("screen-on", screenOn);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public void prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = State.PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.PREPARING) {
                    return;
                }
                state = State.PREPARED;
                position = 0;
                if (onPrepared != null) {
                    onPrepared.onPrepared(IjkMediaPlayer.this);
                }
                if (onBufferingUpdate != null) {
                    onBufferingUpdate.onBufferingUpdate(IjkMediaPlayer.this, 100);
                }
            }
        });
    }

    public void start() {
        if (state == State.PREPARED || state == State.PAUSED) {
            startedAt = SystemClock.uptimeMillis();
            state = State.STARTED;
        }
    }

    public void pause() {
        if (state == State.STARTED) {
            position = getCurrentPosition();
            state = State.PAUSED;
        }
    }

    public void seekTo(long msec) {
        if (state == State.PREPARED || state == State.STARTED || state == State.PAUSED) {
            position = Math.max(0, msec);
            startedAt = SystemClock.uptimeMillis();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onSeekComplete != null && state != State.RELEASED) {
                        onSeekComplete.onSeekComplete(IjkMediaPlayer.this);
                    }
                }
            });
        }
    }

    public void stop() {
        if (state != State.IDLE && state != State.RELEASED) {
            position = getCurrentPosition();
            state = State.STOPPED;
        }
    }

    public void reset() {
        if (state != State.RELEASED) {
            state = State.IDLE;
            dataSource = null;
            position = 0;
        }
    }

    public void release() {
        state = State.RELEASED;
        handler.removeCallbacksAndMessages(null);
        surface = null;
        onPrepared = null;
        onCompletion = null;
        onBufferingUpdate = null;
        onSeekComplete = null;
        onVideoSizeChanged = null;
        onError = null;
        onInfo = null;
        onTimedText = null;
    }

    public boolean isPlaying() {
        return state == State.STARTED;
    }

    public String getDataSource() {
        return dataSource;
    }

    public long getCurrentPosition() {
        if (state == State.STARTED) {
            return position + (SystemClock.uptimeMillis() - startedAt);
        }
        return position;
    }

    /** Nothing is decoded, so the length of the stream is unknown: 0, as for a live stream. */
    public long getDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        onBufferingUpdate = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSizeChanged = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    public void setOnTimedTextListener(OnTimedTextListener l) {
        onTimedText = l;
    }
}
