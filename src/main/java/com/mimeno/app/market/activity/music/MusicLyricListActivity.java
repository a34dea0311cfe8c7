/*
 * Runs a player page that mirrors the shared MusicPlayer: it listens for play state, progress and
 * track changes, and sends play, pause, seek, skip and play-mode taps back to the player. On start
 * it plays an optional routed track, then settles on the player's playlist or the play history,
 * with an index checked by hasValidSongs. Lyrics come from a per-track cache file or a network
 * lookup and download, and a weakly held Handler keeps LrcView in step with progress. It also
 * hosts a delayed banner ad, several share targets and a dialog that returns the current track and
 * lyric line as a service result.
 */
package com.mimeno.app.market.activity.music;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.BlurTransformation;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.dialog.AnchorDialog;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.entity.WXSendMessageModel;
import com.mimeno.common.library.threadpool.ThreadPoolHolder;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.util.WeiXinUtil;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.view.IndicateMySeekBar;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.cpa.helper.ReflectUtils;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.music.util.DownloadLyricTask;
import com.mimeno.music.util.LyricDownloadCallback;
import com.mimeno.music.entity.LyricInfoSC;
import com.mimeno.music.history.MusicHistoryManager;
import com.mimeno.music.myview.LrcView;
import com.mimeno.sdk.gdtunion.AdLoader;
import com.mimeno.sdk.gdtunion.LoggingBannerAdListener;
import com.qq.e.ads.banner.BannerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicLyricListActivity extends BaseActivity implements View.OnClickListener, MusicPlayer.PlaybackListener {
    private ShareDialog shareDialog;
    private IWXAPI wxApi;
    private CircleMusicServiceBean musicBean;
    private AnchorDialog tipsDialog;
    /**
     * Filled by the generated ARouter injector from the "arouter_object_key" extra, and
     * package-private so that injector in the same package can assign it. It holds a JSON object
     * whose "musicBean" entry is itself the JSON of a track.
     */
    String arouterObjectKey;

    private ImageView backImg;
    private ImageView playModeImg;
    private ImageView prevImg;
    private ImageView pausePlayImg;
    private ImageView nextImg;
    private ImageView toListImg;
    private TextView musicNameView;
    private TextView singerNameView;
    private TextView totalTimeView;
    private TextView userTimeView;
    private IndicateMySeekBar progressBar;
    /**
     * An ActivityHandler created in findViews; it receives what 1 from onProgress and what 2 from
     * onLoadLrcEnd.
     */
    private Handler messageHandler;
    private ImageView coverImg;
    private ImageView lyricShareBtn;
    private ImageView shareBtn;

    private LrcView lrcView;
    private LinearLayout adLayout;

    /**
     * Track list this page indexes with currentIndex; initData takes it from the player's playlist
     * or from play history and pushes it back into the player.
     */
    private List<CircleMusicServiceBean> musicList;
    private CircleMusicServiceBean currentMusic;
    /**
     * Read from MusicPlayer.getPlaylistIndex in initData and onMusicChanged; every
     * musicList.get(currentIndex) here is guarded by hasValidSongs or runs inside such a guard.
     */
    private int currentIndex = 0;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch, so the stop handler acts only
     * after a drag the user began.
     */
    private boolean seeking = false;
    /**
     * Last seek bar value in the 0 to 100 range, updated on every progress change, user-driven or
     * not; restoreSeekPosition applies it and resets it to 0.
     */
    private int seekProgress = 0;

    private BannerView adView;

    /**
     * Lyric time in ms that the user tapped in LrcView; 0 means there is nothing to restore.
     */
    private long pendingSeekPos = 0;
    /**
     * Set when a lyric tap had to start the track first, so onPrepared2 applies the tapped
     * position once the player is ready.
     */
    private boolean pendingSeek = false;

    @Override
    protected void fetchArgsFromIntent(Bundle intent) {
        super.fetchArgsFromIntent(intent);
        // inject runs the generated injector, which fills arouterObjectKey. The JSON is then
        // parsed as a string map, and its "musicBean" value is parsed again into a track. With no
        // extra or a null map, musicBean stays null and initData starts nothing new.
        ARouter.getInstance().inject(this);
        if (arouterObjectKey != null) {
            Map<String, String> map = JsonHelper.getInstance().fromJson(arouterObjectKey, new TypeReference<Map<String, String>>() {
            });
            if (map != null) {
                musicBean = JsonHelper.getInstance().fromJsonClass(map.get("musicBean"), CircleMusicServiceBean.class);
            }
        }

    }

    @Override
    protected int getLayoutResId() {
        return ResourceIds.Layout2.mimeno_common_music_list_lyric_activity;
    }

    @Override
    protected void findViews() {
        setSwipeBackEnable(false);
        titleView = findView(ResourceIds.Id.mimeno_common_lyric_music_title_rl);
        adLayout = (LinearLayout) findView(ResourceIds.Id.mimeno_common_ad_ll);
        backImg = (ImageView) findView(ResourceIds.Id.mimeno_common_lyric_music_return_img);
        playModeImg = (ImageView) findView(ResourceIds.Id.mimeno_common_music_lyric_play_model_img);
        prevImg = (ImageView) findView(ResourceIds.Id.mimeno_common_music_lyric_prev_img);
        pausePlayImg = (ImageView) findView(ResourceIds.Id.mimeno_common_music_lyric_pause_play_img);
        nextImg = (ImageView) findView(ResourceIds.Id.mimeno_common_music_lyric_next_img);
        toListImg = (ImageView) findView(ResourceIds.Id.mimeno_common_music_to_list_img);
        musicNameView = (TextView) findView(ResourceIds.Id.mimeno_common_lyric_music_name);
        singerNameView = (TextView) findView(ResourceIds.Id.mimeno_common_lyric_author_name);
        totalTimeView = (TextView) findView(ResourceIds.Id.mimeno_common_music_lyric_time_total);
        userTimeView = (TextView) findView(ResourceIds.Id.mimeno_common_music_lyric_time_user);
        messageHandler = new ActivityHandler(this);
        progressBar = (IndicateMySeekBar) findView(ResourceIds.Id.mimeno_common_music_lyric_seekbar);
        // Progress is handled as a percentage here: the bar, getProgressPercent, seekToPercent and
        // onProgress all use 0 to 100.
        progressBar.setMax(100);
        coverImg = (ImageView) findView(ResourceIds.Id.mimeno_common_img);
        lyricShareBtn = (ImageView) findView(ResourceIds.Id.mimeno_common_music_lyric_btn);
        shareBtn = (ImageView) findViewById(ResourceIds.Id.mimeno_common_music_lyric_share_btn);
        lrcView = (LrcView) findView(ResourceIds.Id.lrc_view);
        wxApi = WeiXinUtil.getApi();
    }

    @Override
    protected void setEvent() {
        backImg.setOnClickListener(this);
        playModeImg.setOnClickListener(this);
        prevImg.setOnClickListener(this);
        pausePlayImg.setOnClickListener(this);
        nextImg.setOnClickListener(this);
        toListImg.setOnClickListener(this);
        shareBtn.setOnClickListener(this);

        // Registers with the player singleton; onDestroy removes the same listener.
        MusicPlayer.getInstance().addListener(this);

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekProgress = progress;
                int dura = MusicPlayer.getInstance().getDuration();
                // The elapsed label follows the bar's percentage. For example, a 240000 ms track
                // at progress 25 gives 60000 ms, which formatTime shows as 1:0.
                userTimeView.setText(formatTime((dura * seekProgress) / 100));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                DyLog.logDebug("sam", "====== onStartTrackingTouch :");
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seeking) {
                    if (hasValidSongs(musicList)) {
                        // With no track loaded there is nothing to seek, so the current list entry
                        // is started instead of seeking.
                        if (MusicPlayer.getInstance().getCurrentUrl() == null) {
                            MusicPlayer.getInstance().playAtPosition(musicList.get(currentIndex), 1);
                        } else {

                            MusicPlayer.getInstance().seekToPercent(seekProgress);
                        }
                    }
                    seeking = false;
                }
            }
        });
        // The tips listener is installed only when the service limit equals 1; otherwise nothing
        // here reacts to a tips tap.
        if (UnityServiceDataHelper.getServiceLimit() == 1) {
            progressBar.setTipsClickEvent(new IndicateMySeekBar.TipsClickListener() {
                @Override
                public void onTipsClick() {
                    // Built on the first tap and reused on later taps.
                    if (tipsDialog == null) {
                        tipsDialog = new AnchorDialog(MusicLyricListActivity.this);
                        tipsDialog.setContent(getResources().getString(ResourceIds.StringRes.music_add_services_tips));
                        tipsDialog.setListener(new AnchorDialog.AnchorDialogListener() {
                            @Override
                            public void onResult(int which) {
                                // Result 0 only dismisses the dialog; result 1 packs the current
                                // track into a service result.
                                if (which == 0) {
                                    if (tipsDialog != null) {
                                        tipsDialog.dismiss();
                                    }
                                } else if (which == 1) {
                                    CircleMusicServiceBean musicBean = MusicPlayer.getInstance().getCurrentMusic();
                                    if (musicBean == null) {
                                        return;
                                    }
                                    String lineString = "";
                                    // The lyric line sent with the track is the one at the
                                    // player's current position; without a lyric, no line text is
                                    // added after the "|" separator.
                                    if (lrcView != null && lrcView.hasLyric()) {
                                        int line = lrcView.getLineIndex(MusicPlayer.getInstance().getCurrentPosition());
                                        lineString = lrcView.getLineText(line);
                                    }
                                    DyLog.logDebug("MusicLyricListActivity", lineString);
                                    // The parameter list is positional: icon, name, URL, a blank
                                    // slot, singer, id, music id and the current position in ms.
                                    // It is serialized to JSON as content.param.
                                    List<String> param = new ArrayList<>();
                                    param.add(musicBean.music_icon);
                                    param.add(musicBean.music_name);
                                    param.add(musicBean.music_url);
                                    param.add("");
                                    param.add(musicBean.singer_name);
                                    param.add(musicBean.id);
                                    param.add(String.valueOf(musicBean.music_id));
                                    param.add(String.valueOf(MusicPlayer.getInstance().getCurrentPosition()));
                                    CircleContentServicesBean content = new CircleContentServicesBean();
                                    content.serviceTypeId = 18;
                                    content.serviceName = musicBean.music_name + "|" + lineString;
                                    content.content = musicBean.music_name;
                                    content.param = JsonHelper.getInstance().toJson(param);
                                    // In the search flow the result goes back to the caller and
                                    // this page closes. Otherwise the search service manager opens
                                    // with 14 as its last argument, the same code onActivityResult
                                    // forwards.
                                    if (com.mimeno.common.util.UnityServiceDataHelper.getSearching()) {
                                        //设置返回数据
                                        Intent intent = new Intent();
                                        intent.putExtra("ContentServices", content);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    } else {
                                        PageRouter.openSearchServiceManager(MusicLyricListActivity.this, JsonHelper.getInstance().toJson(content), content.content, -1, "", 14);
                                    }
                                }
                            }
                        });
                    }
                    if (tipsDialog != null && !tipsDialog.isShowing()) {
                        tipsDialog.show();
                    }
                }
            });
        }

        lyricShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for a result with code 513; when it returns RESULT_OK, onActivityResult
                // reloads this page's data.
                PageRouter.openMusicListForResult(MusicLyricListActivity.this, 513);
            }
        });

    }

    @Override
    protected void initUI() {
        // Play mode is persisted in CommonPrefs: 1, 2 and 3 pick the list-loop, random and
        // single-loop icons, and any other value leaves the background unchanged.
        switch (CommonPrefs.getInstance().getMusicPlayModel()) {
            case 1:
                playModeImg.setBackgroundResource(ResourceIds.DrawableRes.mimeno_common_music_lyric_music_loop_list_selector);
                break;
            case 2:
                playModeImg.setBackgroundResource(ResourceIds.DrawableRes.mimeno_common_music_lyric_music_random_selector);
                break;
            case 3:
                playModeImg.setBackgroundResource(ResourceIds.DrawableRes.mimeno_common_music_lyric_music_loop_single_selector);
                break;
            default:
                break;
        }

    }

    @Override
    protected void initData() {
        if (musicBean != null) {
            // A track passed through routing is started before the playlist and index are read.
            MusicPlayer.getInstance().playMusic(musicBean, 1);
        }
        musicList = MusicPlayer.getInstance().getPlaylist();
        if (musicList == null || musicList.isEmpty()) {
            // Falls back to play history when the player has no playlist.
            musicList = MusicHistoryManager.getInstance().queryAllHistory();
        }
        // The index comes from the player even when the list came from history; hasValidSongs then
        // keeps an out-of-range index from being used.
        currentIndex = MusicPlayer.getInstance().getPlaylistIndex();
        if (hasValidSongs(musicList)) {
            MusicPlayer.getInstance().setPlaylist(musicList);
            // There are three display cases. While playing, it shows times and the playing button;
            // in state 2 it also restores bar progress from the player. In any other state, or
            // with no loaded URL, it shows only the names and the non-playing button.
            if (MusicPlayer.getInstance().getCurrentUrl() != null) {
                if (MusicPlayer.getInstance().isPlaying()) {
                    updateTimeViews();
                    updatePlayButton(false);
                } else if (MusicPlayer.getInstance().getPlayState() == 2) {
                    updateTimeViews();
                    progressBar.setProgress(MusicPlayer.getInstance().getProgressPercent());
                    updatePlayButton(true);
                } else {
                    updateMusicInfo();
                    updatePlayButton(true);
                }
            } else {
                updateMusicInfo();
                updatePlayButton(true);
            }

            // Prefers the player's current track and falls back to the list entry, so sharing has
            // a track even before playback starts.
            currentMusic = MusicPlayer.getInstance().getCurrentMusic();
            if(currentMusic == null){
                currentMusic = musicList.get(currentIndex);
            }
            loadCover();
        }

        // The banner load is posted 2000 ms later. loadAd returns early while a banner exists,
        // which matters because initData runs again after result 513.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        }, 2000);
        lrcView.setOnPlayClickListener(new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(long time) {
                // Taps are ignored while LrcView reports that it cannot seek.
                if (lrcView != null && !lrcView.canSeek()) {
                    return false;
                }
                if (lrcView != null) {
                    // Remembered so restoreSeekPosition can apply it if the player has to prepare
                    // first.
                    pendingSeekPos = time;

                    lrcView.scrollToPosition(time, 0);
                    // While playing, it seeks at once; in state 2 it resumes and then seeks.
                    // Otherwise it starts the current list entry, and pendingSeek lets onPrepared2
                    // finish the seek.
                    if (MusicPlayer.getInstance().isPlaying()) {
                        MusicPlayer.getInstance().seekTo((int) time);
                        progressBar.setProgress(MusicPlayer.getInstance().getProgressPercent());
                    } else if (MusicPlayer.getInstance().getPlayState() == 2){
                        MusicPlayer.getInstance().startPlayback();
                        MusicPlayer.getInstance().seekTo((int) time);
                        progressBar.setProgress(MusicPlayer.getInstance().getProgressPercent());
                    } else if (hasValidSongs(musicList)) {
                        MusicPlayer.getInstance().playAtPosition(musicList.get(currentIndex), 1);
                        pendingSeek = true;
                    }
                }
                return true;
            }

            @Override
            public void onLoadLrcEnd() {
                DyLog.logDebug("sam", "==== MusicLyricListActivity  onLoadLrcEnd:");
                messageHandler.sendEmptyMessage(2);//歌词加载结束后立即同步
            }

            @Override
            public void onLayoutChange(boolean changed) {
                DyLog.logDebug("sam", "==== MusicLyricListActivity onLayoutChange changed:" + changed);
            }

        });

    }

    /**
     * Reads the cached lyric JSON as UTF-8 and hands its lyric text to LrcView. An empty value,
     * the literal text "null" or malformed JSON clears the view; a missing file leaves the view as
     * it is.
     */
    private void loadLyricFile(String pathName) {
        File file = new File(pathName);
        if (file.exists()) {
            String json = FileAppUtil.readFile(file, "UTF-8");

            DyLog.logDebug("sam", "==== MusicLyricListActivity setLyricForFile  json:" + json);

            try {
                JSONObject jsonObject = new JSONObject(json);
                String encodedLrc = jsonObject.getString("");
                if (!TextUtils.isEmpty(encodedLrc) && !"null".equals(encodedLrc)) {
                    lrcView.setLyric(encodedLrc);

                } else {
                    clearLyric();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                clearLyric();
                DyLog.logDebug("sam", "==== MusicLyricListActivity setLyricForFile  JSONException:" + e.getMessage());
            }
        }
    }

    /**
     * Resets LrcView and blanks its label; the lookup's failure paths call this.
     */
    private void clearLyric() {
        if (lrcView != null) {
            lrcView.reset();
            lrcView.setLabel("");
        }
    }

    private void requestLyric(String musicId) {
        // Lookup order: with an empty, "0" or "{0}" id, or no network, it clears the lyric. With
        // no loaded URL it returns without change. It uses the cached file when present; otherwise
        // it fetches the track info and passes the lyric URL to downloadLyric.
        if (isNetworkConnected() && !TextUtils.isEmpty(musicId) && !"0".equals(musicId) && !"{0}".equals(musicId)) {
            if (MusicPlayer.getInstance().getCurrentUrl() == null) {
                return;
            }

            // The cache path is the fixed lyric directory plus the raw music id; downloadLyric
            // builds the same path, so each id maps to one file.
            String pathName = String.format("/storage/emulated/0/OBB/.publicData/lyric/%s", musicId);
            if (FileAppUtil.fileExists(pathName)) {
                loadLyricFile(pathName);
            } else {
                HttpClientCommon.getMusicInfo(musicId, new PageCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleLyricInfo((LyricInfoSC) data);
                    }

                    public void handleLyricInfo(LyricInfoSC data) {
                        // A response without Data leaves the current lyric in place.
                        if (data != null && null != data.Data) {
                            LyricInfoSC.LyricInfoBean lyricInfo = data.Data;
                            downloadLyric(String.valueOf(lyricInfo.musicId), lyricInfo.lrc);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int errorNo, String strMsg, boolean check) {
                        DyLog.logDebug("sam", "========= MusicLyricListActivity onFailure errorNo:" + strMsg);
                        clearLyric();
                    }
                });
            }
        } else {
            DyLog.logDebug("sam", "======= MusicLyricListActivity reqeustLyric musicId:" + musicId);
            clearLyric();
        }
    }

    private void downloadLyric(String musicId, final String lrcUrl) {
        DyLog.logDebug("sam", " >>>>> MusicLyricListActivity downloadLyric musicId:" + musicId + " lyricUrl:" + lrcUrl);
        String pathName = String.format("/storage/emulated/0/OBB/.publicData/lyric/%s", musicId);
        // Rechecked with the id returned by the server, which may already have a cached file.
        if (!FileAppUtil.fileExists(pathName)) {
            if (!TextUtils.isEmpty(lrcUrl)) {
                // The task takes the id and URL, and its outcome arrives in downloadCallback,
                // which loads the saved file or clears the lyric.
                DownloadLyricTask task = new DownloadLyricTask(downloadCallback);
                task.execute(musicId, lrcUrl);
            } else {
                clearLyric();
            }
        } else {
            loadLyricFile(pathName);
        }
    }

    private void updateTimeViews() {
        // Names come from musicList at currentIndex, and both times come from the player in ms.
        updateMusicInfo();
        totalTimeView.setText(formatTime(MusicPlayer.getInstance().getDuration()));
        userTimeView.setText(formatTime(MusicPlayer.getInstance().getCurrentPosition()));
    }

    private void updateMusicInfo() {
        musicNameView.setText(musicList.get(currentIndex).music_name);
        singerNameView.setText(musicList.get(currentIndex).singer_name);
    }

    private LyricDownloadCallback downloadCallback = new LyricDownloadCallback() {
        @Override
        public void onDownloadSuccess(String pathName) {
            loadLyricFile(pathName);
        }

        @Override
        public void onDownloadFailed() {
            DyLog.logDebug("sam", "==== MusicLyricListActivity downloadListener  downloadFail");
            clearLyric();
        }
    };

    /**
     * Across this class, true is passed for every non-playing state and false while playing; true
     * selects the pause-named drawable and false the playing-named one.
     */
    private void updatePlayButton(boolean playing) {
        if (pausePlayImg != null) {
            if (playing) {
                pausePlayImg.setBackgroundResource(ResourceIds.DrawableRes.mimeno_common_music_lyric_music_pause_selector);
            } else {
                pausePlayImg.setBackgroundResource(ResourceIds.DrawableRes.mimeno_common_music_lyric_music_playing_selector);
            }
        }
    }

    private void loadCover() {
        // Also starts the lyric lookup for the same track. The player's current track is used for
        // both cover and lyric, and the list entry only when the player has none.
        CircleMusicServiceBean music = MusicPlayer.getInstance().getCurrentMusic();
        String coverUrl = "";
        if (music != null) {
            requestLyric(String.valueOf(music.music_id));
        } else if (hasValidSongs(musicList)) {
            coverUrl = musicList.get(currentIndex).music_icon;
            requestLyric(String.valueOf(musicList.get(currentIndex).music_id));
        }

        if (music != null) {
            coverUrl = music.music_icon;
        }
        // Placeholder and error image are the same blurred drawable; the loaded cover is blurred
        // and cross-faded in over 1000 ms.
        Glide.with(this).load(coverUrl).centerCrop().placeholder(
                ResourceIds.DrawableRes.mimeno_common_music_blurred_ic_bg)
                .error(ResourceIds.DrawableRes.mimeno_common_music_blurred_ic_bg)
                .crossFade(1000)
                .bitmapTransform(new Transformation[]{new BlurTransformation(this, 10)}).into(coverImg);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tips are hidden while the page is paused and shown again in onResume.
        if (progressBar != null) {
            progressBar.hideTips();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (progressBar != null) {
            progressBar.showTips();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the player singleton stops calling back into this destroyed page and its
        // views.
        MusicPlayer.getInstance().removeListener(this);
        wxApi = null;
        shareDialog = null;
    }

    /**
     * Converts ms to minutes and seconds with no zero padding: 125000 ms gives sec 125, shown as
     * 2:5.
     */
    private String formatTime(int ms) {
        int sec = ms / 1000;
        return (sec / 60) + ":" + (sec % 60);
    }

    /**
     * True only when the list has an entry at currentIndex: with 3 songs, index 2 passes and index
     * 3 fails.
     */
    private boolean hasValidSongs(List<CircleMusicServiceBean> songs) {
        return songs != null && !songs.isEmpty() && songs.size() > currentIndex;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (v == backImg) {
            finish();
        } else if (v == toListImg) {
            startActivity(new Intent(this, MusicPlayListActivity.class));
        } else if (v == prevImg) {
            MusicPlayer.getInstance().playPrevious();
        } else if (v == pausePlayImg) {
            togglePlay();
        } else if (v == nextImg) {
            MusicPlayer.getInstance().playNext();
        } else if (v == playModeImg) {
            // Each tap moves the persisted mode from 1 to 2, 2 to 3 and 3 back to 1, and swaps the
            // icon; an unknown stored mode changes nothing.
            switch (CommonPrefs.getInstance().getMusicPlayModel()) {
                case 1:
                    setPlayMode("",
                            ResourceIds.DrawableRes.mimeno_common_music_lyric_music_random_selector,
                            2);
                    break;
                case 2:
                    setPlayMode("",
                            ResourceIds.DrawableRes.mimeno_common_music_lyric_music_loop_single_selector,
                            3);
                    break;
                case 3:
                    setPlayMode("",
                            ResourceIds.DrawableRes.mimeno_common_music_lyric_music_loop_list_selector,
                            1);
                    break;
                default:
                    break;
            }
        } else if (v == shareBtn) {
            showShareMenu();
        }

    }

    private void togglePlay() {
        // Toggles only when a URL is loaded and not preparing. Otherwise, if the list has a
        // current entry, it starts that entry and shows the playing state at once; a tap during
        // preparation also takes this second branch.
        if (MusicPlayer.getInstance().getCurrentUrl() != null && !MusicPlayer.getInstance().isPreparingNow()) {
            if (MusicPlayer.getInstance().isPlaying()) {
                MusicPlayer.getInstance().pause(false);
                updatePlayButton(true);
            } else {
                MusicPlayer.getInstance().startPlayback();
                updatePlayButton(false);
            }
            totalTimeView.setText(formatTime(MusicPlayer.getInstance().getDuration()));
        } else if (hasValidSongs(musicList)) {
            updatePlayButton(false);
            MusicPlayer.getInstance().playAtPosition(musicList.get(currentIndex), 1);
        }
    }

    private void setPlayMode(String mode, int resId, int playMode) {
        // Persisted first, so initUI and the next tap read the new value.
        CommonPrefs.getInstance().setMusicPlayModel(playMode);
        playModeImg.setBackgroundResource(resId);
        ToastUtil.getInstance().showToast(mode);
    }

    private void restoreSeekPosition(){
        // Acts only while this page is the application's current activity. A tapped lyric time is
        // applied first as an absolute seek, then any non-zero bar value as a percentage, and each
        // is cleared after use.
        Activity activity = BaseApplication.getInstance().getCurrentActivity();
        if(activity instanceof MusicLyricListActivity) {
            if (pendingSeekPos != 0) {
                MusicPlayer.getInstance().seekTo((int)pendingSeekPos);
                progressBar.setProgress(MusicPlayer.getInstance().getProgressPercent());
                pendingSeekPos = 0;
            }

            if (seekProgress != 0) {
                MusicPlayer.getInstance().seekToPercent(seekProgress);
                progressBar.setProgress(MusicPlayer.getInstance().getProgressPercent());
                seekProgress = 0;
            }
        }
    }

    @Override
    public void onPrepared2(MediaPlayer mp) {
        // Only the prepare that follows a lyric tap on an unloaded track restores a position;
        // other prepares pass through.
        if (pendingSeek) {
            restoreSeekPosition();
            pendingSeek = false;
        }
    }

    @Override
    public void onCompletion2(MediaPlayer mp) {
        // Completion and errors both reset the bar to 0 and show the non-playing button.
        progressBar.setProgress(0);
        updatePlayButton(true);
    }

    @Override
    public void onError2(MediaPlayer mp, int what, int extra) {
        if (progressBar != null)
            progressBar.setProgress(0);
        updatePlayButton(true);
        DyLog.logDebug("sam", "======  MusicLyricListActivity onError");
    }

    @Override
    public void onPlayStateChanged(int state) {
        // State 1 shows the playing button and refreshes the total time; every other state shows
        // the non-playing button.
        if (state == 1) {
            updatePlayButton(false);
            totalTimeView.setText(formatTime(MusicPlayer.getInstance().getDuration()));
        } else if (state == 2) {
            updatePlayButton(true);
        } else {
            updatePlayButton(true);
        }
    }

    @Override
    public void onMusicChanged(CircleMusicServiceBean music) {
        // A non-null track refreshes title, singer and index, while null closes the page. In both
        // cases loadCover then reloads the cover and lyric for the player's current track.
        if (music != null) {
            currentMusic = music;
            currentIndex = MusicPlayer.getInstance().getPlaylistIndex();
            musicNameView.setText(music.music_name);
            singerNameView.setText(music.singer_name);
        } else if (music == null) {
            finish();
        }
        loadCover();
    }

    @Override
    public void onProgress(int percent) {
        if (progressBar != null)
            progressBar.setProgress(percent);
        // Each progress tick posts what 1, so the elapsed label and lyric highlight update through
        // handleLyricMessage.
        messageHandler.sendEmptyMessage(1);
    }

    /**
     * Holds the page weakly so queued messages do not keep a finished activity alive; messages
     * that arrive after it is collected are dropped.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference<MusicLyricListActivity> activityRef;

        ActivityHandler(MusicLyricListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MusicLyricListActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleLyricMessage(msg);
            }
        }
    }

    private void handleLyricMessage(Message msg) {
        // what 1 moves the lyric highlight to the current position; what 2 scrolls straight to it,
        // which onLoadLrcEnd uses right after a lyric loads.
        if (msg.what == 1) {
            userTimeView.setText(formatTime(MusicPlayer.getInstance().getCurrentPosition()));
            //获取当前播放时间，更新控件上的歌词。
            long time = MusicPlayer.getInstance().getCurrentPosition();
            lrcView.updatePosition(time);
        } else if (msg.what == 2) {
            lrcView.scrollToPosition(MusicPlayer.getInstance().getCurrentPosition(), 0);
        }
        DyLog.logDebug("sam", ">>>MusicLyricListActivity handleMessage:" + msg.what);
    }

    private void loadAd() {
        // Returns early while a banner exists. The layout is shown before loading and hidden again
        // if AdLoader returns no view. Exposure gives LrcView the ad height and reports type "1",
        // and a click reports "2". Closing destroys the banner, hides the layout and sets the
        // height to 0.
        if (adView == null) {
            adLayout.setVisibility(View.VISIBLE);
            adView = AdLoader.loadBanner(this, adLayout, "", new LoggingBannerAdListener() {
                @Override
                public void onADClosed() {
                    super.onADClosed();
                    destroyAd();
                    adLayout.setVisibility(View.GONE);

                    if (lrcView != null) {
                        lrcView.setIsHasAdView(0);
                    }
                }

                @Override
                public void onADExposure() {
                    super.onADExposure();
                    if (lrcView != null && adLayout != null) {
                        lrcView.setIsHasAdView(adLayout.getHeight());
                    }
                    reportAdStat("1");

                }

                @Override
                public void onADClicked() {
                    super.onADClicked();
                    reportAdStat("2");
                }
            });
            if (adView != null) {
                adView.loadAD();
            } else {
                adLayout.setVisibility(View.GONE);
            }
        }
    }

    private void destroyAd() {
        if (adView != null) {
            adView.destroy();
            // Clearing the field lets a later loadAd create a new banner.
            adView = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 513 && resultCode == Activity.RESULT_OK) {
            // musicBean is cleared so initData rebuilds from the player's playlist instead of
            // replaying the routed track.
            musicBean = null;
            initData();
        } else if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            //接收返回数据， 结束界面
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }


    private void reportAdStat(String type) {
        CircleMusicServiceBean musicBean = MusicPlayer.getInstance().getCurrentMusic();
        // The ad id is read from adView through ReflectUtils, and the current music id is sent, or
        // "0" when there is no track; the other arguments are fixed.
        HttpClientCommon.advertiseStatistical("4", ReflectUtils.readAdIdAlt(adView), "", "2", "1",
                "2", type, musicBean == null ? "0" : String.valueOf(musicBean.music_id));
    }

    /**
     * 显示分享菜单
     */
    private void showShareMenu() {
        getShareDialog().showDialog(false);
        getShareDialog().addFriendItem();
        getShareDialog().addCircleItem();
        getShareDialog().addWechatItems(0);
    }

    /**
     * Created once and cached in shareDialog; onDestroy drops the reference.
     */
    private ShareDialog getShareDialog() {
        if (shareDialog != null) {
            return shareDialog;
        }
        shareDialog = new ShareDialog(this);
        shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                ShareDialogItemBean item = (ShareDialogItemBean) adapter.getItem(position);
                // Type ids 1 and 2 call shareMusic for session and timeline, and 3 and 4 send to
                // WeChat with type 0 and 1; any other id does nothing. The dialog is cancelled
                // after every tap.
                switch (item.getTypeId()) {
                    case 1:
                        shareMusic(true);
                        break;
                    case 2:
                        shareMusic(false);
                        break;
                    case 3:
                        shareToWeChat(0);
                        break;
                    case 4:
                        shareToWeChat(1);
                        break;
                    case 6:
                    default:
                        break;
                }
                shareDialog.cancel();
            }
        });
        return shareDialog;
    }

    private void shareMusic(boolean session) {
        // Requires a current track and a logged-in user. currentMusic.id must parse as an integer,
        // since Integer.parseInt throws otherwise, because it is passed as the user id.
        if (currentMusic == null || !LoginUtil.checkLogin(this)) return;
        String coverUrl = currentMusic.music_icon;
        String title = currentMusic.music_name;
        String desc = currentMusic.singer_name;
        int userId = Integer.parseInt(currentMusic.id);
        CGMediaMessage message = CGMediaMessageAssembleUtil.getMusicObject(title, desc, coverUrl, currentMusic.music_url, currentMusic.music_id, userId, coverUrl, title, desc);

        if (session) {
            PageRouter.shareMediaToSession(this, message);
        } else {
            PageRouter.shareMediaToTimeLine(this, message);
        }
    }

    private void shareToWeChat(final int type) {
        // The API is copied into a local before the background task, so clearing wxApi in
        // onDestroy cannot null it mid-send; with no API or no track, nothing is sent.
        final IWXAPI api = wxApi;
        if (currentMusic == null || api == null) return;
        // Runs on the shared thread pool, so the cover bytes are loaded and the request is sent
        // off the UI thread; it reads currentMusic when it runs, not when it was queued.
        ThreadPoolHolder.ThreadPool.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String url = ShareUrls.getMusicShareUrl(String.valueOf(currentMusic.music_id));
                WXSendMessageModel model = WeiXinUtil.buildModel(currentMusic.music_name, url, currentMusic.singer_name, WeiXinUtil.loadImageBytes(currentMusic.music_icon), "webpage", type);
                api.sendReq(WeiXinUtil.toRequest(model));
            }
        });
    }
}
