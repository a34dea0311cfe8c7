/*
 * Converts between px and dp using the screen density, and floats a clickable image over an
 * activity's window that calls the caller's listener and then removes itself. The view is built on
 * the calling thread but added to the window on the UI thread, so the returned view may not be
 * attached yet.
 */
package com.mimeno.forward.client.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class BeControledUIHelper {

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest whole dp; e.g.
        // 300px at density 3.0 gives 300 / 3 + 0.5 = 100.5, which becomes 100.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        // densityDpi over 160 is the scale from dp to px; e.g. 100dp at 480dpi gives 100 * 3 + 0.5
        // = 300.5, which becomes 300.
        return (int) (dpValue * (context.getResources().getDisplayMetrics().densityDpi / 160f) + 0.5f);
    }

    /**
     * 显示退出被控画面
     * @param endDrawable 按钮背景图片
     * @param listener 事件处理接口
     */
    public static View showEndRemoteControlView(final Activity activity, final Drawable endDrawable, final View.OnClickListener listener) {
        // The view is created before posting so it can be returned at once; runOnUiThread runs the
        // block immediately only when already on the UI thread, and otherwise queues it.
        final ImageView endControlView = new ImageView(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final WindowManager windowManager = activity.getWindowManager();
                if (endDrawable != null) endControlView.setImageDrawable(endDrawable);
                endControlView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener must be non-null, and it runs before the overlay is
                        // removed.
                        listener.onClick(v);
                        windowManager.removeView(endControlView);
                    }
                });
                WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
                // TYPE_APPLICATION keeps the overlay inside the activity's own window layer.
                // FLAG_NOT_FOCUSABLE leaves key input with the activity underneath.
                wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                wmParams.format = PixelFormat.RGBA_8888;
                wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                wmParams.gravity = Gravity.CENTER_HORIZONTAL;

                wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                
                // The screen height in px less 100dp, e.g. 1920px at density 3.0 gives
                // 1920 - 300 = 1620.
                wmParams.y = activity.getResources().getDisplayMetrics().heightPixels - dp2px(activity, 100);
                // This offset is in raw pixels and is not scaled by dp2px.
                wmParams.x = 100;

                windowManager.addView(endControlView, wmParams);
            }
        });
        return endControlView;
    }
}
