/*
 * Tracks whether a call is in progress and opens the call screen after a short delay. The
 * incoming-call observer reads and sets the singleton's active flag, and the call service clears
 * it when destroyed.
 */
package com.mimeno.sdk.yunxing;

import android.content.Context;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.sdk.yunxing.activity.AVChatActivity;
import com.mimeno.sdk.yunxing.activity.AVChatPromoteActivity;
import com.mimeno.sdk.yunxing.widgets.MainHandler;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

public class AVChatProfile {
    private final String profileName = "AVChatProfile";
    private boolean active = false;

    /**
     * The holder class creates the instance on the first getInstance, and class initialization
     * ensures only one is made.
     */
    private static class SingletonHolder {
        public static final AVChatProfile INSTANCE = new AVChatProfile();
    }

    public static AVChatProfile getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // 延迟打开通话界面
    public void launchCall(final AVChatData data, final String source, final int type) {
        final Runnable call = new Runnable() {
            @Override
            public void run() {
                // While AVChatGlobals.isEnabled is true, the runnable calls launchCall again,
                // which posts a fresh retry 200 ms later.
                if (!AVChatGlobals.isEnabled()) {
                    // Prefers the foreground activity, falling back to the globals context.
                    Context context = BaseApplication.getInstance().getCurrentActivity();
                    if(context == null){
                        context = AVChatGlobals.getContext();
                    }
                    // ApkStorage's check on the context picks the promote activity or the regular
                    // call activity.
                    if (ApkStorage.isInApklRootDir(context)) {
                        AVChatPromoteActivity.launch(context, data, source, type);
                    } else {
                        AVChatActivity.start(context, data, source, type);
                    }
                } else {
                    launchCall(data, source, type);
                }
            }
        };
        // The handler is built from the globals context, so setContext must run before any call is
        // launched.
        MainHandler.getMainHandler(AVChatGlobals.getContext()).postDelayed(call, 200);
    }
}
