/*
 * Shows the room list's custom, centred toasts through one shared instance. showToast cancels
 * every toast it showed before, then inflates a CustomToast. That toast's text is split at commas
 * into a title and a subtitle, and the toast is recorded so the next call can cancel it.
 */
package com.mimeno.im.ui.trueword.roomlist.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.im.ImResource;

import java.util.ArrayList;

public class ToastManager {
    private CustomToast currentToast = null;
    /**
     * Emptied before each new toast is added, so after showToast it holds only the toast on
     * screen.
     */
    private ArrayList<Toast> toastHistory = null;


    private ToastManager() {
        toastHistory = new ArrayList<Toast>();
    }

    /**
     * The instance is made on the first getInstance call, when this holder class is initialized.
     */
    private static class SingletonHolder {
        private static final ToastManager INSTANCE = new ToastManager();
    }

    /**
     * 获取全局单例
     *
     * @return 返回当前实例化的ToastManager
     */
    public static ToastManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 创建一个带背景的Toast
     *
     * @param message 显示在Toast上的信息
     */
    public void showToast(String message) {
        this.cancelToasts();
        currentToast = new CustomToast();
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setText(message);
        currentToast.show();
        toastHistory.add(currentToast);
    }

    /**
     * 取消已显示的所有Toast
     */
    private void cancelToasts() {
        if (!toastHistory.isEmpty()) {
            for (int i = 0; i < toastHistory.size(); i++) {
                Toast toast = toastHistory.get(i);
                if (toast != null) {
                    toast.cancel();
                }
            }
            toastHistory.clear();
        }
    }

    private class CustomToast extends Toast {
        private TextView titleView = null;

        private TextView subtitleView = null;

        CustomToast() {
            // Uses the application context, so the toast holds no reference to an activity.
            super(BaseApplication.getInstance());
            this.initViews();
        }

        private void initViews() {

            View layout = LayoutInflater.from(BaseApplication.getInstance()).inflate(ImResource.ImLayout.mimeno_im_room_list_toast, null);

            titleView = (TextView) layout.findViewById(ImResource.ImId.mimeno_toast_tv);
            subtitleView = (TextView) layout.findViewById(ImResource.ImId.mimeno_toast_tv2);
            this.setView(layout);
            this.setDuration(Toast.LENGTH_SHORT);

        }

        // 以逗号分隔：前半部分为标题，后半部分为副标题
        @Override
        public void setText(CharSequence s) {
            // Parts after the second are ignored. The welcome text has one ASCII comma, so its
            // first clause becomes the title and the rest, full-width comma included, the
            // subtitle; text with no comma gets an empty subtitle.
            String[] strings = s.toString().split(",");
            if (strings != null && strings.length > 0) {
                titleView.setText(strings[0]);
                subtitleView.setText(strings.length > 1 ? strings[1] : "");
            }
        }

        @Override
        public void setText(int resId) {
            titleView.setText(resId);
            subtitleView.setText(resId);
        }

    }
}
