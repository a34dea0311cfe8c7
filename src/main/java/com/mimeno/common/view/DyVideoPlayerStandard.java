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

import cn.jzvd.JZVideoPlayer;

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
    private TextView tipsView;
    private AnchorDialog tipsDialog;
    private int screenWidth = 0;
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
        init();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.Layout2.mimeno_common_jz_layout_standard;
    }

    private void init() {
    }

    @Override
    public void c(final Context context) {
        super.c(context);
        r = (SeekBar) findViewById(ResourceIds.Id.bottom_seek_progress);
        if (r instanceof IndicateMySeekBar) {
            if (UnityServiceDataHelper.getServiceLimit() == 1) {
                ((IndicateMySeekBar) r).setTipsClickEvent(new IndicateMySeekBar.TipsClickListener() {
                    @Override
                    public void onTipsClick() {
                        DyLog.logDebug("IndicateMySeekBar", "onTipsClick");
                        if (tipsDialog == null) {
                            tipsDialog = new AnchorDialog(context);
                            tipsDialog.setContent(context.getString(ResourceIds.Str.movie_add_services_tips));
                            tipsDialog.setListener(new AnchorDialog.AnchorDialogListener() {
                                @Override
                                public void onResult(int result) {
                                    if (result == 0) {
                                        if (tipsDialog != null) {
                                            tipsDialog.dismiss();
                                        }
                                    } else if (result == 1) {
                                        // 跳转到插入服务搜索页面
                                        JZVideoPlayer.b();
                                        List<Object> list = new ArrayList<>();
                                        if (!TextUtils.isEmpty(SessionConfig.getInstance().getSessionKey())) {
                                            list.add(DeepLinkUtil.setVideoAnchor(SessionConfig.getInstance().getSessionKey(), cn.jzvd.b_2.c()));
                                        }
                                        CircleContentServicesBean mBean = new CircleContentServicesBean();
                                        mBean.serviceTypeId = 1;
                                        mBean.serviceName = SessionConfig.getInstance().getSessionToken() + "|";
                                        mBean.content = SessionConfig.getInstance().getSessionToken();
                                        mBean.param = JsonHelper.getInstance().toJson(list);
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
        ah.setVisibility(GONE);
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
        JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
    }

    public void setIJKMediaPlayer(boolean isRepete, boolean isShortVideo) {
        JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer(isRepete, isShortVideo));
    }

    @Override
    public void E() {
        super.E();
    }

    @Override
    public void F() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance()
                    .showToast(ResourceIds.Str.mimeno_network_not_available);
            return;
        }
        a(103);
        f();
        JZVideoPlayer.f_3 = true;
    }

    public void setPlayLanspace() {
        c = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        d = 1;
    }

    public void setPlayOrientation() {
        c = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        d = 1;
    }

    @Override
    public void n() {
        super.n();
        if (videoPlayEventListener != null) {
            videoPlayEventListener.onPlayStart();
        }
    }

    @Override
    public void k() {
        super.k();
        if (videoPlayEventListener != null) {
            videoPlayEventListener.onPlayPause();
        }
    }

    @Override
    public void z() {
        super.z();
        i_3 = System.currentTimeMillis();
        if (videoPlayEventListener != null) {
            videoPlayEventListener.onPlaying();
        }
    }

    @Override
    public void A() {

        DyLog.logInfo("", "");
        super.A();
        if (videoPlayEventListener != null) {
            videoPlayEventListener.onPlayEnd();
        }

    }

    @Override
    public void u() {
        super.u();
        if (videoPlayEventListener != null) {
            videoPlayEventListener.onPlayEnd();
        }
    }

    /**
     * 设置播放事件监听器
     */
    public void setVideoPlayEventListener(VideoPlayEventListener videoPlayEventListener) {
        this.videoPlayEventListener = videoPlayEventListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int id = v.getId();
        if (id == cn.jzvd.g.c_2.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.i("JiaoZiVideoPlayer", "onTouch surfaceContainer actionDown [" + this.hashCode() + "] ");
                    I = true;
                    J = x;
                    K = y;
                    L = false;
                    M = false;
                    N = false;

                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.i("JiaoZiVideoPlayer", "onTouch surfaceContainer actionMove [" + this.hashCode() + "] ");
                    float deltaX = x - J;
                    float deltaY = y - K;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    Log.i("JiaoZiVideoPlayer", "onTouch surfaceContainer actionMove  absDeltaX:[" + absDeltaX + "] ,deltaY:[" + absDeltaY +
                            "" + screenWidth + "" + x);
                    if (n == 2) {
                        if (screenWidth - 200 < x) {
                            break;
                        }
                        if (!M && !L && !N) {
                            if (absDeltaX > 80 || absDeltaY > 80) {
                                x();
                                if (absDeltaX >= 80) {
                                    // 错误状态下不响应进度拖动事件
                                    if (m != 7) {
                                        M = true;
                                        O = getCurrentPositionWhenPlaying();
                                    }
                                } else {
                                    if (J < E * 0.5f) {//左侧改变亮度
                                        N = true;
                                        WindowManager.LayoutParams lp = cn.jzvd.e.d(getContext()).getAttributes();
                                        if (lp.screenBrightness < 0) {
                                            try {
                                                Q = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                                Log.i("JiaoZiVideoPlayer", "current system brightness: " + Q);
                                            } catch (Settings.SettingNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Q = lp.screenBrightness * 255;
                                            Log.i("JiaoZiVideoPlayer", "current activity brightness: " + Q);
                                        }
                                    } else {//右侧改变声音
                                        L = true;
                                        P = G.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    }

                                }
                            }
                        }
                    }
                    //激活移动
                    if (M) {
                        long duration = getDuration();
                        R = (int) (O + (duration * deltaX / (E * 8)));
                        if (R > duration) {
                            R = duration;
                        }
                        String seekTime = cn.jzvd.e.a(R);
                        String totalTime = cn.jzvd.e.a(duration);
                        a(deltaX, seekTime, R, totalTime, duration);
                    }
                    //激活调节音量
                    if (L) {
                        deltaY = -deltaY;
                        int max = G.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        int deltaVolume = (int) (max * deltaY * 3 / screenWidth);
                        G.setStreamVolume(AudioManager.STREAM_MUSIC, P + deltaVolume, 0);
                        int volumePercent = (int) (P * 100 / max + deltaY * 3 * 100 / screenWidth);
                        a(-deltaY, volumePercent);
                    }
                    //激活调节亮度
                    if (N) {
                        deltaY = -deltaY;
                        int deltaBrightness = (int) (deltaY * 255 * 3 / screenWidth);
                        WindowManager.LayoutParams lp = cn.jzvd.e.d(getContext()).getAttributes();
                        if ((Q + deltaBrightness) / 255f >= 1) {
                            lp.screenBrightness = 1;
                        } else if ((Q + deltaBrightness) / 255f <= 0) {
                            lp.screenBrightness = 0.01f;
                        } else {
                            lp.screenBrightness = (Q + deltaBrightness) / 255f;
                        }
                        cn.jzvd.e.d(getContext()).setAttributes(lp);
                        int vol = (int) (Q * 100 / 255f + deltaY * 3 * 100 / screenWidth);
                        b(vol);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    U();
                    if (M) {
                        long duration = getDuration();
                        int progress = (int) (R * 100 / (duration == 0 ? 1 : duration));
                        V.setProgress(progress);
                    }
                    if (!M && !L) {
                        a(102);
                        J();
                    }
                    Log.i("JiaoZiVideoPlayer", "onTouch surfaceContainer actionUp [" + this.hashCode() + "] ");
                    I = false;
                    G();
                    H();
                    I();

                    if (M) {
                        a(12);
                        cn.jzvd.b_2.a(R);
                        long duration = getDuration();
                        int progress = (int) (R * 100 / (duration == 0 ? 1 : duration));
                        r.setProgress(progress);
                    }
                    if (L) {
                        a(11);
                    }
                    w();
                    break;
            }
            return false;
        } else if (id == cn.jzvd.g.c_2.bottom_seek_progress) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    V();
                    break;
                case MotionEvent.ACTION_UP:
                    U();
                    break;
            }
        }
        return false;

    }

    @Override
    public void m() {
        long err_current_position = 0;
        try {
            err_current_position = cn.jzvd.b_2.c();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (err_current_position != 0) {
            cn.jzvd.e.a(getContext(), cn.jzvd.b_2.b(), err_current_position);
        }

        DyLog.logDebug("JiaoZiVideoPlayer", "onStateError : " + err_current_position);

        super.m();

    }


    @Override
    public void b(int what, int extra) {
        super.b(what, extra);
        if (tipsView == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            tipsView.setText(ResourceIds.Str.mimeno_network_not_available);
            return;
        }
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
    public void W() {
        super.W();
    }

    private void setSystemUIVisible(boolean show) {

        JZVideoPlayer jz_fullscreen_id = (JZVideoPlayer) ((ViewGroup) cn.jzvd.e.b(getContext()).findViewById(android.R.id.content)).findViewById(ResourceIds.Id.jz_fullscreen_id);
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

        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0) {
                    return;
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            lastOrientation = -1;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            if ((x * x + y * y) * 4 >= z * z) {

                float OneEightyOverPi = 57.29577957855f;//180.0 / pi
                float gravityAngle = (float) Math.atan2(-y, x);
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
                if (System.currentTimeMillis() - JZVideoPlayer.i_3 > 2000) {
                    if (cn.jzvd.f.c() != null) {
                        cn.jzvd.f.c().a(x);
                        if (x < 0) {
                            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        } else {
                            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }

                    }
                    JZVideoPlayer.i_3 = System.currentTimeMillis();


                }
            }
        }

        // 角度处于左右两侧的横屏区间时返回 true
        private boolean isLandscapeAngle(int orientation) {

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

    public AutoRotateListener createAutoRotateListener(Context context) {
        return new AutoRotateListener(context);
    }

    @Override
    public void f() {
        super.f();

    }


    @Override
    public void a(int what, int extra) {
        super.a(what, extra);

        Log.d("JiaoZiVideoPlayer", "onInfo what - " + what + " extra - " + extra);
        switch (what) {
            case 701:
                // 开始缓冲
                W.setVisibility(VISIBLE);
                q.setVisibility(INVISIBLE);
                break;
            case 702:
                // 缓冲结束
                W.setVisibility(GONE);

                break;
            case 10008:
                W.setVisibility(GONE);
                break;
        }

    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {

        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, W.getVisibility(), thumbImg, bottomPro, retryLayout);

    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == cn.jzvd.g.c_2.back) {
            if (backToFinish) {
                showExitDialog((Activity) getContext());
            } else {
                b();
            }

        } else {
            super.onClick(v);
        }
    }


    public int getCurrentScreen() {
        return n;
    }


    public void setRetryLayout(int visible) {
        if (ak != null) {
            ak.setVisibility(visible);
            ae.setVisibility(visible);
        }
    }

    public void clearSeekTips() {
        if (r != null && r instanceof IndicateMySeekBar) {
            ((IndicateMySeekBar) r).hideTips();
            ((IndicateMySeekBar) r).setTipsClickEvent(null);
        }
    }

    public void showExitDialog(final Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("是否退出播放?");
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JZVideoPlayer.a();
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


        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(ResourceIds.Color.mimeno_ptrlistview_red));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(ResourceIds.Color.mimeno_color_919191));
    }

    public void setBackToFinish(boolean backToFinish) {
        this.backToFinish = backToFinish;
    }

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
        if (anthologyView != null) {
            if (showOrHide) {
                anthologyView.setText(anthology);
                anthologyView.setVisibility(View.VISIBLE);
            } else {
                anthologyView.setVisibility(View.GONE);
            }
        }

    }


    public void setAnthologyListener(AnthologyListener clikc) {
        anthologyListener = clikc;

    }

    public interface AnthologyListener {
        void onAnthologyClick();
    }


}
