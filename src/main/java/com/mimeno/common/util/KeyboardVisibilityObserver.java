/*
 * Detects when the soft keyboard is shown or hidden by comparing a view's visible window frame
 * with its root view height on every global layout pass. attachToActivity records an offset from
 * AppUtils and then attaches to the content view, while attachToView registers the layout listener
 * itself. A shared flag keeps the last reported state, so the listener hears only transitions, not
 * every layout. The listener field is read on each pass, so setListener can be called before or
 * after attaching.
 */
package com.mimeno.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mimeno.app.market.util.AppUtils;

/**
 * 检查输入法键盘是否展示
 */
public class KeyboardVisibilityObserver {

    boolean keyboardShown = false;  //定义一个全局变量，实时保存当前键盘是否展示
    private KeyboardListener listener;
    /**
     * Subtracted from the height gap; stays 0 when attachToView is called directly instead of
     * through attachToActivity.
     */
    private int statusBarHeight=0;

    /**
     * 向Activity中注册一个监听器，实时监听是否有输入法键盘弹出
     */
    public KeyboardVisibilityObserver attachToActivity(Activity activity) {
      statusBarHeight= AppUtils.getNavigationBarHeightIfShown(activity);
        return attachToView(activity.getWindow()
                .getDecorView()
                .findViewById(android.R.id.content));
    }

    /**
     * 对最外层的View中注册一个监听器，实时监听是否有输入法键盘弹出
     */
    public KeyboardVisibilityObserver attachToView(View view) {
        // Each call adds another layout listener and none is removed here, so attaching twice
        // reports through two listeners.
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();
                        //获取当前界面可视部分
                        view.getWindowVisibleDisplayFrame(r);
                        //获取屏幕的高度
                        int screenHeight = view.getRootView()
                                .getHeight();

                        //此处就是用来获取键盘高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                        int heightDifference = screenHeight - (r.bottom - r.top);
                        heightDifference = heightDifference -statusBarHeight;
                        // A gap over 100 pixels counts as shown. With a root of 2000, a visible
                        // frame from 0 to 1100 and an offset of 100, the gap is 2000 - 1100 - 100
                        // = 800, so the keyboard is shown. A frame from 0 to 1850 gives 50, so it
                        // is hidden.
                        boolean isKeyboardShown = heightDifference > 100;
                        if (isKeyboardShown) {
                            if (!keyboardShown) {
                                keyboardShown = true;
                                if (listener != null) {
                                    listener.onKeyboardVisibilityChanged(true);
                                }
                            }
                        } else {
                            if (keyboardShown) {
                                keyboardShown = false;
                                if (listener != null) {
                                    listener.onKeyboardVisibilityChanged(false);
                                }
                            }
                        }
                    }
                });
        return this;
    }

    public KeyboardVisibilityObserver setListener(KeyboardListener listener) {
        this.listener = listener;
        return this;
    }

    public interface KeyboardListener {
        //yes为true 键盘弹出 为false键盘关闭
        void onKeyboardVisibilityChanged(boolean yes);
    }
}
