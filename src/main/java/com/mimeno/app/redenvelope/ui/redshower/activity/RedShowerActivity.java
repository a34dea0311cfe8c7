/*
 * Runs a timed red-packet rain game. onCreate reads the time and duration values from the routed
 * JSON params, then asks the presenter for packets, either at once or after a 5-second countdown
 * on the meteor surface. The presenter's result reaches showRedPackets, which picks the packets
 * and starts the game; failed loads retry through onLoadError. Each hit adds to a running total
 * and stores the packet's stock id in prefs. The finish dialogs end the activity when dismissed,
 * and the close button's confirm dialog moves the stored ids into a failed-upload cache before
 * finishing.
 */
package com.mimeno.app.redenvelope.ui.redshower.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.entity.EnergyBriefInfoEntity;
import com.mimeno.app.market.entity.RedPacketListEntity;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.dialog.CloseConfirmDialog;
import com.mimeno.app.redenvelope.dialog.RedpacketCalDialog;
import com.mimeno.app.redenvelope.myview.meteorshower.MeteorShowerSurface;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.redshower.presenter.RedShowerPresenter;
import com.mimeno.app.redenvelope.ui.redshower.view.RedShowerView;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.common.dialog.DialogActionListener;
import com.mimeno.common.util.AtomicDouble;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Desc: 红包雨
 */
public class RedShowerActivity extends Activity implements RedShowerView {
    /**
     * Game view; it is driven by the lifecycle methods and configured in showRedPackets.
     */
    private MeteorShowerSurface meteorSurface;
    private TextView totalText;
    /**
     * Only compared with zero: 0 loads packets at once, and any other value from the time param
     * runs the countdown first.
     */
    private long startTime = 0;
    /**
     * Sum of the money of every hit this session; both result dialogs format this value, without
     * baseMoney.
     */
    private AtomicDouble accumulated = new AtomicDouble(0d);
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");//格式化到小数点后两位
    private CloseConfirmDialog exitDialog;
    private ImageView closeButton;
    private RedShowerPresenter presenter;
    /**
     * Added to the running sum in onHit; nothing in this class assigns it, so it stays 0.
     */
    private double baseMoney = 0;
    /**
     * Counts failed loads for the whole activity and is never reset, even after a success.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Read once in onCreate. It is sent with every load and keys the failed-upload cache in the
     * exit dialog.
     */
    private String userKey;
    /**
     * Game length in ms, default 60,000. A duration param below that makes showRedPackets drop the
     * packets meant for the missing seconds.
     */
    private int durationMillis = 60 * 1000;
    private static final String TAG = "RedShowerActivity";

    /**
     * Required by the view interface; the game flow gets its results through showRedPackets and
     * onLoadError instead.
     */
    @Override
    public void showSuccess(String json) {

    }

    @Override
    public void showFailure(int total, String errorInfo) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //保持屏幕一直打开,防止休眠游戏不能继续运行
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(RedEnvelopeRes.layout.mimeno_activity_meteor_shower);
        /**
         * params: time 不为0时先倒计时再加载红包, duration=游戏持续时间 单位毫秒
         * time=0为直接加载红包
         */
        ARouter.getInstance().inject(this);
        // params stays null when the intent carries no extra, and then the defaults stand.
        // Example: {"time":"3","duration":"30000"} gives startTime 3 and durationMillis 30000.
        if (params != null) {
            Map<String, String> map = JsonHelper.getInstance().fromJson(params, new TypeReference<Map<String, String>>() {});
            if (map != null) {
                String timeParam = map.get("time");
                if (!TextUtils.isEmpty(timeParam)) {
                    // A non-numeric value throws NumberFormatException here and ends onCreate.
                    startTime = Long.valueOf(timeParam);
                }
                String duration = map.get("duration");
                if (!TextUtils.isEmpty(duration)) {
                    durationMillis = Integer.parseInt(duration);
                }
            }
        }

        // Views must be bound first because the listeners and the code below use these fields.
        bindViews();
        bindListeners();
        userKey = RedEnvelopePrefs.getInstance().getRedShower();
        // Shows the saved cash until the first hit replaces it with baseMoney plus accumulated.
        totalText.setText(String.valueOf(CommonPrefs.getInstance().getSaveCash()));
        presenter = new RedShowerPresenter();
        // Attached before any load is queued, so the presenter has a view to call back.
        presenter.attach(this);
        if (startTime == 0) {
            // Posting defers the load until the surface is attached and onCreate has returned.
            meteorSurface.post(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        presenter.loadRedPackets(userKey, CpaOwnedSdk.getCpaUserId());
                    }
                }
            });
        } else {
            meteorSurface.post(new Runnable() {
                @Override
                public void run() {
                    // The countdown is always 5000 ms, whatever the time value; the hidden close
                    // button is handed to the surface here.
                    meteorSurface.startCountDown(5000, closeButton);
                }
            });
            // The listener is set synchronously, before the posted countdown can start, so the
            // finish callback is not missed.
            meteorSurface.setCountDownListener(new MeteorShowerSurface.CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish2() {
                    if (presenter != null) {
                        presenter.loadRedPackets(userKey, CpaOwnedSdk.getCpaUserId());
                    }
                }
            });
        }
    }

    private void bindViews() {
        totalText = (TextView) findViewById(RedEnvelopeRes.id.ec_wallet_total);
        closeButton = (ImageView) findViewById(RedEnvelopeRes.id.iv_close);
        meteorSurface = (MeteorShowerSurface) findViewById(RedEnvelopeRes.id.meteor_surface);
        // The close button starts hidden; in the countdown path the surface receives it through
        // startCountDown.
        closeButton.setVisibility(View.GONE);
    }


    private void bindListeners() {
        meteorSurface.setmGameListener(new MeteorShowerSurface.GameListener() {
            @Override
            public void onStart() {//游戏开始

            }

            // Example: with accumulated at 1.20, a hit worth 0.35 shows "1.55". Only a positive
            // amount records the stock id; zero or less shows the toast instead.
            @Override
            public void onHit(String stockId, double money) {//碰撞回调
                totalText.setText(moneyFormat.format(baseMoney + accumulated.addAndGet(money)));
                if (money > 0) {
                    RedEnvelopePrefs.getInstance().appendRedShowerStockId(stockId);
                } else {
                    ToastUtil.getInstance().showToast("来晚了，现金红包被你的好友抢走了");
                }
            }

            @Override
            public void onTick(long remain) {//剩余时间 ms
            }

            // Fired when the packets run out; it shows the result dialog.
            @Override
            public void onFinish3(int count) {//红包抢完
                showFinishDialog();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    /**
     * Cached energy info that parses with a score under 100 leads to the end dialog instead. Empty
     * or unparsable info falls through to the normal result dialog.
     */
    private void showFinishDialog() {
        String cpaJson = CommonPrefs.getInstance().getEnergyInfo();
        if (!TextUtils.isEmpty(cpaJson)) {
            EnergyBriefInfoEntity.DataBean data = JsonHelper.getInstance().fromJsonClass(cpaJson, EnergyBriefInfoEntity.DataBean.class);
            if (data != null && data.getScore() < 100) {
                showEndDialog();//能力度不够
                return;
            }
        }

        RedpacketCalDialog redpacketCalDialog = new RedpacketCalDialog(RedShowerActivity.this, moneyFormat.format(accumulated.get()), false);
        redpacketCalDialog.show();
        // Dismissing the dialog, by any route, finishes the activity.
        redpacketCalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RedShowerActivity.this.finish();
            }
        });
    }

    private void showExitDialog() {
        // Created once and reused, so one callback stays set; the isShowing check stops repeated
        // taps from stacking shows.
        if (exitDialog == null) {
            exitDialog = new CloseConfirmDialog(RedShowerActivity.this);
            exitDialog.setCallback(new DialogActionListener() {
                @Override
                public void onFirstAction() {//不再领取
                    // Read, cache under userKey, then clear: clearing first would lose the ids.
                    String stockIds = RedEnvelopePrefs.getInstance().getRedShowerStockIds();
                    RedEnvelopePrefs.getInstance().putRedShowerUpFail(userKey, stockIds);//没有上传到服务器的红包ID缓存下来
                    RedEnvelopePrefs.getInstance().clearRedShowerStockIds();
                    RedShowerActivity.this.finish();
                }

                @Override
                public void onSecondAction() {//继续领取
                    exitDialog.dismiss();
                }
            });
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * With back disabled, the close button's confirm dialog is the only exit the user has before
     * the game ends.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        DyLog.logDebug(TAG, "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        DyLog.logDebug(TAG, "onResume");
        // Resumes the game paused in onStop.
        if (meteorSurface != null) {
            meteorSurface.setGameResume();
        }
        ListenerRegistry.getInstance().notifyControlReset();
    }

    @Override
    protected void onStop() {
        super.onStop();
        DyLog.logDebug(TAG, "onStop");
        // Pauses the game while the activity is hidden; onResume resumes it.
        if (meteorSurface != null) {
            meteorSurface.setGameStop();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DyLog.logDebug(TAG, "onDestroy()");
        // Stops the game and detaches the presenter; the presenter's callbacks call the view only
        // while mView is non-null.
        if (meteorSurface != null) {
            meteorSurface.stopGame();
        }
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void showRedPackets(RedPacketListEntity entity) {
        // A null or empty list leaves the game unstarted and the activity open, with no retry.
        if (entity != null && entity.getData() != null && !entity.getData().isEmpty()) {
            if (meteorSurface != null) {
                List<RedPacketListEntity.DataBean> list = new ArrayList<>();
                // Short game: only the packets for the remaining seconds are used.
                if (durationMillis < 60 * 1000) {//持续时间不足一分钟
                    //组织数据
                    String cacheStock = RedEnvelopePrefs.getInstance().getRedShowerStockIds();
                    if (!TextUtils.isEmpty(cacheStock)) {
                        String[] temp = cacheStock.split(",");
                        for (String t : temp) {
                            for (RedPacketListEntity.DataBean bean : entity.getData()) {
                                if (!TextUtils.isEmpty(t) && !TextUtils.isEmpty(bean.getId()) && !t.equals(bean.getId())) {
                                    list.add(bean);
                                }
                            }
                        }
                    }
                    // Example: 120 packets and 30000 ms give 2 per second, 30 missing seconds and
                    // current 60, so end is 60 and the last 60 packets are used. With fewer than
                    // 60 packets, integer division gives 0 per second, so all of them are used.
                    long total = entity.getData().size();
                    long remain2 = total / 60;
                    long current = remain2 * ((60 * 1000 - durationMillis) / 1000);
                    int end = (int) (entity.getData().size() - current);//本次需要的红包范围
                    DyLog.logDebug(TAG, "end:" + end);
                    // end is 0 or less when the missing seconds account for every packet, for
                    // example 60 packets with a duration of 0.
                    if (end > 0) {
                        // Takes the last end packets as a view of the entity's list.
                        List<RedPacketListEntity.DataBean> listBean = entity.getData().subList(entity.getData().size() - end, entity.getData().size());//计算本次抢红包区间
                        meteorSurface.setGameDuration(durationMillis).setMeteorCount(listBean.size()).setMeteorDataList(listBean).startGame();
                    } else {
                        ToastUtil.getInstance().toast("红包已抢光");
                        finish();//抢光
                    }
                } else {
                    // On this path list has not been filled, so the game gets every fetched
                    // packet.
                    if (list.isEmpty()) {
                        list.addAll(entity.getData());
                    }
                    meteorSurface.setGameDuration(durationMillis).setMeteorCount(list.size()).setMeteorDataList(list).startGame();
                }

            }
        }
    }

    @Override
    public void onLoadError() {
        // Failures 1 to 3 each retry after 1000 ms; the fourth failure finishes the activity.
        if (retryCount.incrementAndGet() > 3) {
            ToastUtil.getInstance().toast("活动已结束");
            finish();//服务端可能服务异常 也可能其他异常
            return;
        }
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter != null) {
                    String userId = CpaOwnedSdk.getCpaUserId();
                    presenter.loadRedPackets(userKey, userId);
                }
            }
        }, 1000L);

    }

    public void showEndDialog() {
        // Stored stock ids are cleared before the dialog; the true flag selects the dialog's end
        // variant.
        RedEnvelopePrefs.getInstance().clearRedShowerStockIds();
        RedpacketCalDialog redpacketCalDialog = new RedpacketCalDialog(RedShowerActivity.this, moneyFormat.format(accumulated.get()), true);
        redpacketCalDialog.show();
        redpacketCalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RedShowerActivity.this.finish();
            }
        });
    }

    /**
     * Package-private so the injector class in this package can assign it.
     */
    String params;
}
