/*
 * Holds the one application-level floating window for the master side and ties it to a live push
 * session. show records the application, the display metrics and both ids before calling the base
 * show, because configureParams and createContainer read them. It then starts a MimenoLivePusher
 * for chatId, registers a recall listener and sets the dispatcher's Cpa mode to true. dismiss can
 * be reached from the end button, a recall matching targetId or the pusher stopping. It stops and
 * releases the pusher, removes the listener, hides the window, stops the timer and sets Cpa mode
 * back to false; the showing flag makes repeated calls do nothing.
 */
package com.mimeno.im.ui.remotedemonstrate.view;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.idianyou.dycircleservice.callback.PushStateCallback;

import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.view.floatview.BaseDragContainer;
import com.mimeno.common.view.floatview.FloatWindowController;
import com.mimeno.im.ui.remotedemonstrate.push.MimenoLivePusher;
import com.mimeno.im.util.dispatch.ElapsedTimer;
import com.mimeno.im.util.dispatch.MessageDispatcher;
import com.mimeno.im.util.dispatch.RecallListener;
import com.mimeno.im.util.push.ChatMessageUtil;

public class MasterFloatManager extends FloatWindowController {

    private Application application;
    /**
     * Captured in show and read by configureParams and onLockChanged through calcWidth, so it must
     * be set before the base show.
     */
    private DisplayMetrics metrics;
    /**
     * targetId is the other party: it loads the panel's name and photo, matches recalls and
     * addresses the end report. chatId is used only for the push.
     */
    private String targetId;
    private String chatId;
    private MimenoLivePusher pusher;
    private ElapsedTimer timer;
    private RecallListener closeListener;

    private boolean showing = false;

    private MasterFloatManager() {
    }

    public static MasterFloatManager getInstance() {
        return MasterInstanceHolder.instance;
    }

    private static class MasterInstanceHolder {
        private static final MasterFloatManager instance = new MasterFloatManager();
    }

    @Override
    protected boolean isActivityMode() {
        return false;
    }


    @Override
    protected void configureParams(WindowManager.LayoutParams params) {
        params.format = PixelFormat.RGBA_8888;
        // Flags are replaced outright rather than OR-ed. FLAG_NOT_FOCUSABLE keeps the window from
        // taking key focus, so input still reaches the screen behind it.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // The unlocked width is the screen's shorter side, so the panel has the same width in
        // portrait and landscape.
        params.width = calcWidth(metrics);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected BaseDragContainer createContainer(Context context) {
        final MasterDemonstrateView container = new MasterDemonstrateView(context);
        container.loadApprenticeInfo(targetId).setMasterFloatViewListener(new MasterDemonstrateView.MasterViewListener() {
            //首次切换锁定时调整一次位置
            private boolean positionPending = true;

            @Override
            public void onSoundChanged(boolean on, ImageView soundIcon) {
                // Sound on means not muted, so the flag is inverted for the pusher.
                pusher.setMuted(!on);
            }

            @Override
            public void onVoiceChanged(boolean on, ImageView voiceIcon) {
            }

            @Override
            public void onLockChanged(boolean locked) {
                WindowManager.LayoutParams params = getParams();
                if (params != null) {
                    // Locked shrinks the window to its content, and unlocked restores the
                    // shorter-side width. On the first lock change only, x is set to that width:
                    // on a 1080x1920 portrait screen x becomes 1080, putting the left edge at the
                    // right side of the screen. Later toggles keep the position.
                    params.width = locked ? WindowManager.LayoutParams.WRAP_CONTENT : calcWidth(metrics);
                    if (positionPending) {
                        params.x = calcWidth(metrics);
                        positionPending = false;
                    }
                    updateLayout();
                }
            }

            @Override
            public void onEndClick() {
                // The report still works after dismiss, because it reads only application and
                // targetId, and dismiss clears neither.
                dismiss();
                reportDemonstrate();
            }
        });
        // A fresh timer per container feeds the share-time text on every tick.
        timer = new ElapsedTimer();
        timer.start(new ElapsedTimer.TickListener() {
            @Override
            public void onTick(String timeCount) {
                container.setShareTimeCount(timeCount);
            }
        });
        return container;
    }

    private int calcWidth(DisplayMetrics metrics) {
        // Returns the smaller dimension; both 1080x1920 and 1920x1080 give 1080.
        return (metrics.heightPixels > metrics.widthPixels)
                ? metrics.widthPixels : metrics.heightPixels;
    }

    public void show(Application application, String targetId, String chatId) {
        this.application = application;
        // metrics and targetId are set before the base show, because configureParams and
        // createContainer read them.
        metrics = this.application.getResources().getDisplayMetrics();
        this.chatId = chatId;
        this.targetId = targetId;
        show(application);
        startPusher();
        registerCloseListener();
        // showing becomes true only after the pusher and the recall listener are in place, so
        // dismiss can undo both.
        showing = true;
        MessageDispatcher.getInstance().setCpaMode(true);
    }

    /**
     * 在推流时，弟子退出则显示浮窗也隐藏
     */
    private void registerCloseListener() {
        // Posts to the main handler so dismiss and the toast run on the main thread, whichever
        // thread delivers the recall. Only a recall whose id equals targetId closes the window.
        closeListener = new RecallListener() {
            @Override
            public void onRecall(final String messageId) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(messageId) && messageId.equals(targetId)) {
                            dismiss();
                            ToastUtil.getInstance().showToast("\u5bf9\u65b9\u7ed3\u675f\u89c2\u770b");
                        }
                    }
                });
            }
        };
        MessageDispatcher.getInstance().setRecallListener(closeListener);
    }

    private void startPusher() {
        pusher = new MimenoLivePusher();
        // The pusher is started with the activity on top of ActivityStack, not with the
        // application. Both toasts and dismiss react to its state changes.
        pusher.startPush(ActivityStack.getCurrentActivity(), chatId, new PushStateCallback() {
            @Override
            public void onPushStarted(String s) {
                ToastUtil.getInstance().showToast("\u6f14\u793a\u5f00\u59cb");
            }

            @Override
            public void onPushStopped() {
                // If stopping the push calls back here, showing is already false by then, so this
                // second dismiss returns at once.
                dismiss();
            }
        });
    }

    private void reportDemonstrate() {
        ChatMessageUtil.sendRemoteHelpMessageByType(application, targetId, 5, "");
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (showing) {
            // Clearing showing first makes any nested dismiss from the pusher or recall callbacks
            // a no-op.
            showing = false;
            if (pusher != null) {
                pusher.stopPush();
                pusher.release();
            }
            // The listener is removed before the window hides, so a later recall cannot call
            // dismiss on this session.
            MessageDispatcher.getInstance().removeRecallListener(closeListener);
            release();
            MessageDispatcher.getInstance().setCpaMode(false);
        }
    }

    private void release() {
        // Assumes createContainer has run, since timer is only created there.
        hide();
        timer.stop();
    }
}
