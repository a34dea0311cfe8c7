/*
 * Keeps one app-wide float ball that follows the resumed activity and shows today's liveness count
 * or an openable box image. Lifecycle callbacks show the ball when an activity resumes, once the
 * main queue is idle or 200 ms later on older systems. They hide it on pause and skip a few
 * excluded activities. The single instance holds the current view, the controller and a weak
 * reference to the host activity, and the callbacks drive showBall and hideBall on the main
 * thread. Drags save a clamped position to shared preferences, and closing the ball turns it off
 * through a preference and a user setting request.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.MessageQueue;
import android.view.View;

import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.PlatformFuncFloatBallView;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.common.library.floatball.FloatBall;
import com.mimeno.common.library.floatball.FloatBallController;
import com.mimeno.common.library.floatball.FloatBallListener;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.util.ChatHistoryManager;
import com.mimeno.statistics.api.StatisticsManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 平台浮球管理器
 */
public class PlatformFloatBallManager {
    private PlatformFuncFloatBallView floatBallView;
    private FloatBallController ballController;
    /**
     * Weak, so the singleton doesn't keep a finished activity alive; the checks treat a cleared
     * reference as having no host.
     */
    private WeakReference<Activity> activityRef;
    boolean loading;
    private UserTodayLivenessBean.UserTodayLivenessData livenessData;
    /**
     * Built once with the singleton from BaseApplication.getInstance(), so the application must
     * exist before the first getInstance call.
     */
    private BallPositionStore positionStore = new BallPositionStore(BaseApplication.getInstance());
    private FloatBallListener callback = new FloatBallCallback();
    private View.OnClickListener clickListener = new BallClickListener();

    private PlatformFloatBallManager() {
    }

    /**
     * SingletonHolder creates the instance on first use, and JVM class initialization keeps it to
     * one instance across threads.
     */
    public static PlatformFloatBallManager getInstance() {
        return SingletonHolder.instance;
    }

    public UserTodayLivenessBean.UserTodayLivenessData getLivenessData() {
        return livenessData;
    }

    /**
     * withAnim plays the count animation only when the ball shows the count, not the box image.
     */
    public void setLivenessData(UserTodayLivenessBean.UserTodayLivenessData data, boolean withAnim) {
        this.livenessData = data;
        refreshBallView(withAnim);
    }

    public void attachToActivity(Activity activity) {
        if (activity == null || isExcludedActivity(activity)) {
            return;
        }
        showBall(activity);
    }

    public void markBoxOpened() {
        if (livenessData != null && livenessData.userLivenessBox != null) {
            // Status 3 moves the ball off the box image, which is shown for statuses 2 and 4, and
            // back to the liveness count.
            livenessData.userLivenessBox.boxStatus = 3;
            refreshBallView(false);
        }
    }

    private void refreshBallView(boolean isRefresh) {
        // Does nothing while no ball is shown; the data is kept and drawn by the refresh at the
        // end of showBall.
        if (ballController == null || floatBallView == null) {
            return;
        }

        if (livenessData != null) {
            UserTodayLivenessBean.UserLivenessBoxData box = livenessData.userLivenessBox;
            // Statuses 2 and 4 show the box image without a count; any other status, or no box,
            // shows today's liveness number.
            if (box != null && (box.boxStatus == 2 || box.boxStatus == 4)) {
                floatBallView.setBoxImage(box.boxImg);
            } else {
                floatBallView.hideBoxImage();
                floatBallView.setLivenessText(String.valueOf(livenessData.userTodayLiveness));
                if (isRefresh) {
                    floatBallView.startLivenessAnimation();
                }
            }
        } else {
            floatBallView.setLivenessText("0");
        }
    }

    public void dismissBall() {
        if (ballController != null) {
            ((FloatBall) ballController).close();
        }
    }

    public void toggleCircle() {
        if (activityRef != null && activityRef.get() != null && ballController != null) {
            ballController.updateState(!MusicPlayer.getInstance().isPlaying());
        }
    }

    public void showBall(Activity activity) {
        // A live ball on the same activity is left alone; any other activity first removes the old
        // ball.
        if (ballController != null && activityRef != null && activityRef.get() == activity) {
            return;
        }
        hideBall();
        activityRef = new WeakReference<>(activity);
        floatBallView = new PlatformFuncFloatBallView(activity);
        FloatBall ball = new FloatBall(activity, floatBallView, callback, clickListener);
        ball.show(positionStore.getX(), positionStore.getY());
        ballController = ball;
        ballController.updateState(MusicPlayer.getInstance().isPlaying());
        refreshBallView(false);
    }

    public void hideBall() {
        if (ballController != null) {
            ((FloatBall) ballController).hide();
        }
        // References are cleared even when no ball existed, so refreshBallView does nothing until
        // the next showBall.
        ballController = null;
        floatBallView = null;
    }

    private void onBallClicked() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        if (livenessData != null) {
            UserTodayLivenessBean.UserLivenessBoxData box = livenessData.userLivenessBox;
            // A box in status 2 or 4 opens its web page, with lrId in both the URL and a header,
            // and then becomes status 3 so the ball returns to the count. Otherwise the platform
            // function dialog opens and a statistics event is logged.
            if (box != null && (box.boxStatus == 2 || box.boxStatus == 4)) {
                Map<String, String> params = new HashMap<>();
                params.put("lrId", String.valueOf(box.lrId));
                PageRouter.openTransparentWebviewWithHeader(activityRef.get(), RedEnvelopeUrls.buildBoxUrl(String.valueOf(box.lrId)), 2, params);
                markBoxOpened();
                return;
            }
        }
        PageRouter.openPlatformFuncDialog(activityRef.get());
        StatisticsManager.get()
                .onDyEvent(activityRef.get(), "FloatBall_ShowPlatformFunc");
    }

    private void onPlatformFuncOpened() {
        // A badge value of -1, which is also the default when unset, triggers
        // ListenerRegistry.notifyControlStop.
        Integer description = CommonPrefs.getInstance().getOrDefault("pf_float_ball_badge", -1);
        if (description.intValue() == -1) {
            ListenerRegistry.getInstance().notifyControlStop();
        }
        // Control flag 0 makes isBallHidden true whenever no music plays and no chat history
        // exists, so later resumes skip showing the ball.
        CommonPrefs.getInstance().put("pf_float_ball_control", 0);
        hideBall();
        updateUserSetting("kqxfq", false);
    }

    private void onBallReleased(int x, int y) {
        if (floatBallView != null) {
            floatBallView.setFloatBallBackground(ResourceIds.DrawableRes.mimeno_game_pf_ic_float_ball_normal);
        }
        // X is stored as given, while Y is clamped between the edge margin and maxTop.
        positionStore.savePosition2(x, y);
    }

    private void onBallPressed() {
        if (floatBallView != null) {
            floatBallView.setFloatBallBackground(ResourceIds.DrawableRes.mimeno_game_pf_ic_float_ball_pressed);
        }
    }

    public FloatBallLifecycle createLifecycleCallback() {
        return new FloatBallLifecycle();
    }

    /**
     * tryShowBall checks both the hidden setting and the excluded activities, while tryHideBall
     * checks only exclusion, so hiding still runs when the ball is turned off.
     */
    private void tryShowBall(Activity activity) {
        if (shouldSkip(activity)) return;
        getInstance().showBall(activity);
    }

    private void tryHideBall(Activity activity) {
        if (isExcludedActivity(activity)) return;
        getInstance().hideBall();
    }

    public void onAppForeground() {
        // Only hides; showing again is left to the next resume through tryShowBall.
        if (getInstance().isBallHidden()) {
            this.hideBall();
            return;
        }
    }

    private boolean isBallHidden() {
        // The control flag defaults to 1, meaning shown. Hiding needs flag 0 and nothing active:
        // flag 0 with music playing gives false, while flag 0, no music and 0 chats gives true.
        int controlFlag = CommonPrefs.getInstance().getOrDefault("pf_float_ball_control", 1);
        boolean isPlaying = MusicPlayer.getInstance().isPlaying();
        boolean hasMessages = ChatHistoryManager.getInstance().getCount() > 0;
        boolean activeFlag = isPlaying || hasMessages;
        return controlFlag == 0 && !activeFlag;
    }


    private boolean shouldSkip(Activity activity) {
        return isBallHidden() || isExcludedActivity(activity);
    }

    private boolean isExcludedActivity(Activity activity) {
        // Matches a substring of the simple class name, so any class whose name contains one of
        // these strings is excluded too.
        String simpleName = activity.getClass().getSimpleName();
        return simpleName.contains("PlatformFuncDialogActivity")
                || simpleName.contains("DyPushActivity")
                || simpleName.contains("DyPushPullActivity");
    }

    private void updateUserSetting(String featureKey, boolean enable) {
        if (!NetworkUtil.isConnected()) return;
        HttpClientCommon.updateUserSettingData(featureKey, enable, new PageCallback() {

            @Override
            public void onSuccess(Object data) {
                handleSuccess((ApiError) data);
            }

            public void handleSuccess(ApiError response) {

            }

            @Override
            public void onFailure(Throwable error, int errorCode, String errorMsg, boolean obj) {

            }
        });
    }

    /**
     * One instance is reused and its activity field is overwritten on each resume; returning false
     * from queueIdle removes it after one run.
     */
    private static class IdleShowTask implements MessageQueue.IdleHandler {
        private Activity activity;

        @Override
        public boolean queueIdle() {
            DyLog.logDebug("PlatformFuncFloatBallLifecycle::onActivityResumed", "addIdleHandler");
            PlatformFloatBallManager.getInstance().tryShowBall(activity);
            return false;
        }
    }

    public static class FloatBallLifecycle extends BaseLifecycleCallbacks {
        private IdleShowTask idleTask = new IdleShowTask();

        private FloatBallLifecycle() {
        }

        @Override
        public void onActivityResumed(final Activity activity) {
            // From API 23 the show waits until the main queue is idle, so it runs after messages
            // already queued; older systems use a fixed 200 ms delay instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                idleTask.activity = activity;
                MainHandler.addIdleHandler2(idleTask);
            } else {
                MainHandler.postToMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DyLog.logDebug("PlatformFuncFloatBallLifecycle::onActivityResumed", "run");
                        PlatformFloatBallManager.getInstance().tryShowBall(activity);
                    }
                }, (long) 200);
            }
        }

        @Override
        public void onActivityPaused(final Activity activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Removing the shared task cancels a show that is still waiting for idle.
                idleTask.activity = activity;
                MainHandler.removeIdleHandler2(idleTask);
            }
            // The hide is posted rather than run inline, so it is queued behind work already on
            // the main queue.
            MainHandler.postToMain(new Runnable() {
                @Override
                public void run() {
                    PlatformFloatBallManager.getInstance().tryHideBall(activity);
                }
            });
        }
    }

    private static class FloatBallCallback implements FloatBallListener {

        @Override
        public void onClose() {
            PlatformFloatBallManager.getInstance().onPlatformFuncOpened();
        }

        @Override
        public void onRelease(boolean aBoolean, int x, int y) {
            PlatformFloatBallManager.getInstance().onBallReleased(x, y);
        }

        @Override
        public void onPress() {
            PlatformFloatBallManager.getInstance().onBallPressed();
        }
    }

    private static class BallClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            PlatformFloatBallManager.getInstance().onBallClicked();
        }
    }

    private static class BallPositionStore extends ContextWrapper {
        private SharedPreferences prefs;
        private int screenHeight;
        private int edgeMargin;
        private int maxTop;
        private int lastX = 0;
        private int defaultY = 0;

        public BallPositionStore(Context base) {
            super(base);
            prefs = base.getSharedPreferences(".platformFuncFloatConfig", MODE_MULTI_PROCESS);
            screenHeight = getResources().getDisplayMetrics().heightPixels;
            edgeMargin = DensityUtil.dp2px(45);
            // maxTop is the screen height minus two edge margins and the status bar; a 1920 px
            // screen, a 135 px margin and a 72 px status bar give 1920 - (270 + 72) = 1578.
            maxTop = screenHeight - (edgeMargin * 2 + StatusBarUtil.getStatusBarHeight(base));
            // Y defaults to two thirds of the way down, which is 1280 on a 1920 px screen; X
            // defaults to 0.
            defaultY = screenHeight * 4 / 6;
        }

        public int getX() {
            return prefs.getInt("floatX", lastX);
        }

        public int getY() {
            return prefs.getInt("floatY", defaultY);
        }

        public void savePosition2(int x, int y) {
            DyLog.logDebug("PlatformFuncFloatBall", "savePosition() x:" + x + ",y:" + y);
            prefs.edit().putInt("floatX", x).putInt("floatY", clampY(y)).apply();
        }

        private int clampY(int y) {
            // With the numbers above, y 50 becomes 135 and y 1700 becomes 1578; values in between
            // are kept.
            if (y < edgeMargin) {
                return edgeMargin;
            } else if (y > maxTop) {
                return maxTop;
            }
            return y;
        }
    }

    private static class SingletonHolder {
        static PlatformFloatBallManager instance = new PlatformFloatBallManager();
    }
}
