/*
 * Holds the one floating-window controller for the apprentice side, running in activity mode on
 * top of FloatWindowController. show stores the activity, chat id and callback and only then calls
 * the base show, because createContainer reads chatId to load the panel's chat info.
 * createContainer also starts a fresh ElapsedTimer whose ticks feed the panel's time text. Ending
 * from the panel first sends a remote help message, then hides the window, clears the activity and
 * stops the timer, and finally tells the callback.
 */
package com.mimeno.im.ui.remotedemonstrate.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mimeno.common.view.floatview.BaseDragContainer;
import com.mimeno.common.view.floatview.FloatWindowController;
import com.mimeno.im.util.dispatch.ElapsedTimer;
import com.mimeno.im.util.push.ChatMessageUtil;

public class ApprenticeFloatManager extends FloatWindowController {

    /**
     * Replaced each time createContainer runs and stopped in release, so release relies on a
     * container having been created.
     */
    private ElapsedTimer timeCounter;
    private String chatId;
    private Activity activity;
    /**
     * Set after the base show returns and cleared before release, so a repeated end click does not
     * release twice.
     */
    private boolean showing = false;
    private FloatCallback callback;

    private ApprenticeFloatManager(){
    }

    @Override
    protected boolean isActivityMode() {
        return true;
    }

    @Override
    protected void configureParams(WindowManager.LayoutParams params) {
        // Flags are OR-ed onto what the base already set. Top-left gravity makes x and y offsets
        // from that corner, and the window wraps the panel's size.
        params.format = PixelFormat.RGBA_8888;
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected BaseDragContainer createContainer(Context context) {
        final ApprenticeDemonstrateView container = new ApprenticeDemonstrateView(context);
        container.loadChatInfo(chatId).setListener(new ApprenticeDemonstrateView.ApprenticeViewListener() {
            @Override
            public void onExpandChanged(boolean expand) {
                // Only a collapse moves the window: x is set to the screen width in pixels, so on
                // a 1080-pixel-wide display its left edge goes to 1080, the right edge of the
                // screen. Expanding keeps the current position.
                if (!expand) {
                    WindowManager.LayoutParams params = getParams();
                    if (params != null && activity != null) {
                        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                        params.x = metrics.widthPixels;
                        updateLayout();
                    }
                }
            }

            @Override
            public void onSoundChanged(boolean on, ImageView soundIcon) {
                if (callback != null) {
                    callback.onExpandChanged(on);
                }
            }

            @Override
            public void onEndClick() {
                // The report must come before dismissIfShowing, because release sets activity to
                // null and the report uses it.
                reportDemonstrate();
                dismissIfShowing();
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
        // Each container gets a new timer, and its ticks write straight into that container's time
        // text.
        timeCounter = new ElapsedTimer();
        timeCounter.start(new ElapsedTimer.TickListener() {
            @Override
            public void onTick(String timeCount) {
                container.setShowTimeCount(timeCount);
            }
        });
        return container;
    }

    public static ApprenticeFloatManager getInstance() {
        // The holder class is initialised on first access, so the single instance is created
        // lazily and once, through JVM class initialisation.
        return ApprenticeInstanceHolder.instance;
    }

    private static class ApprenticeInstanceHolder {
        private static final ApprenticeFloatManager instance = new ApprenticeFloatManager();
    }

    public void show(Activity activity, String chatId,FloatCallback callback) {
        this.activity = activity;
        this.chatId = chatId;
        this.callback = callback;
        show(activity);
        // showing is set only after the base show has returned.
        showing = true;
    }

    private void reportDemonstrate() {
        ChatMessageUtil.sendRemoteHelpMessageByType(activity, chatId, 5, "");
    }

    public boolean isShowing() {
        return showing;
    }

    private void dismissIfShowing() {
        if (showing) {
            showing = false;
            release();
        }
    }

    /**
     * Hides the window, drops the activity reference held by this long-lived singleton, and stops
     * the timer that was updating the panel.
     */
    private void release() {
        hide();
        activity = null;
        timeCounter.stop();
    }

    public interface FloatCallback {

        void onExpandChanged(boolean expand);

        void onClose();

    }
}
