/*
 * Extends the standard JZ video player with this app's layout, touch gestures, completion and
 * error handling. Each playback milestone goes to the hosting screen as a broadcast carrying an
 * integer playCode, sent from the matching lifecycle override. Touch handling on the video surface
 * is written out here: seek, brightness and volume gestures start only in one screen mode, and
 * moves near the right edge are ignored. The completion, error and start paths save or reset
 * playback progress through JZUtils and read or release the static JZMediaManager player, surface
 * and texture objects, which every player instance shares. When the service limit is 1, tapping
 * the seek bar's tip opens a dialog that packages the session and the current position into a
 * service bean and hands it on.
 */
package com.mimeno.movie.myview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.R;

import com.mimeno.app.circle.playback.DeepLinkUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.dialog.AnchorDialog;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.util.SessionConfig;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.view.IndicateMySeekBar;
import com.mimeno.common.view.JZMediaIjkplayer;
import com.mimeno.cpa.helper.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DyVideoPlayerStandardNew extends JZVideoPlayerStandard {

    @Override
    public int getLayoutId() {
        // The ids looked up in init and the constructors must exist in this layout; init calls
        // setVisibility on the anthology view, so a layout without it throws a
        // NullPointerException.
        return ResourceIds.Layout2.mimeno_common_jz_layout_standard;
    }


    /**
     * Built on the first tip tap and reused afterwards, so its content and listener are set only
     * once per player view.
     */
    private AnchorDialog seekTipsDialog;
    /**
     * Episode button, hidden in init and shown only through setShowOrHide; a tap broadcasts
     * playCode 5.
     */
    private TextView anthologyView;

    @Override
    public void init(Context context) {
        super.init(context);
        // Fetches the seek bar again by this layout's id so the instanceof check below can see the
        // IndicateMySeekBar subclass.
        progressBar = (SeekBar) findViewById(ResourceIds.Id.bottom_seek_progress);
        if (progressBar instanceof IndicateMySeekBar) {
            // The limit is read once here, so a later change does not add or remove the listener;
            // any value other than 1 leaves the tip with no click handler.
            int serviceLimit = UnityServiceDataHelper.getServiceLimit();
            if (serviceLimit == 1) {
                ((IndicateMySeekBar) progressBar).setTipsClickEvent(new IndicateMySeekBar.TipsClickListener() {
                    @Override
                    public void onTipsClick() {
                        DyLog.logDebug("IndicateMySeekBar", "onTipsClick");
                        if (seekTipsDialog == null) {
                            seekTipsDialog = new AnchorDialog(context);
                            seekTipsDialog.setContent(context.getString(ResourceIds.StringRes.movie_add_services_tips));
                            seekTipsDialog.setListener(new AnchorDialog.AnchorDialogListener() {
                                @Override
                                public void onResult(int result) {
                                    // Result 0 only closes the dialog, 1 leaves the player and
                                    // hands off the current position, and any other result does
                                    // nothing.
                                    if (result == 0) {
                                        if (seekTipsDialog != null) {
                                            seekTipsDialog.dismiss();
                                        }
                                    } else if (result == 1) {
                                        JZVideoPlayer.backPress();
                                        // The deep-link list holds at most one anchor, pairing the
                                        // session key with the shared player's current position;
                                        // an empty session key leaves the list empty.
                                        List seekBarDeepLink = new ArrayList<>();
                                        if (!TextUtils.isEmpty(SessionConfig.getInstance().getSessionKey())) {
                                            seekBarDeepLink.add(DeepLinkUtil.setVideoAnchor(SessionConfig.getInstance().getSessionKey(), JZMediaManager.getCurrentPosition()));
                                        }
                                        CircleContentServicesBean servicesBeanpage = new CircleContentServicesBean();
                                        servicesBeanpage.serviceTypeId = 1;
                                        // The service name is the session token with a trailing
                                        // "|", and the content is the bare token.
                                        servicesBeanpage.serviceName = SessionConfig.getInstance().getSessionToken() + "|";
                                        servicesBeanpage.content = SessionConfig.getInstance().getSessionToken();
                                        servicesBeanpage.param = JsonHelper.getInstance().toJson(seekBarDeepLink);
                                        // In searching mode the bean goes back to the calling
                                        // activity as the ContentServices extra and that activity
                                        // finishes; otherwise the service manager page opens with
                                        // the bean as JSON, the token, RESULT_OK, an empty string
                                        // and 14.
                                        if (UnityServiceDataHelper.getSearching()) {
                                            Intent data = new Intent();
                                            data.putExtra("ContentServices", servicesBeanpage);
                                            ContextUtil.getActivity(context).setResult(Activity.RESULT_OK, data);
                                            ContextUtil.getActivity(context).finish();
                                        } else {
                                            PageRouter.openSearchServiceManager(ContextUtil.getActivity(context), JsonHelper.getInstance().toJson(servicesBeanpage), servicesBeanpage.content
                                                    , Activity.RESULT_OK, "", 14);
                                        }
                                    }
                                }
                            });
                        }
                        // The isShowing check keeps repeated taps from showing the same dialog
                        // again while it is open.
                        if (seekTipsDialog != null && !seekTipsDialog.isShowing()) {
                            seekTipsDialog.show();
                        }
                    }
                });
            }
        }
        anthologyView = (TextView) findViewById(ResourceIds.Id.anthology);
        // Clarity switching stays hidden for this player, and the episode button starts hidden.
        clarity.setVisibility(GONE);
        anthologyView.setVisibility(GONE);
        anthologyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPlayCodeBroadcast(5);
            }
        });
    }

    /**
     * Target for onError's messages; it can be null if the layout has no tv_tips view, and onError
     * returns early in that case.
     */
    private TextView tipsView;
    /**
     * Read once at construction and never refreshed after a rotation. It sets the right-edge
     * exclusion and the scale of volume and brightness swipes; seeking scales by the inherited
     * mScreenWidth instead.
     */
    private int screenWidth = 0;
    /**
     * True by default: the back button then asks before finishing the activity, while false makes
     * it call backPress directly.
     */
    private boolean backToFinish = true;

    public DyVideoPlayerStandardNew(Context context) {
        super(context);
        this.tipsView = (TextView) findViewById(ResourceIds.Id.tv_tips);
        screenWidth = ScreenUtil.getInstance(getContext()).getScreenWidth();
        init();
    }

    public DyVideoPlayerStandardNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tipsView = (TextView) findViewById(ResourceIds.Id.tv_tips);
        screenWidth = ScreenUtil.getInstance(getContext()).getScreenWidth();
        init();
    }

    private void init() {
    }

    /**
     * Uses an implicit broadcast with the action below and an int extra playCode. Codes sent in
     * this class: 1 playing, 2 fullscreen, 3 tiny window or float cleared, 4 auto-complete, 5
     * episode tap, 6 error.
     */
    private void sendPlayCodeBroadcast(int playCode) {
        Intent intent = new Intent("com.mimeno.movie.activity.MovieDetailActivity.state");
        intent.putExtra("playCode", playCode);
        getContext().sendBroadcast(intent);
    }


    /**
     * setMediaInterface is static, so the ijk engine becomes the media interface for every JZ
     * player, not only this view.
     */
    public void setIJKMediaPlayer() {
        JZMediaIjkplayer player = new JZMediaIjkplayer();
        JZVideoPlayer.setMediaInterface(player);
    }

    @Override
    public void showWifiDialog() {
        // Replaces the mobile-network prompt. With no network it only shows a toast; otherwise it
        // fires event 103, starts playback at once and sets the static WIFI_TIP_DIALOG_SHOWED
        // flag.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(ResourceIds.StringRes.mimeno_network_not_available);
            return;
        }
        onEvent(103);
        startVideo();
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
    }

    public void setPlayLanspace() {
        // Both orientation fields are static, so this and setPlayOrientation affect every player;
        // here fullscreen is fixed to landscape.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void setPlayOrientation() {
        // Same as setPlayLanspace except that fullscreen follows the sensor.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onStateAutoComplete() {
        // Broadcasts 4 after the superclass state change; onAutoCompletion also calls this, so a
        // natural end reports 4 through this path.
        super.onStateAutoComplete();
        DyLog.logDebug("devtag", "--------------- onStateAutoComplete:");
        sendPlayCodeBroadcast(4);
    }

    @Override
    public void onAutoCompletion() {
        // Requests a garbage collection before teardown; the VM is free to ignore it.
        Runtime.getRuntime().gc();
        // Does not call super. It closes the three gesture dialogs, switches state, calls
        // backPress when currentScreen is 3, releases the shared player and writes progress 0 for
        // the current URL.
        onEvent(6);

        dismissVolumeDialog();
        dismissProgressDialog();
        dismissBrightnessDialog();

        onStateAutoComplete();
        if (currentScreen == 3) {
            backPress();
        }
        JZMediaManager.instance().releaseMediaPlayer();
        // Progress is keyed by the URL at currentUrlMapIndex in dataSourceObjects, the same key
        // onCompletion uses when it saves the live position.
        JZUtils.saveProgress(getContext(), JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex), 0L);
        DyLog.logDebug("devtag", "--------------- onAutoCompletion:");
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        sendPlayCodeBroadcast(1);
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // The timestamp is taken after the superclass has switched to fullscreen, and only then is
        // 2 broadcast.
        lastAutoFullscreenTime = System.currentTimeMillis();
        sendPlayCodeBroadcast(2);
    }

    @Override
    public void startWindowTiny() {
        DyLog.logInfo("", "");
        super.startWindowTiny();
        sendPlayCodeBroadcast(3);
    }

    @Override
    public void clearFloatScreen() {
        super.clearFloatScreen();
        // Clearing a float window sends 3, the same code as entering the tiny window, so a
        // receiver cannot tell the two apart from the code alone.
        sendPlayCodeBroadcast(3);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        int id = v.getId();
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.i("JiaoZiVideoPlayer", "onTouch surfaceContainer actionDown [" + this.hashCode() + "] ");
                    // A new touch clears all three gesture modes and records the start point; a
                    // mode chosen later stays fixed until the finger lifts.
                    mTouchingProgressBar = true;
                    mDownX = x;
                    mDownY = y;
                    mChangeVolume = false;
                    mChangePosition = false;
                    mChangeBrightness = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.i("JiaoZiVideoPlayer", "onTouch surfaceContainer actionMove [" + this.hashCode() + "] ");
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    Log.i("JiaoZiVideoPlayer", "onTouch surfaceContainer actionMove  absDeltaX:[" + absDeltaX + "] " + ",deltaY:[" + absDeltaY + "" + screenWidth + "" + x);
                    // Modes are chosen only when currentScreen is 2; in any other mode they stay
                    // false from ACTION_DOWN and a move changes nothing.
                    if (currentScreen == 2) {
                        // Moves whose current x is within 200 of the right edge return at once,
                        // even in the middle of a gesture; with screenWidth 1080, any x above 880
                        // is ignored.
                        if (screenWidth - 200 < x) {
                            return false;
                        }

                        if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                            // A mode is picked only after the finger has moved more than 80 on
                            // either axis, and horizontal wins whenever absDeltaX is at least 80;
                            // for example dx 90 and dy 300 seeks rather than changing volume.
                            if (absDeltaX > 80 || absDeltaY > 80) {
                                cancelProgressTimer();
                                if (absDeltaX >= 80) {
                                    // No seek starts while currentState is 7, so such a horizontal
                                    // move sets no mode at all.
                                    if (currentState != 7) {
                                        mChangePosition = true;
                                        mGestureDownPosition = getCurrentPositionWhenPlaying();
                                    }
                                } else {
                                    //如果y轴滑动距离超过设置的处理范围，那么进行滑动事件处理
                                    if (mDownX < mScreenWidth * 0.5f) {//左侧改变亮度
                                        mChangeBrightness = true;
                                        WindowManager.LayoutParams lp = JZUtils.getWindow(getContext()).getAttributes();
                                        // A negative window brightness means the window follows
                                        // the system setting, so the start value is read from the
                                        // system (0 to 255). Otherwise the window's 0 to 1 value
                                        // is scaled to the same range. If the setting is missing,
                                        // the previous start value is kept.
                                        if (lp.screenBrightness < 0) {
                                            try {
                                                mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                                Log.i("JiaoZiVideoPlayer", "current system brightness: " + mGestureDownBrightness);
                                            } catch (Settings.SettingNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            mGestureDownBrightness = lp.screenBrightness * 255;
                                            Log.i("JiaoZiVideoPlayer", "current activity brightness: " + mGestureDownBrightness);
                                        }
                                    } else {//右侧改变声音
                                        mChangeVolume = true;
                                        // The start volume is captured once, and each later move
                                        // is applied relative to it rather than to the last move.
                                        mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    }
                                }
                            }
                        }
                    }
                    if (mChangePosition) {
                        //跳转位置 = 按下时的位置 + 视频时长 * 滑动距离 / (屏幕宽度 * 8)
                        long duration = getDuration();
                        // For example, a duration of 100000 with mScreenWidth 1080 and deltaX 540
                        // gives 100000*540/8640 = 6250 added to the start position, so a
                        // full-width swipe moves one eighth of the duration; only the upper bound
                        // is clamped below.
                        mSeekTimePosition = (int) (mGestureDownPosition + (duration * deltaX) / (mScreenWidth * 8));
                        if (mSeekTimePosition > duration) {
                            mSeekTimePosition = duration;
                        }

                        String thisTime = JZUtils.stringForTime(mSeekTimePosition);
                        String totalTime = JZUtils.stringForTime(duration);
                        DyLog.logDebug("JiaoZiVideoPlayer", "ACTION MOVE changePosition ");
                        showProgressDialog(deltaX, thisTime, mSeekTimePosition, totalTime, duration);
                    }
                    if (mChangeVolume) {
                        // Screen y grows downward, so the sign is flipped to make an upward swipe
                        // mean louder.
                        deltaY = -deltaY;
                        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // A swipe of one third of screenWidth spans the whole volume range; with
                        // max 15 and screenWidth 1080, moving up 360 gives 15*360*3/1080 = 15.
                        int deltaV = (int) (max * deltaY * 3 / screenWidth);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0);
                        //dialog中显示百分比
                        int volumePercent = (int) (mGestureDownVolume * 100.0 / max + deltaY * 3 * 100 / screenWidth);
                        // Negating again hands the dialog the raw downward-positive delta.
                        showVolumeDialog(-deltaY, volumePercent);
                    }
                    if (mChangeBrightness) {
                        // Only one of the volume and brightness modes can be set in a touch, so
                        // deltaY is flipped just once.
                        deltaY = -deltaY;
                        // Uses the same one-third-width scale on the 0 to 255 range: moving up 360
                        // of 1080 adds 255.
                        int deltaV = (int) (255 * deltaY * 3 / screenWidth);
                        WindowManager.LayoutParams params = JZUtils.getWindow(getContext()).getAttributes();
                        // The result stays between 0.01 and 1. A sum of 255 or more gives full
                        // brightness, and 0 or less gives 0.01 rather than 0.
                        if (((mGestureDownBrightness + deltaV) / 255) >= 1) {//这和声音有区别，必须自己过滤一下负值
                            params.screenBrightness = 1;
                        } else if (((mGestureDownBrightness + deltaV) / 255) <= 0) {
                            params.screenBrightness = 0.01f;
                        } else {
                            params.screenBrightness = (mGestureDownBrightness + deltaV) / 255f;
                        }
                        JZUtils.getWindow(getContext()).setAttributes(params);
                        //dialog中显示百分比
                        int brightnessPercent = (int) (mGestureDownBrightness * 100 / 255 + deltaY * 3 * 100 / screenWidth);

                        showBrightnessDialog(brightnessPercent);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing the finger restarts the auto-hide timer for the controls.
                    startDismissControlViewTimer();
                    if (mChangePosition) {
                        DyLog.logDebug("JiaoZiVideoPlayer", "ACTION UP changePosition ");
                        long duration = getDuration();
                        // The seek target becomes a percent of the duration, and a zero duration
                        // is treated as 1; for example 6250 of 100000 gives 6.
                        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        bottomProgressBar.setProgress(progress);
                    }
                    // A touch with no seek and no volume change counts as a tap and toggles the
                    // controls; a brightness swipe falls into this case too.
                    if (!mChangePosition && !mChangeVolume) {
                        onEvent(102);
                        onClickUiToggle();
                    }
                    Log.i("JiaoZiVideoPlayer", "onTouch surfaceContainer actionUp [" + this.hashCode() + "] ");
                    mTouchingProgressBar = false;
                    dismissProgressDialog();
                    dismissVolumeDialog();
                    dismissBrightnessDialog();
                    if (mChangePosition) {
                        onEvent(12);
                        // The seek is issued only on release, so dragging shows the dialog without
                        // moving playback. The percent set on progressBar below is what
                        // onSeekComplete and onInfo later check for 100.
                        JZMediaManager.seekTo(mSeekTimePosition);
                        long duration = getDuration();
                        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        progressBar.setProgress(progress);
                    }
                    if (mChangeVolume) {
                        onEvent(11);
                    }
                    // Restarts the progress timer that was cancelled when a gesture began.
                    startProgressTimer();
                    break;
            }
        } else if (id == R.id.bottom_seek_progress) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // While the seek bar is held, the auto-hide timer is cancelled so the controls
                    // stay visible; release restarts it.
                    cancelDismissControlViewTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    break;
            }
        }
        return false;
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        int progress = progressBar.getProgress();
        DyLog.logDebug("JiaoZiVideoPlayer", "onSeekComplete progress:" + progress);
        // A seek that leaves the bar at 100, such as a swipe capped at the duration, is treated as
        // the end of playback and runs onAutoCompletion.
        if (progress == 100) {
            loadingProgressBar.setVisibility(GONE);
            onAutoCompletion();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        int progress = progressBar.getProgress();
        DyLog.logDebug("JiaoZiVideoPlayer", "onStopTrackingTouch progress:" + progress);
        // Dragging the seek bar to its end completes playback the same way as onSeekComplete.
        if (progress == 100) {
            loadingProgressBar.setVisibility(GONE);
            onAutoCompletion();
        }
    }

    public void handleStateError() {
        // onError does not call this, so callers must. If reading the position throws
        // IllegalStateException or the position is 0, nothing is saved before the error state.
        long currentPosition = 0;
        try {
            currentPosition = JZMediaManager.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // 保存播放位置

        if (currentPosition != 0)
            JZUtils.saveProgress(getContext(), JZMediaManager.getCurrentDataSource(), currentPosition);
        DyLog.logDebug("JiaoZiVideoPlayer", "onStateError : " + currentPosition);
        super.onStateError();
    }

    @Override
    public void onError(int what, int extra) {
        Log.d("JiaoZiVideoPlayer", "onError what - " + what + " extra - " + extra);
        cancelProgressTimer();
        if (isCurrentPlay()) {
            JZMediaManager.instance().releaseMediaPlayer();
        }
        sendPlayCodeBroadcast(6);
        if (tipsView == null) {
            return;
        }
        // Codes -1004, -1007, 200, -1010, 1 and -10000 share one message; 100 gets its own, and
        // -110 and every other code get the same text.
        if (what == -1004 || what == -1007 || what == 200 || what == -1010 || what == 1 || what == -10000) {
            if (tipsView != null) {
                tipsView.setText("该作品已被删除");
            }
        } else if (what == 100) {
            if (tipsView != null) {
                tipsView.setText("服务器暂时没响应，请稍后重试");
            }
        } else if (what == -110) {
            if (tipsView != null) {
                tipsView.setText("请求超时，请稍后重试");
            }
        } else {
            if (tipsView != null) {
                tipsView.setText("请求超时，请稍后重试");
            }
        }
    }


    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
    }

    @Override
    public void onCompletion() {
        if (currentState == 3 ||
                currentState == 5) {

            long position = getCurrentPositionWhenPlaying();
            JZUtils.saveProgress(getContext(), JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex), position);
        }
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateNormal();
        // The texture view must be detached before the static reference is nulled below, or this
        // container would keep the old view.
        textureViewContainer.removeView(JZMediaManager.textureView);
        JZMediaManager.instance().currentVideoWidth = 0;
        JZMediaManager.instance().currentVideoHeight = 0;
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        clearFullscreenLayout();
        // The static surface and texture are released and set to null; startVideo attaches a
        // texture view again through initTextureView and addTextureView.
        if (JZMediaManager.surface != null)
            JZMediaManager.surface.release();
        if (JZMediaManager.savedSurfaceTexture != null)
            JZMediaManager.savedSurfaceTexture.release();
        JZMediaManager.textureView = null;
        JZMediaManager.savedSurfaceTexture = null;
        cancelDismissControlViewTimer();
        if (clarityPopWindow != null) {
            clarityPopWindow.dismiss();
        }
    }

    @Override
    public void startVideo() {
        // Each registered floor triggers onCompletion on this view, which releases the shared
        // surfaces, and is then unset before a new texture view is attached.
        if (JZVideoPlayerManager.getSecondFloor() != null) {
            onCompletion();
            JZVideoPlayerManager.setSecondFloor(null);
        }
        if (JZVideoPlayerManager.getFirstFloor() != null) {
            onCompletion();
            JZVideoPlayerManager.setFirstFloor(null);
        }
        Log.d("JiaoZiVideoPlayer", "startVideo [" + this.hashCode() + "] ");
        initTextureView();
        addTextureView();
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The full source list and the URL at currentUrlMapIndex are published to the shared
        // manager before the preparing state.
        JZMediaManager.setDataSource(dataSourceObjects);
        JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
        JZMediaManager.instance().positionInList = positionInList;
        onStatePreparing();
        // Registering this view as the first floor last replaces any floors cleared above.
        JZVideoPlayerManager.setFirstFloor(this);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        Log.d("JiaoZiVideoPlayer", "onInfo what - " + what + " extra - " + extra);
        // A what of 701 shows the spinner and hides the start button, while 702 and 10008 hide the
        // spinner; other codes leave it alone.
        if (what == 701) {
            loadingProgressBar.setVisibility(VISIBLE);
            startButton.setVisibility(INVISIBLE);
        } else if (what == 702) {
            loadingProgressBar.setVisibility(GONE);
        } else if (what == 10008) {
            loadingProgressBar.setVisibility(GONE);
        }
        int progress = progressBar.getProgress();
        DyLog.logDebug("JiaoZiVideoPlayer", "onInfo progress:" + progress);
        // After any info callback, a seek bar already at 100 ends playback, the same rule as in
        // onSeekComplete.
        if (progress == 100) {
            loadingProgressBar.setVisibility(GONE);
            onAutoCompletion();
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        // Passes the spinner's current visibility in place of loadingPro, so state changes routed
        // through here never show or hide the spinner.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingProgressBar.getVisibility(), posterImg, bottomPro, retryLayout);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is intercepted. With backToFinish set, the context must be an
        // Activity for the cast; every other click goes to super.
        if (v.getId() == R.id.back) {
            if (backToFinish) {
                showExitDialog((Activity) getContext());
            } else {
                backPress();
            }
        } else {
            super.onClick(v);
        }
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public void setRetryLayout(int b) {
        // b is a View visibility value applied to both the retry layout and the battery indicator;
        // nothing changes if the retry layout is null.
        if (mRetryLayout != null) {
            mRetryLayout.setVisibility(b);
            batteryLevel.setVisibility(b);
        }
    }

    //清空进度条提示的点击事件
    public void clearTipsClickEvent() {
        // Hides the tip and removes the listener set in init; the cached seekTipsDialog stays in
        // place.
        if (progressBar != null) {
            if (progressBar instanceof IndicateMySeekBar) {
                ((IndicateMySeekBar) progressBar).hideTips();
                ((IndicateMySeekBar) progressBar).setTipsClickEvent(null);
            }
        }

    }

    /**
     * @show 是否显示"剧集"按钮
     * text 文本
     */
    public void setShowOrHide(final boolean show, String text) {
        if (anthologyView != null) {
            // The text is applied only when showing, so hiding keeps the last text for the next
            // show.
            if (show) {
                anthologyView.setText(text);
                anthologyView.setVisibility(VISIBLE);
            } else {
                anthologyView.setVisibility(GONE);
            }
        }
    }

    public void showExitDialog(final Activity activity) {
        // The positive button keeps playing, the negative button releases all players and finishes
        // the activity, and cancelling only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("是否退出播放?");
        builder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // All players are released before the activity finishes.
                JZVideoPlayer.releaseAllVideos();
                activity.finish();
                dialog.dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Button colors are set after show because AlertDialog.getButton returns null until the
        // dialog has been shown.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(ResourceIds.ColorRes.mimeno_ptrlistview_red));
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(ResourceIds.ColorRes.mimeno_color_919191));
    }

    public void setBackToFinish(boolean backToFinish) {
        this.backToFinish = backToFinish;
    }

    public void backToNormalScreen() {
        // Public alias for the inherited backPress.
        backPress();
    }
}
