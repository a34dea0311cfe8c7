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
import cn.jzvd.b_2;
import cn.jzvd.e;
import cn.jzvd.f;
import cn.jzvd.g;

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
        return ResourceIds.Layout2.mimeno_common_jz_layout_standard;
    }


    private AnchorDialog seekTipsDialog;
    private TextView anthologyView;

    @Override
    public void c(Context context) {
        super.c(context);
        r = (SeekBar) findViewById(ResourceIds.Id.bottom_seek_progress);
        if (r instanceof IndicateMySeekBar) {
            int serviceLimit = UnityServiceDataHelper.getServiceLimit();
            if (serviceLimit == 1) {
                ((IndicateMySeekBar) r).setTipsClickEvent(new IndicateMySeekBar.TipsClickListener() {
                    @Override
                    public void onTipsClick() {
                        DyLog.logDebug("IndicateMySeekBar", "onTipsClick");
                        if (seekTipsDialog == null) {
                            seekTipsDialog = new AnchorDialog(context);
                            seekTipsDialog.setContent(context.getString(ResourceIds.StringRes.movie_add_services_tips));
                            seekTipsDialog.setListener(new AnchorDialog.AnchorDialogListener() {
                                @Override
                                public void onResult(int result) {
                                    if (result == 0) {
                                        if (seekTipsDialog != null) {
                                            seekTipsDialog.dismiss();
                                        }
                                    } else if (result == 1) {
                                        JZVideoPlayer.b();
                                        List seekBarDeepLink = new ArrayList<>();
                                        if (!TextUtils.isEmpty(SessionConfig.getInstance().getSessionKey())) {
                                            seekBarDeepLink.add(DeepLinkUtil.setVideoAnchor(SessionConfig.getInstance().getSessionKey(), b_2.c()));
                                        }
                                        CircleContentServicesBean servicesBeanpage = new CircleContentServicesBean();
                                        servicesBeanpage.serviceTypeId = 1;
                                        servicesBeanpage.serviceName = SessionConfig.getInstance().getSessionToken() + "|";
                                        servicesBeanpage.content = SessionConfig.getInstance().getSessionToken();
                                        servicesBeanpage.param = JsonHelper.getInstance().toJson(seekBarDeepLink);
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
                        if (seekTipsDialog != null && !seekTipsDialog.isShowing()) {
                            seekTipsDialog.show();
                        }
                    }
                });
            }
        }
        anthologyView = (TextView) findViewById(ResourceIds.Id.anthology);
        ah.setVisibility(GONE);
        anthologyView.setVisibility(GONE);
        anthologyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPlayCodeBroadcast(5);
            }
        });
    }

    private TextView tipsView;
    private int screenWidth = 0;
    private boolean backToFinish = true;

    public DyVideoPlayerStandardNew(Context context) {
        super(context);
        this.tipsView = (TextView) findViewById(ResourceIds.Id.tv_tips);
        screenWidth = ScreenUtil.getInstance(getContext()).getScreenWidth();
        init();
    }

    public DyVideoPlayerStandardNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }

    private void sendPlayCodeBroadcast(int playCode) {
        Intent intent = new Intent("com.mimeno.movie.activity.MovieDetailActivity.state");
        intent.putExtra("playCode", playCode);
        getContext().sendBroadcast(intent);
    }


    public void setIJKMediaPlayer() {
        JZMediaIjkplayer player = new JZMediaIjkplayer();
        JZVideoPlayer.setMediaInterface(player);
    }

    @Override
    public void F() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(ResourceIds.StringRes.mimeno_network_not_available);
            return;
        }
        a(103);
        f();
        JZVideoPlayer.f_3 = true;
    }

    public void setPlayLanspace() {
        JZVideoPlayer.c = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.d = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void setPlayOrientation() {
        JZVideoPlayer.c = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JZVideoPlayer.d = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void n() {
        super.n();
        DyLog.logDebug("devtag", "--------------- onStateAutoComplete:");
        sendPlayCodeBroadcast(4);
    }

    @Override
    public void o() {
        Runtime.getRuntime().gc();
        a(6);

        H();
        G();
        I();

        n();
        if (n == 3) {
            b();
        }
        b_2.a().g();
        e.a(getContext(), e.a(A, B), 0L);
        DyLog.logDebug("devtag", "--------------- onAutoCompletion:");
    }

    @Override
    public void k() {
        super.k();
        sendPlayCodeBroadcast(1);
    }

    @Override
    public void z() {
        super.z();
        i_3 = System.currentTimeMillis();
        sendPlayCodeBroadcast(2);
    }

    @Override
    public void A() {
        DyLog.logInfo("", "");
        super.A();
        sendPlayCodeBroadcast(3);
    }

    @Override
    public void u() {
        super.u();
        sendPlayCodeBroadcast(3);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        int id = v.getId();
        if (id == g.c_2.surface_container) {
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
                    Log.i("JiaoZiVideoPlayer", "onTouch surfaceContainer actionMove  absDeltaX:[" + absDeltaX + "] " + ",deltaY:[" + absDeltaY + "" + screenWidth + "" + x);
                    if (n == 2) {
                        if (screenWidth - 200 < x) {
                            return false;
                        }

                        if (!M && !L && !N) {
                            if (absDeltaX > 80 || absDeltaY > 80) {
                                x();
                                if (absDeltaX >= 80) {
                                    if (m != 7) {
                                        M = true;
                                        O = getCurrentPositionWhenPlaying();
                                    }
                                } else {
                                    //如果y轴滑动距离超过设置的处理范围，那么进行滑动事件处理
                                    if (J < E * 0.5f) {//左侧改变亮度
                                        N = true;
                                        WindowManager.LayoutParams lp = e.d(getContext()).getAttributes();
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
                    if (M) {
                        //跳转位置 = 按下时的位置 + 视频时长 * 滑动距离 / (屏幕宽度 * 8)
                        long duration = getDuration();
                        R = (int) (O + (duration * deltaX) / (E * 8));
                        if (R > duration) {
                            R = duration;
                        }

                        String thisTime = e.a(R);
                        String totalTime = e.a(duration);
                        DyLog.logDebug("JiaoZiVideoPlayer", "ACTION MOVE changePosition ");
                        a(deltaX, thisTime, R, totalTime, duration);
                    }
                    if (L) {
                        deltaY = -deltaY;
                        int max = G.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        int deltaV = (int) (max * deltaY * 3 / screenWidth);
                        G.setStreamVolume(AudioManager.STREAM_MUSIC, P + deltaV, 0);
                        //dialog中显示百分比
                        int volumePercent = (int) (P * 100.0 / max + deltaY * 3 * 100 / screenWidth);
                        a(-deltaY, volumePercent);
                    }
                    if (N) {
                        deltaY = -deltaY;
                        int deltaV = (int) (255 * deltaY * 3 / screenWidth);
                        WindowManager.LayoutParams params = e.d(getContext()).getAttributes();
                        if (((Q + deltaV) / 255) >= 1) {//这和声音有区别，必须自己过滤一下负值
                            params.screenBrightness = 1;
                        } else if (((Q + deltaV) / 255) <= 0) {
                            params.screenBrightness = 0.01f;
                        } else {
                            params.screenBrightness = (Q + deltaV) / 255f;
                        }
                        e.d(getContext()).setAttributes(params);
                        //dialog中显示百分比
                        int brightnessPercent = (int) (Q * 100 / 255 + deltaY * 3 * 100 / screenWidth);

                        b(brightnessPercent);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    U();
                    if (M) {
                        DyLog.logDebug("JiaoZiVideoPlayer", "ACTION UP changePosition ");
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
                        b_2.a(R);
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
        } else if (id == g.c_2.bottom_seek_progress) {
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
    public void E() {
        super.E();
        int progress = r.getProgress();
        DyLog.logDebug("JiaoZiVideoPlayer", "onSeekComplete progress:" + progress);
        if (progress == 100) {
            W.setVisibility(GONE);
            o();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        int progress = r.getProgress();
        DyLog.logDebug("JiaoZiVideoPlayer", "onStopTrackingTouch progress:" + progress);
        if (progress == 100) {
            W.setVisibility(GONE);
            o();
        }
    }

    public void handleStateError() {
        long currentPosition = 0;
        try {
            currentPosition = b_2.c();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // 保存播放位置

        if (currentPosition != 0)
            e.a(getContext(), b_2.b(), currentPosition);
        DyLog.logDebug("JiaoZiVideoPlayer", "onStateError : " + currentPosition);
        super.m();
    }

    @Override
    public void b(int what, int extra) {
        Log.d("JiaoZiVideoPlayer", "onError what - " + what + " extra - " + extra);
        x();
        if (B()) {
            b_2.a().g();
        }
        sendPlayCodeBroadcast(6);
        if (tipsView == null) {
            return;
        }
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
    public void W() {
        super.W();
    }

    @Override
    public void p() {
        if (m == 3 ||
                m == 5) {

            long position = getCurrentPositionWhenPlaying();
            e.a(getContext(), e.a(A, B), position);
        }
        x();
        I();
        G();
        H();
        h();
        v.removeView(b_2.a);
        b_2.a().g = 0;
        b_2.a().h = 0;
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(j_3);
        }
        e.b(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        t();
        if (b_2.c != null)
            b_2.c.release();
        if (b_2.b != null)
            b_2.b.release();
        b_2.a = null;
        b_2.b = null;
        V();
        if (ai != null) {
            ai.dismiss();
        }
    }

    @Override
    public void f() {
        if (f.b() != null) {
            p();
            f.b(null);
        }
        if (f.a() != null) {
            p();
            f.a(null);
        }
        Log.d("JiaoZiVideoPlayer", "startVideo [" + this.hashCode() + "] ");
        q();
        r();
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(j_3, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        e.b(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        b_2.a(A);
        b_2.a(e.a(A, B));
        b_2.a().e = C;
        i();
        f.a(this);
    }

    @Override
    public void a(int what, int extra) {
        super.a(what, extra);
        Log.d("JiaoZiVideoPlayer", "onInfo what - " + what + " extra - " + extra);
        if (what == 701) {
            W.setVisibility(VISIBLE);
            q.setVisibility(INVISIBLE);
        } else if (what == 702) {
            W.setVisibility(GONE);
        } else if (what == 10008) {
            W.setVisibility(GONE);
        }
        int progress = r.getProgress();
        DyLog.logDebug("JiaoZiVideoPlayer", "onInfo progress:" + progress);
        if (progress == 100) {
            W.setVisibility(GONE);
            o();
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, W.getVisibility(), posterImg, bottomPro, retryLayout);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == g.c_2.back) {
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

    public void setRetryLayout(int b) {
        if (ak != null) {
            ak.setVisibility(b);
            ae.setVisibility(b);
        }
    }

    //清空进度条提示的点击事件
    public void clearTipsClickEvent() {
        if (r != null) {
            if (r instanceof IndicateMySeekBar) {
                ((IndicateMySeekBar) r).hideTips();
                ((IndicateMySeekBar) r).setTipsClickEvent(null);
            }
        }

    }

    /**
     * @show 是否显示"剧集"按钮
     * text 文本
     */
    public void setShowOrHide(final boolean show, String text) {
        if (anthologyView != null) {
            if (show) {
                anthologyView.setText(text);
                anthologyView.setVisibility(VISIBLE);
            } else {
                anthologyView.setVisibility(GONE);
            }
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
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(ResourceIds.ColorRes.mimeno_ptrlistview_red));
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(ResourceIds.ColorRes.mimeno_color_919191));
    }

    public void setBackToFinish(boolean backToFinish) {
        this.backToFinish = backToFinish;
    }

    public void backToNormalScreen() {
        b();
    }
}
