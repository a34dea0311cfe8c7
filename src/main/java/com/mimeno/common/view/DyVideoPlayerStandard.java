/*
 * A video player view built on the JiaoZi player base class. It inflates its own layout and binds
 * the seek bar and an anthology button. When the service limit is 1, a tip on the seek bar can
 * pass the current session and playback position to a service search flow. In fullscreen, swipes
 * on the video surface seek, change volume or change window brightness, and error codes become
 * text in a tips label. The nested accelerometer listener switches to landscape fullscreen and
 * shares the static lastAutoFullscreenTime with startWindowFullscreen, so rotations that follow
 * within 2000 ms are ignored.
 */
package com.mimeno.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.mimeno.app.circle.playback.DeepLinkUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.c.ResourceIds;
import com.mimeno.common.dialog.AnchorDialog;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.SessionConfig;
import com.mimeno.common.util.StatusBarUtil;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.cpa.helper.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 视频播放类
 */

public class DyVideoPlayerStandard extends BaseJZVideoPlayerStandard {

    private boolean systemUiVisible = false;
    /**
     * Label that onError writes into. It is looked up after super(...) returns, and onError checks
     * it for null in case the layout lacks the view.
     */
    private TextView tipsView;
    /**
     * Built on the first tip click and reused for later clicks, so the listener is attached only
     * once.
     */
    private AnchorDialog tipsDialog;
    /**
     * Screen width in pixels, read in the constructors. The volume and brightness gesture formulas
     * divide by it, and the move handler uses it to ignore touches near the right edge.
     */
    private int screenWidth = 0;
    /**
     * True by default: the back button asks for confirmation before the activity finishes. When
     * false it does a plain backPress.
     */
    private boolean backToFinish = true;
    private TextView anthologyView;
    AnthologyListener anthologyListener;
    VideoPlayEventListener videoPlayEventListener;

    public DyVideoPlayerStandard(Context context) {
        super(context);
        tipsView = (TextView) findViewById(ResourceIds.Id.tv_tips);
        screenWidth = ScreenUtil.getInstance(getContext()).getScreenWidth();
        init();
    }

    public DyVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipsView = (TextView) findViewById(ResourceIds.Id.tv_tips);
        screenWidth = ScreenUtil.getInstance(getContext()).getScreenWidth();
        init();
    }

    /**
     * Supplies the layout this player inflates. Every id looked up in the constructors and in
     * init(Context) must exist in it.
     */
    @Override
    public int getLayoutId() {
        return ResourceIds.Layout2.mimeno_common_jz_layout_standard;
    }

    private void init() {
    }

    @Override
    public void init(final Context context) {
        // The base setup runs first, so progressBar is then rebound to this layout's seek bar
        // before any listener is attached to it.
        super.init(context);
        progressBar = (SeekBar) findViewById(ResourceIds.Id.bottom_seek_progress);
        if (progressBar instanceof IndicateMySeekBar) {
            // The tip click handler is attached only when the seek bar is an IndicateMySeekBar and
            // the service limit equals 1. Otherwise tapping the tip does nothing.
            if (UnityServiceDataHelper.getServiceLimit() == 1) {
                ((IndicateMySeekBar) progressBar).setTipsClickEvent(new IndicateMySeekBar.TipsClickListener() {
                    @Override
                    public void onTipsClick() {
                        DyLog.logDebug("IndicateMySeekBar", "onTipsClick");
                        if (tipsDialog == null) {
                            tipsDialog = new AnchorDialog(context);
                            tipsDialog.setContent(context.getString(ResourceIds.Str.movie_add_services_tips));
                            tipsDialog.setListener(new AnchorDialog.AnchorDialogListener() {
                                @Override
                                public void onResult(int result) {
                                    // A result of 0 only closes the dialog. A result of 1 leaves
                                    // fullscreen and routes the anchor. Any other value is
                                    // ignored.
                                    if (result == 0) {
                                        if (tipsDialog != null) {
                                            tipsDialog.dismiss();
                                        }
                                    } else if (result == 1) {
                                        // 跳转到插入服务搜索页面
                                        JZVideoPlayer.backPress();
                                        List<Object> list = new ArrayList<>();
                                        // The anchor entry is added only when a session key
                                        // exists. With no key, param serializes an empty list.
                                        if (!TextUtils.isEmpty(SessionConfig.getInstance().getSessionKey())) {
                                            list.add(DeepLinkUtil.setVideoAnchor(SessionConfig.getInstance().getSessionKey(), JZMediaManager.getCurrentPosition()));
                                        }
                                        CircleContentServicesBean mBean = new CircleContentServicesBean();
                                        mBean.serviceTypeId = 1;
                                        mBean.serviceName = SessionConfig.getInstance().getSessionToken() + "|";
                                        mBean.content = SessionConfig.getInstance().getSessionToken();
                                        mBean.param = JsonHelper.getInstance().toJson(list);
                                        // If a search page is already waiting for a result, the
                                        // bean goes back through setResult and this activity
                                        // finishes. Otherwise a new search manager page is opened
                                        // with the bean as JSON.
                                        if (UnityServiceDataHelper.getSearching()) {
                                            Intent intent = new Intent();
                                            intent.putExtra("ContentServices", mBean);
                                            ContextUtil.getActivity(context).setResult(Activity.RESULT_OK, intent);
                                            ContextUtil.getActivity(context).finish();
                                        } else {
                                            PageRouter.openSearchServiceManager(ContextUtil.getActivity(context), JsonHelper.getInstance().toJson(mBean), mBean.content, -1, "", 14);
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

        }
        anthologyView = (TextView) findViewById(ResourceIds.Id.anthology);
        // Clarity and anthology controls start hidden. setShowOrHide is the only shown way to
        // reveal the anthology button.
        clarity.setVisibility(GONE);
        anthologyView.setVisibility(GONE);
        anthologyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anthologyListener != null) {
                    anthologyListener.onAnthologyClick();
                }
            }
        });


    }

    public void setIJKMediaPlayer() {
        // setMediaInterface is static, so the IJK backend replaces the media engine for every
        // player instance, not just this one.
        JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
    }

    public void setIJKMediaPlayer(boolean isRepete, boolean isShortVideo) {
        JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer(isRepete, isShortVideo));
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
    }

    @Override
    public void showWifiDialog() {
        // Instead of asking about mobile data, this override only checks connectivity. Offline, it
        // shows a toast and leaves playback stopped.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance()
                    .showToast(ResourceIds.Str.mimeno_network_not_available);
            return;
        }
        onEvent(103);
        startVideo();
        // Sets the shared static flag that marks the Wi-Fi tip as handled, after playback has been
        // started.
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
    }

    public void setPlayLanspace() {
        // These orientation fields are static and affect every player. The normal orientation 1 is
        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        NORMAL_ORIENTATION = 1;
    }

    public void setPlayOrientation() {
        // Fullscreen follows the sensor in either landscape direction instead of being locked to
        // one.
        FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        NORMAL_ORIENTATION = 1;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (videoPlayEventListener != null) {
            videoPlayEventListener.onPlayStart();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (videoPlayEventListener != null) {
            videoPlayEventListener.onPlayPause();
        }
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // Stamps the shared time that AutoRotateListener compares against, so a sensor rotation
        // within 2000 ms of entering fullscreen does not trigger a second switch.
        lastAutoFullscreenTime = System.currentTimeMillis();
        if (videoPlayEventListener != null) {
            videoPlayEventListener.onPlaying();
        }
    }

    @Override
    public void startWindowTiny() {

        DyLog.logInfo("", "");
        super.startWindowTiny();
        if (videoPlayEventListener != null) {
            videoPlayEventListener.onPlayEnd();
        }

    }

    @Override
    public void clearFloatScreen() {
        super.clearFloatScreen();
        if (videoPlayEventListener != null) {
            videoPlayEventListener.onPlayEnd();
        }
    }

    /**
     * 设置播放事件监听器
     */
    public void setVideoPlayEventListener(VideoPlayEventListener videoPlayEventListener) {
        // Only one listener is kept. Passing null stops all callbacks, since every call site
        // checks for null.
        this.videoPlayEventListener = videoPlayEventListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int id = v.getId();
        if (id == cn.jzvd.R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.i("JiaoZiVideoPlayer", "onTouch surfaceContainer actionDown [" + this.hashCode() + "] ");
                    // A new touch resets all three gesture flags. Whichever mode the next moves
                    // pick then stays in effect until ACTION_UP.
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
                    Log.i("JiaoZiVideoPlayer", "onTouch surfaceContainer actionMove  absDeltaX:[" + absDeltaX + "] ,deltaY:[" + absDeltaY +
                            "" + screenWidth + "" + x);
                    // Gestures are chosen only when currentScreen equals 2. In other screen modes
                    // the flags stay false, so a move does nothing and a release counts as a tap.
                    if (currentScreen == 2) {
                        // A move within 200 px of the right edge leaves the switch for that event
                        // without any update. For example, with screenWidth 1080, any x above 880
                        // is skipped.
                        if (screenWidth - 200 < x) {
                            break;
                        }
                        // The choice runs only while no mode is active and sets at most one flag,
                        // so the three modes never combine within a gesture. In the error state
                        // none may be set, and the choice is tried again on the next move.
                        if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                            // The finger must travel more than 80 px before a mode is picked.
                            // Horizontal travel of at least 80 px wins even when vertical travel
                            // is larger; for example, dx 90 and dy 200 choose seeking.
                            if (absDeltaX > 80 || absDeltaY > 80) {
                                cancelProgressTimer();
                                if (absDeltaX >= 80) {
                                    // 错误状态下不响应进度拖动事件
                                    if (currentState != 7) {
                                        mChangePosition = true;
                                        mGestureDownPosition = getCurrentPositionWhenPlaying();
                                    }
                                } else {
                                    if (mDownX < mScreenWidth * 0.5f) {//左侧改变亮度
                                        mChangeBrightness = true;
                                        WindowManager.LayoutParams lp = JZUtils.getWindow(getContext()).getAttributes();
                                        // A negative screenBrightness means the window follows the
                                        // system setting, so the start value is read from the
                                        // system's 0 to 255 setting. Otherwise the window's 0 to 1
                                        // value is scaled to the same range.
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
                                        mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    }

                                }
                            }
                        }
                    }
                    //激活移动
                    if (mChangePosition) {
                        long duration = getDuration();
                        // The whole gesture is measured from the touch-down point, and a swipe
                        // across 8 screen widths spans the full duration. For example, duration
                        // 600000 ms, mScreenWidth 1080 and dx 540 give 600000*540/8640 = 37500 ms
                        // forward.
                        mSeekTimePosition = (int) (mGestureDownPosition + (duration * deltaX / (mScreenWidth * 8)));
                        // The target is capped at the duration so the seek never goes past the
                        // end.
                        if (mSeekTimePosition > duration) {
                            mSeekTimePosition = duration;
                        }
                        String seekTime = JZUtils.stringForTime(mSeekTimePosition);
                        String totalTime = JZUtils.stringForTime(duration);
                        showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, duration);
                    }
                    //激活调节音量
                    if (mChangeVolume) {
                        // Y grows downward, so the sign is flipped to make an upward swipe raise
                        // the volume.
                        deltaY = -deltaY;
                        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        // A swipe of one third of screenWidth moves the full volume range. For
                        // example, max 15, screenWidth 1080 and a 360 px upward swipe add
                        // 15*360*3/1080 = 15 steps. setStreamVolume is given the unclamped sum.
                        int deltaVolume = (int) (max * deltaY * 3 / screenWidth);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaVolume, 0);
                        int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / screenWidth);
                        showVolumeDialog(-deltaY, volumePercent);
                    }
                    //激活调节亮度
                    if (mChangeBrightness) {
                        deltaY = -deltaY;
                        // Uses the same one-third-width scale as volume, over 0 to 255. For
                        // example, a start of 128 and a 180 px upward swipe on 1080 add 127,
                        // giving 255/255, which takes the upper branch and sets brightness to 1.
                        int deltaBrightness = (int) (deltaY * 255 * 3 / screenWidth);
                        WindowManager.LayoutParams lp = JZUtils.getWindow(getContext()).getAttributes();
                        if ((mGestureDownBrightness + deltaBrightness) / 255f >= 1) {
                            lp.screenBrightness = 1;
                        } else if ((mGestureDownBrightness + deltaBrightness) / 255f <= 0) {
                            // The lower bound is 0.01 rather than 0, so dragging all the way down
                            // never sets the window brightness to exactly 0.
                            lp.screenBrightness = 0.01f;
                        } else {
                            lp.screenBrightness = (mGestureDownBrightness + deltaBrightness) / 255f;
                        }
                        JZUtils.getWindow(getContext()).setAttributes(lp);
                        int vol = (int) (mGestureDownBrightness * 100 / 255f + deltaY * 3 * 100 / screenWidth);
                        showBrightnessDialog(vol);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    if (mChangePosition) {
                        long duration = getDuration();
                        // The divisor falls back to 1 when the duration is 0, which avoids
                        // division by zero. For example, a seek to 30000 of 120000 ms gives 25.
                        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        bottomProgressBar.setProgress(progress);
                    }
                    // A release with no seek and no volume change counts as a tap. It reports
                    // event 102 and toggles the control overlay.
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
                        // The actual seek happens only on release. During the move only the
                        // preview dialog is updated, so dragging back and forth issues a single
                        // seek.
                        JZMediaManager.seekTo(mSeekTimePosition);
                        long duration = getDuration();
                        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        progressBar.setProgress(progress);
                    }
                    if (mChangeVolume) {
                        onEvent(11);
                    }
                    startProgressTimer();
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's other touch handling
            // still runs.
            return false;
        } else if (id == cn.jzvd.R.id.bottom_seek_progress) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Holding the seek bar pauses the timer that hides the controls. Releasing it
                    // restarts the timer.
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
    public void onStateError() {
        // The position must be read before super.onStateError runs. It stays 0 if the media
        // manager throws IllegalStateException, and in that case no progress is saved.
        long err_current_position = 0;
        try {
            err_current_position = JZMediaManager.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // A zero position is not saved, so a failure at the very start does not store a resume
        // point.
        if (err_current_position != 0) {
            JZUtils.saveProgress(getContext(), JZMediaManager.getCurrentDataSource(), err_current_position);
        }

        DyLog.logDebug("JiaoZiVideoPlayer", "onStateError : " + err_current_position);

        super.onStateError();

    }


    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        if (tipsView == null) {
            return;
        }
        // When offline, the network message replaces any code-specific text.
        if (!NetworkUtil.isNetworkAvailable()) {
            tipsView.setText(ResourceIds.Str.mimeno_network_not_available);
            return;
        }
        // The first six listed codes show a "work deleted" message, and 100 shows "server not
        // responding". Both -110 and every unlisted code show the timeout message.
        switch (what) {
            case -1004:
            case -1007:
            case 200:
            case -1010:
            case 1:
            case -10000:
                if (tipsView != null) {
                    tipsView.setText("该作品已被删除");
                }
                break;
            case 100:
                if (tipsView != null) {
                    tipsView.setText("服务器暂时没响应，请稍后重试");
                }
                break;
            case -110:
                if (tipsView != null) {
                    tipsView.setText("请求超时，请稍后重试");
                }
                break;
            default:
                if (tipsView != null) {
                    tipsView.setText("请求超时，请稍后重试");
                }
                break;

        }

    }


    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
    }

    private void setSystemUIVisible(boolean show) {

        JZVideoPlayer jz_fullscreen_id = (JZVideoPlayer) ((ViewGroup) JZUtils.scanForActivity(getContext()).findViewById(android.R.id.content)).findViewById(ResourceIds.Id.jz_fullscreen_id);
        if (show) {

            systemUiVisible = true;


        } else {
            systemUiVisible = false;

        }
        StatusBarUtil.setStatusBarMode(show, jz_fullscreen_id);

    }

    public class AutoRotateListener implements SensorEventListener {
        private int lastOrientation = -1;
        private Context context;

        public AutoRotateListener(Context context) {
            this.context = context;
        }

        /**
         * Does nothing while the system auto-rotate setting is 0. If the setting cannot be found,
         * rotation handling continues.
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0) {
                    return;
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            // Reset on every event so that a reading taken while the device lies flat leaves -1,
            // which isIngLandscapeAngle rejects.
            lastOrientation = -1;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // An angle is computed only when the horizontal gravity is at least half the vertical
            // part. This makes (x²+y²)*4 >= z², so a phone lying almost flat is ignored.
            if ((x * x + y * y) * 4 >= z * z) {

                float OneEightyOverPi = 57.29577957855f;//180.0 / pi
                float gravityAngle = (float) Math.atan2(-y, x);
                // For example, gravity along +x (x 9.8, y 0) gives atan2(0, 9.8) = 0 and an
                // orientation of 90. Gravity along -x gives 180°, so 90-180 = -90, which the loops
                // below bring to 270. Upright portrait (y 9.8) gives 180.
                lastOrientation = 90 - Math.round(gravityAngle * OneEightyOverPi);
                // normalize to 0 - 359 range
                while (lastOrientation >= 360) {
                    lastOrientation -= 360;
                }
                while (lastOrientation < 0) {
                    lastOrientation += 360;
                }
            }

            if (isLandscapeAngle(lastOrientation)) {
                // Auto-fullscreen is skipped within 2000 ms of the last switch, whether that
                // switch was manual or sensor-driven. The stamp below is updated even when no
                // current player exists.
                if (System.currentTimeMillis() - JZVideoPlayer.lastAutoFullscreenTime > 2000) {
                    if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                        JZVideoPlayerManager.getCurrentJzvd().autoFullscreen(x);
                        // The sign of x picks the direction: negative x requests reverse landscape
                        // and positive x requests normal landscape. The context must be an
                        // Activity, or the cast fails.
                        if (x < 0) {
                            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        } else {
                            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }

                    }
                    JZVideoPlayer.lastAutoFullscreenTime = System.currentTimeMillis();


                }
            }
        }

        // 角度处于左右两侧的横屏区间时返回 true
        private boolean isLandscapeAngle(int orientation) {

            // Each band is 90 degrees wide, centred on 90 and 270. The diagonals at 45, 225 and
            // 136 to 225 count as not landscape.
            if (orientation >= 46 && orientation <= 135) {
                return true;
            }

            if (orientation >= 226 && orientation <= 315) {
                return true;
            }

            return false;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * Returns a new listener on every call. Nothing here registers it; it only reacts once
     * registered for accelerometer events with an Activity context.
     */
    public AutoRotateListener createAutoRotateListener(Context context) {
        return new AutoRotateListener(context);
    }

    @Override
    public void startVideo() {
        super.startVideo();

    }


    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);

        Log.d("JiaoZiVideoPlayer", "onInfo what - " + what + " extra - " + extra);
        switch (what) {
            case 701:
                // 开始缓冲
                loadingProgressBar.setVisibility(VISIBLE);
                startButton.setVisibility(INVISIBLE);
                break;
            case 702:
                // 缓冲结束
                loadingProgressBar.setVisibility(GONE);

                break;
            case 10008:
                // This code also hides the spinner, the same as buffering end.
                loadingProgressBar.setVisibility(GONE);
                break;
        }

    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {

        // The loadingPro argument is ignored and the spinner keeps its current visibility. This
        // way the buffering state set in onInfo survives any other change to the control layout.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingProgressBar.getVisibility(), thumbImg, bottomPro, retryLayout);

    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == cn.jzvd.R.id.back) {
            // The context must be an Activity for the confirmation path, because it is cast
            // directly.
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


    public void setRetryLayout(int visible) {
        if (mRetryLayout != null) {
            // The battery indicator follows the retry layout's visibility. Neither changes when
            // the layout lacks a retry view.
            mRetryLayout.setVisibility(visible);
            batteryLevel.setVisibility(visible);
        }
    }

    /**
     * Undoes the tip setup from init(Context) by hiding the tip and detaching its click handler.
     */
    public void clearSeekTips() {
        if (progressBar != null && progressBar instanceof IndicateMySeekBar) {
            ((IndicateMySeekBar) progressBar).hideTips();
            ((IndicateMySeekBar) progressBar).setTipsClickEvent(null);
        }
    }

    public void showExitDialog(final Activity activity) {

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
                // Exiting releases every player before finishing the activity, so playback does
                // not continue after the page closes.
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


        // Button colours are set after show(), because AlertDialog creates its buttons only when
        // it is shown. Before then getButton returns null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(ResourceIds.Color.mimeno_ptrlistview_red));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(ResourceIds.Color.mimeno_color_919191));
    }

    public void setBackToFinish(boolean backToFinish) {
        this.backToFinish = backToFinish;
    }

    /**
     * Callbacks fired from the overridden state and window-change methods above. Each call site
     * checks for a missing listener first.
     */
    public interface VideoPlayEventListener {
        void onPlayStart();

        void onPlayPause();

        void onPlaying();

        void onPlayEnd();
    }


    /**
     * 设置是否显示anthology 按钮
     *
     * @param showOrHide
     * @param anthology
     */
    public void setShowOrHide(boolean showOrHide, String anthology) {
        // Does nothing before init(Context) has bound the view. The text is updated only when
        // showing, so hiding keeps the previous label.
        if (anthologyView != null) {
            if (showOrHide) {
                anthologyView.setText(anthology);
                anthologyView.setVisibility(View.VISIBLE);
            } else {
                anthologyView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * The anthology button's click is forwarded here. With no listener set, clicks are ignored.
     */
    public void setAnthologyListener(AnthologyListener clikc) {
        anthologyListener = clikc;

    }

    public interface AnthologyListener {
        void onAnthologyClick();
    }


}
