package com.mimeno.app.market.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.mimeno.app.market.business.shortcut.util.ContextHolder;

/**
 * Shows toasts on the main thread with the application context. Each method takes the text or a
 * string resource id; empty text shows nothing. The "Long" variants show for Toast.LENGTH_LONG.
 */
public class ToastUtil {

    private static volatile ToastUtil instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    private static Context context() {
        return ContextHolder.getContext();
    }

    private void showText(final CharSequence text, final int duration, final int gravity) {
        final Context context = context();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(context, text, duration);
                if (gravity != 0) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    private void showRes(int resId, int duration) {
        Context context = context();
        if (context == null || resId == 0) {
            return;
        }
        showText(context.getString(resId), duration, 0);
    }

    public void showToast(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT, 0);
    }

    public void showToast(int resId) {
        showRes(resId, Toast.LENGTH_SHORT);
    }

    public void show(CharSequence text) {
        showToast(text);
    }

    public void show(int resId) {
        showToast(resId);
    }

    public void toast(CharSequence text) {
        showToast(text);
    }

    public void showMessage(CharSequence text) {
        showToast(text);
    }

    public void showMessage(int resId) {
        showToast(resId);
    }

    public void showMessageRes(int resId) {
        showToast(resId);
    }

    public void showError(CharSequence text) {
        showToast(text);
    }

    public void showErrorToast(CharSequence text) {
        showToast(text);
    }

    public void showTip(CharSequence text) {
        showToast(text);
    }

    public void showTip(int resId) {
        showToast(resId);
    }

    public void showShort(CharSequence text) {
        showToast(text);
    }

    public void showShortToast(CharSequence text) {
        showToast(text);
    }

    public void showText(CharSequence text) {
        showToast(text);
    }

    public void showTextToast(CharSequence text) {
        showToast(text);
    }

    public void showToastText(CharSequence text) {
        showToast(text);
    }

    public void showToastMessage(CharSequence text) {
        showToast(text);
    }

    public void showResultToast(CharSequence text) {
        showToast(text);
    }

    public void showSuccessMessage(CharSequence text) {
        showToast(text);
    }

    public void showWarning(CharSequence text) {
        showToast(text);
    }

    public void showInfo(CharSequence text) {
        showToast(text);
    }

    public void showHint(int resId) {
        showToast(resId);
    }

    public void showRes(int resId) {
        showToast(resId);
    }

    public void showResource(int resId) {
        showToast(resId);
    }

    public void showTextRes(int resId) {
        showToast(resId);
    }

    public void showToastRes(int resId) {
        showToast(resId);
    }

    public void showLong(CharSequence text) {
        showText(text, Toast.LENGTH_LONG, 0);
    }

    public void showToastLong(CharSequence text) {
        showLong(text);
    }

    public void showToastResLong(int resId) {
        showRes(resId, Toast.LENGTH_LONG);
    }

    public void showCenterToast(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /**
     * Shows the given view as the toast's content.
     */
    public void showView(final View view) {
        final Context context = context();
        if (context == null || view == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
}
