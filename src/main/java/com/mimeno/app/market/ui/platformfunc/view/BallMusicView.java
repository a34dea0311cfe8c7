/*
 * Compact music control that mirrors the shared MusicPlayer singleton and shows one lyric line for
 * the current playback position. On construction it inflates its layout, picks the play/pause icon
 * from the player's state, and takes its playlist from the player or, if that is empty, from play
 * history. It then starts a lyric lookup, either from a cached JSON file or from a server lookup
 * followed by a download. Player callbacks arrive only while the view is attached, and lyric
 * rendering is driven through a handler.
 */
package com.mimeno.app.market.ui.platformfunc.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.music.entity.LyricInfoSC;
import com.mimeno.music.history.MusicHistoryManager;
import com.mimeno.music.util.DownloadLyricTask;
import com.mimeno.music.util.LyricDownloadCallback;
import com.mimeno.music.util.LyricPresenter;
import com.mimeno.res.AppResources;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐控制视图（嵌入在GridViewV1中）
 */
public class BallMusicView extends LinearLayout implements View.OnClickListener, MusicPlayer.PlaybackListener {

    /**
     * Kept for inflating, building the LyricPresenter, routing pages and sending the dialog-close
     * broadcast.
     */
    private Context context;
    private TextView titleView;      // 歌曲名称
    private TextView friendNameView; // 分享用户名称
    private TextView lyricView;      // 歌词内容
    private ImageView prevButton;    // 上一首
    private ImageView pauseButton;   // 播放/暂停
    private ImageView nextButton;    // 下一首
    private ImageView playlistButton; // 播放列表
    /**
     * Non-null only while lyrics are loaded: setLyricForFile creates it and showNoLyric releases
     * it; handleLyricMessage does nothing while it is null.
     */
    private LyricPresenter lyricRenderer;
    /**
     * Must exist before loadMusicList runs, because a cached lyric file is read synchronously
     * there and setLyricForFile posts to this handler.
     */
    private Handler handler;
    /**
     * Either the player's playlist or the history fallback; stays null or empty when both are
     * empty, which onClick and requestCurrentLyric check.
     */
    private List<CircleMusicServiceBean> musicList;
    /**
     * Assigned only in loadMusicList from the player's index, so later track changes reported
     * through onMusicChanged do not move it.
     */
    private int currentIndex = 0;

    public BallMusicView(Context context) {
        super(context);
        initView(context);
    }

    public BallMusicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化布局和控件
     */
    private void initView(Context context) {
        this.context = context;
        View.inflate(this.context, AppResources.Layout2.mimeno_game_pf_view_grid_music_control, this);
        titleView = findViewById(AppResources.Id.mimeno_game_pf_rv_func_list_music_title);
        lyricView = findViewById(AppResources.Id.mimeno_game_pf_rv_func_list_music_lyric);
        friendNameView = findViewById(AppResources.Id.mimeno_game_pf_rv_func_list_friend_name);
        prevButton = findViewById(AppResources.Id.mimeno_game_pf_rv_func_list_music_prev);
        nextButton = findViewById(AppResources.Id.mimeno_game_pf_rv_func_list_music_next);
        pauseButton = findViewById(AppResources.Id.mimeno_game_pf_rv_func_list_music_pause);
        playlistButton = findViewById(AppResources.Id.mimeno_game_pf_rv_func_list_music_list);
        // While the player is playing, the play drawable is shown, otherwise the pause drawable;
        // onClick, onCompletion2 and onPlayStateChanged keep this same pairing.
        if (MusicPlayer.getInstance().isPlaying()) {
            pauseButton.setImageResource(AppResources.Drawable2.mimeno_game_pf_rv_func_list_music_play);
        } else {
            pauseButton.setImageResource(AppResources.Drawable2.mimeno_game_pf_rv_func_list_music_pause);
        }
        handler = new WeakViewHandler(this);
        bindListeners();
        // 加载音乐列表并初始化播放状态
        loadMusicList();
    }

    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        playlistButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        lyricView.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    /**
     * 加载音乐列表并初始化播放状态
     */
    @SuppressWarnings("unchecked")
    private void loadMusicList() {
        // When the player has no playlist yet, play history is used so the control can still show
        // and start a track.
        musicList = MusicPlayer.getInstance().getPlaylist();
        if (isListEmpty(musicList)) {
            musicList = MusicHistoryManager.getInstance().queryAllHistory();
        }

        // The index is read even when the list came from history, so its bounds are checked before
        // use below.
        currentIndex = MusicPlayer.getInstance().getPlaylistIndex();

        if (!isListEmpty(musicList)) {
            // Pushes the list back into the player so a history fallback becomes the player's
            // playlist for later prev/next/play calls.
            MusicPlayer.getInstance().setPlaylist(musicList);

            // The player's current track is shown only if a URL is loaded, the index is within the
            // list, and the player is playing or in state 2 or 4; otherwise the first entry is
            // shown. Example: index 3 with a 3-item list fails the range check and shows item 0.
            if (MusicPlayer.getInstance().getCurrentUrl() != null && currentIndex >= 0 && currentIndex < musicList.size()) {
                if (MusicPlayer.getInstance().isPlaying()) {
                    setFriendName(musicList.get(currentIndex));
                } else if (MusicPlayer.getInstance().getPlayState() == 2 ||
                        MusicPlayer.getInstance().getPlayState() == 4) {
                    setFriendName(musicList.get(currentIndex));
                } else {
                    setFriendName(musicList.get(0));
                }
            } else {
                setFriendName(musicList.get(0));
            }
            // Placeholder until the lyric lookup either renders a line or replaces it through
            // showNoLyric.
            lyricView.setText("加载歌词中");
            requestCurrentLyric();
        }
    }


    /**
     * 设置用户名和歌曲名称
     */
    private void setFriendName(CircleMusicServiceBean musicData) {
        if (musicData == null) {
            return;
        }
        titleView.setText(musicData.music_name);
        // When the track belongs to the current SDK user, the singer name is shown instead of a
        // friend label; otherwise a cached friend_name is used, and only if that is empty is the
        // name fetched, leaving the previous label text until the response arrives.
        if (!TextUtils.isEmpty(musicData.user_id) && musicData.user_id.equals(CpaOwnedSdk.getCpaUserId())){
            friendNameView.setText(musicData.singer_name);
        } else if (!TextUtils.isEmpty(musicData.friend_name)){
            friendNameView.setText(String.format("来自好友: %s", musicData.friend_name));
        } else {
            fetchFriendName(musicData);
        }
    }

    /**
     * 从服务器获取分享用户名称，并写回播放历史
     */
    public void fetchFriendName(final CircleMusicServiceBean musicData){
        // Offline or without a user id the lookup is skipped silently and the label keeps whatever
        // text it had.
        if (!NetworkUtil.isConnected()) {
            return;
        }
        if (TextUtils.isEmpty(musicData.user_id)){
            return;
        }
        HttpClientCommon.getUserInforByHttp(musicData.user_id, new PageCallback<UserInfoSC>() {
            @Override
            public void onSuccess(UserInfoSC data) {
                // Every level of the response is checked because any of them may be missing; a
                // partial response changes nothing.
                if (friendNameView != null && data != null && data.Data != null && data.Data.simpleUser != null && data.Data.simpleUser.userName != null){
                    friendNameView.setText(String.format("来自好友: %s", data.Data.simpleUser.userName));
                    ContentValues values = new ContentValues();
                    values.put("friend_name", data.Data.simpleUser.userName);
                    // Writing the name into the history row by the track's id lets the friend_name
                    // branch of setFriendName hit next time without a network call.
                    MusicHistoryManager.getInstance().updateById(values,musicData.id);
                }
            }

            // Failures are ignored; the label simply keeps its current text.
            @Override
            public void onFailure(Throwable throwable, int error, String msg, boolean isPingComplete) {

            }
        });
    }

    /**
     * 获取并展示当前音乐歌词
     */
    private void requestCurrentLyric() {
        // Prefers the player's current track; only without one does it fall back to the list entry
        // at currentIndex.
        CircleMusicServiceBean currentMusic = MusicPlayer.getInstance().getCurrentMusic();
        if (currentMusic != null) {
            requestLyric(String.valueOf(currentMusic.music_id));
        } else if (!isListEmpty(musicList) && currentIndex < musicList.size()) {
            requestLyric(String.valueOf(musicList.get(currentIndex).music_id));
        }
    }

    /**
     * 安全判空
     */
    private boolean isListEmpty(List collection) {
        // Takes a raw List so it can check the playlist and history lists alike.
        return (collection == null) || collection.isEmpty();
    }


    /**
     * 读取本地歌词文件并开始显示歌词
     */
    private void setLyricForFile(String lyricPath) {
        // The cached file is expected to hold a JSON object whose "lrc" key carries the lyric
        // text; an empty value or the literal string "null" counts as no lyrics.
        File lyricFile = new File(lyricPath);
        if (lyricFile.exists()) {
            String url = FileAppUtil.readFile(lyricFile, "UTF-8");
            DyLog.logDebug("marlin","====  BallMusicView setLyricForFile  json:" + url);
            try {
                JSONObject jsonObject = new JSONObject(url);
                String lrc = jsonObject.getString("lrc");
                if (!TextUtils.isEmpty(lrc) && !"null".equals(lrc)) {
                    lyricRenderer = new LyricPresenter(context, lrc);
                    // The first render is posted after two seconds; later renders come from
                    // onProgress posting the same message code 1.
                    handler.sendEmptyMessageDelayed(1, 2000);
                } else {
                    showNoLyric();
                }
            } catch (JSONException e) {
                showNoLyric();
                e.printStackTrace();
            }
        } else {
            showNoLyric();
        }
    }

    /**
     * 请求音乐歌词：
     * 1. 先查本地文件，有则加载；
     * 2. 无则走网络请求，成功后再继续加载
     */
    private void requestLyric(String musicId) {
        DyLog.logDebug("marlin","000 ====  BallMusicView reqeustLyric :" + musicId);
        // This check runs before the cache lookup, so while offline the cached file is not read
        // either.
        if (!NetworkUtil.isConnected() || TextUtils.isEmpty(musicId) || "0".equals(musicId)) {
            showNoLyric();
            return;
        }

        // Cache files are named by music id in a fixed directory; loadLyric builds the same path,
        // and the two must stay in step.
        String lyricPath = String.format("/storage/emulated/0/OBB/.publicData/lyric/%s", musicId);
        if (FileAppUtil.fileExists(lyricPath)) {
            setLyricForFile(lyricPath);
            return;
        }
        // The server response carries the lyric download URL in lrc, and its own musicId (not the
        // requested id) names the cache file.
        HttpClientCommon.getMusicInfo(musicId, new PageCallback<LyricInfoSC>() {
            @Override
            public void onSuccess(LyricInfoSC data) {
                DyLog.logDebug("marlin","========= BallMusicView onSuccess");
                if (data != null && data.Data != null){
                    LyricInfoSC.LyricInfoBean lyricInfoBean = data.Data;
                    loadLyric(String.valueOf(lyricInfoBean.musicId),lyricInfoBean.lrc);
                } else {
                    showNoLyric();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int error, String msg, boolean isPingComplete) {
                DyLog.logDebug("marlin","========= BallMusicView onFailure errorNo:"+msg);
                showNoLyric();
            }
        });
    }

    /**
     * 无歌词时重置显示和渲染器
     */
    private void showNoLyric() {
        // Releasing and clearing the renderer stops handleLyricMessage from overwriting the "no
        // lyrics" text on later progress ticks.
        if (lyricRenderer != null) {
            lyricRenderer.release();
            lyricRenderer = null;
        }
        lyricView.setText("暂无歌词");
    }

    /**
     * 加载音乐歌词：
     * 1. 先查本地文件，有则加载；
     * 2. 无则下载歌词，成功后再继续加载
     */
    private void loadLyric(String musicId, String lrcUrl) {
        // Same cache path as requestLyric, so a file downloaded here is found there next time.
        String lyricPath = String.format("/storage/emulated/0/OBB/.publicData/lyric/%s", musicId);
        if (!FileAppUtil.fileExists(lyricPath)) {
            if (!TextUtils.isEmpty(lrcUrl)) {
                // The task gets the id and URL and reports back through lyricCallback, which
                // either loads the saved file or shows no lyrics.
                DownloadLyricTask lyricTask = new DownloadLyricTask(lyricCallback);
                lyricTask.execute(musicId, lrcUrl);
            } else {
                showNoLyric();
            }
        } else {
            setLyricForFile(lyricPath);
        }
    }

    /**
     * 歌词下载回调：成功/失败处理
     */
    private LyricDownloadCallback lyricCallback = new LyricDownloadCallback() {
        @Override
        public void onDownloadSuccess(String lyricPath) {
            setLyricForFile(lyricPath);
        }

        @Override
        public void onDownloadFailed() {
            showNoLyric();
        }
    };


    @Override
    public void onClick(View v) {
        // Prev and next only instruct the player; the title and lyrics follow through
        // onMusicChanged.
        if (v == prevButton) {
            MusicPlayer.getInstance().playPrevious();
        } else if (v == nextButton) {
            MusicPlayer.getInstance().playNext();
        } else if (v == pauseButton) {
            // Taps are ignored while the player is preparing so a start or pause cannot overlap
            // the preparation.
            if (!MusicPlayer.getInstance().isPreparingNow()) {
                if (MusicPlayer.getInstance().isPlaying()) {
                    MusicPlayer.getInstance().pause(false);
                    pauseButton.setImageResource(AppResources.Drawable2.mimeno_game_pf_rv_func_list_music_pause);
                } else if (MusicPlayer.getInstance().getCurrentUrl() != null) {
                    MusicPlayer.getInstance().startPlayback();
                    pauseButton.setImageResource(AppResources.Drawable2.mimeno_game_pf_rv_func_list_music_play);
                }else if (musicList != null && !musicList.isEmpty()) {
                    MusicPlayer.getInstance().playMusic(musicList.get(currentIndex < musicList.size() ? currentIndex : 0), 1);
                }
            }
        } else if (v == playlistButton) {
            PageRouter.openMusicPlayList(ContextUtil.getInstance().getActivityContext(context));
            // After routing away, this broadcast asks the enclosing dialog to close.
            context.sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
        } else if (v == titleView){
            PageRouter.openMusicLyricList(ContextUtil.getInstance().getActivityContext(context),null);
            context.sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
        } else if (v == lyricView){
            // With no music at all, the music list page opens instead of the lyric list.
            if (isListEmpty(musicList)) {
                PageRouter.openMusicList(context,"BallMusicView");
            } else {
                PageRouter.openMusicLyricList(ContextUtil.getInstance().getActivityContext(context),null);
            }
            context.sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
        }
    }

    /**
     * Handles only message code 1; it looks up the line for the player's current position, and an
     * empty result keeps the previous line on screen.
     */
    private void handleLyricMessage(Message msg) {
        if (msg.what == 1 && lyricRenderer != null) {
            int currentPosition = MusicPlayer.getInstance().getCurrentPosition();
            String str = lyricRenderer.getLyricText(currentPosition);
            DyLog.logDebug("marlin","=======  BallMusicView str:" + str);
            if (!TextUtils.isEmpty(str)) {
                lyricView.setText(str);
            }
        }
    }

    @Override
    public void onPrepared2(MediaPlayer mp) {

    }

    @Override
    public void onCompletion2(MediaPlayer mp) {
        // When a track finishes, the icon goes back to the not-playing drawable.
        pauseButton.setImageResource(AppResources.Drawable2.mimeno_game_pf_rv_func_list_music_pause);
    }

    @Override
    public void onPlayStateChanged(int newState) {
        // Only states 1 and 4 change the icon; every other state leaves it as it was.
        if (newState == 1) {
            pauseButton.setImageResource(AppResources.Drawable2.mimeno_game_pf_rv_func_list_music_play);
        } else if (newState == 4) {
            pauseButton.setImageResource(AppResources.Drawable2.mimeno_game_pf_rv_func_list_music_pause);
        }
    }

    @Override
    public void onMusicChanged(CircleMusicServiceBean newMusic) {
        // Even a null track still refreshes lyrics, which then come from the player's current
        // music or the list entry.
        if (newMusic != null ) {
            setFriendName(newMusic);
        }
        requestCurrentLyric();
    }

    @Override
    public void onError2(MediaPlayer mp, int what, int extra) {

    }

    @Override
    public void onProgress(int currentPosition) {
        // Each progress tick posts a render message, so the lyric update runs on the looper of the
        // thread that built the view, whatever thread reports progress.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached; onDetachedFromWindow removes it.
        MusicPlayer.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This pairs with addListener in onAttachedToWindow. Without it, the singleton keeps calling
        // into a detached view.
        MusicPlayer.getInstance().removeListener(this);
    }

    /**
     * Holds the view weakly so queued lyric messages do not keep a discarded view alive; messages
     * arriving after it is collected are dropped.
     */
    private static class WeakViewHandler extends Handler {
        private WeakReference<BallMusicView> viewRef;

        WeakViewHandler(BallMusicView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().handleLyricMessage(msg);
            }
        }
    }
}
