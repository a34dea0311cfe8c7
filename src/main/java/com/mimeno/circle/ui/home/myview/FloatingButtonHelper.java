/*
 * Builds a round "互动" text button, adds it to the given WindowManager as its own window, and lets
 * the user drag it around the screen. createFloatingButton fills in the caller's LayoutParams,
 * adds the view, and then installs a touch listener that keeps changing that same params object
 * while a drag is in progress. isMoved decides whether the finger has passed the touch slop.
 * snapToEdge runs when a drag ends and moves the button to the nearer left or right edge. The
 * click listener only fires on a plain tap, because the touch listener consumes the up event that
 * ends a drag.
 */
package com.mimeno.circle.ui.home.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.circle.CircleResources;

public class FloatingButtonHelper {

    /**
     * 添加一个悬浮按钮
     */
    @SuppressLint("ClickableViewAccessibility")
    public static View createFloatingButton(
            WindowManager mWindowManager,
            WindowManager.LayoutParams params,
            int touchSlop, Context context,
            View.OnClickListener clickListener) {

        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        // The window never takes key focus, so key events keep going to the window beneath it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // 坐标从左上角开始计算
        params.gravity = Gravity.LEFT | Gravity.TOP;

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.RGBA_8888;

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;

        // The shorter screen side is used so that the button keeps the same size in portrait and
        // landscape.
        final int windowHeight = screenHeight < screenWidth ? screenHeight : screenWidth;
        // With a shorter side of 1080 px this gives 80 * 1080 / 720 = 120 px. The multiplication
        // comes before the division so that integer division does not lose precision.
        int size = 80 * windowHeight / 720; // 以 720 为基准按比例缩放
        params.height = size;
        params.width = size;
        params.height = size;

        // The button starts at the right edge, four fifths of the way down. On a 1080x1920 screen
        // that is x = 1080 and y = 1536.
        params.x = screenWidth;
        params.y = screenHeight * 4 / 5;

        TextView floatButton = new TextView(context);
        int strokeColor = resources.getColor(CircleResources.Colors.btn_more_green_color);
        floatButton.setText("互动");
        floatButton.setGravity(Gravity.CENTER);
        floatButton.setTextColor(resources.getColor(CircleResources.Colors.white));
        // The text is one third of the button side, so a 120 px button gets 40 px text.
        floatButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height / (float) 3);
        floatButton.setBackgroundDrawable(DrawableUtils.createStrokedRoundDrawable(
                context,
                params.height / (float) 2,
                0,
                strokeColor,
                strokeColor));

        // The params object stays tied to this window because the touch listener keeps mutating
        // it. The caller must not reuse it for another view.
        mWindowManager.addView(floatButton, params);

        floatButton.setOnTouchListener(new View.OnTouchListener() {

            // This state belongs to this one button and carries over from one touch event to the
            // next. offsetX and offsetY hold the finger's distance from the window's top-left
            // corner at the moment of the press.
            private boolean moved = false;
            private float downRawX;
            private float downRawY;
            private float offsetX;
            private float offsetY;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                try {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            moved = false;
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                            // Keeping this offset fixed stops the window from jumping under the
                            // finger. For example, a press at rawX 1000 with params.x at 960 gives
                            // an offset of 40, so moving the finger to 700 puts x at 660.
                            offsetX = downRawX - params.x;
                            offsetY = downRawY - params.y;
                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            float eventX = event.getRawX();
                            float eventY = event.getRawY();
                            // Moves that stay within the slop of the down point are ignored. Once
                            // a drag has started, every move follows the finger, even if it comes
                            // back inside the slop.
                            if (!isMoved(touchSlop, eventX, eventY, downRawX, downRawY) && !moved) {
                                break;
                            }

                            moved = true;
                            if (params != null && mWindowManager != null) {
                                params.x = (int) (eventX - offsetX);
                                params.y = (int) (eventY - offsetY);
                                mWindowManager.updateViewLayout(floatButton, params);
                            }
                            break;
                        }
                        case MotionEvent.ACTION_UP:
                            float eventX = event.getRawX();
                            float eventY = event.getRawY();
                            // Returning true consumes the up event that ends a drag, so the
                            // TextView never turns it into a click.
                            if (isMoved(touchSlop, eventX, eventY, downRawX, downRawY) || moved) {
                                snapToEdge(mWindowManager, params, floatButton);
                                return true;
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {

                }
                // Returning false lets the TextView's own touch handling run, and on a tap that
                // handling raises the click. An exception caught above also ends up here.
                return false;
            }
        });

        floatButton.setOnClickListener(clickListener);

        return floatButton;
    }

    /**
     * The test is strict and checks either axis. With a slop of 8, a movement of exactly 8 px does
     * not count.
     */
    private static boolean isMoved(int touchSlop, float eventX, float eventY, float downRawX, float downRawY) {
        return Math.abs(eventX - downRawX) > touchSlop
                || Math.abs(eventY - downRawY) > touchSlop;
    }

    /**
     * 通过 WindowManager.updateViewLayout 把悬浮按钮移到最近的左右边缘
     */
    private static void snapToEdge(WindowManager mWindowManager, WindowManager.LayoutParams params, View v) {
        if (mWindowManager != null && v != null && params != null) {
            int currentX = params.x;
            int currentY = params.y;

            // The width is read when the snap happens, so it matches the current orientation.
            int screenWidth = v.getContext().getResources().getDisplayMetrics().widthPixels;
            // Compares the left coordinate with half the width. On 1080 px, x = 539 goes to 0 and
            // x = 540 goes to 1080 minus the button width.
            int targetEdgeX = currentX < screenWidth / 2 ? 0 : screenWidth - v.getWidth();

            params.x = targetEdgeX;
            // Only the horizontal position changes. The vertical position stays where the drag
            // left it.
            params.y = currentY;

            mWindowManager.updateViewLayout(v, params);
        }
    }
}
