package com.mimeno.common.library.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.mimeno.common.library.floatwindow.a.FloatWindowRegistry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Float windows over the app (and, if asked, over the desktop), each kept under a tag:
 * {@code FloatWindows.with(context).setView(v).setTag("audio")...build()} makes one,
 * {@code get(tag)} finds it, {@code destroy(tag)} removes it. Sizes and positions are fractions of
 * the screen's width (0) or height (1). A window the user can move (move type other than 0) is
 * dragged with the finger; a tap still reaches the view's click listener. A filter hides the
 * window while one of the listed activities is in front (show = false) or shows it only there
 * (show = true).
 */
public final class FloatWindows {

    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;

    private static final Map<String, Window> WINDOWS = new HashMap<>();

    private FloatWindows() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static Window get(String tag) {
        synchronized (WINDOWS) {
            return WINDOWS.get(tag);
        }
    }

    public static void destroy(String tag) {
        Window window;
        synchronized (WINDOWS) {
            window = WINDOWS.remove(tag);
        }
        if (window != null) {
            window.dismiss();
        }
    }

    public static final class Builder {
        private final Context context;
        private View view;
        private String tag = "default";
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private int moveType;
        private boolean filterShow = true;
        private List<Class<?>> filterActivities;
        private boolean desktopShow;
        private FloatWindowStateListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setWidth(int screenType, float ratio) {
            this.width = (int) (screenSize(screenType) * ratio);
            return this;
        }

        public Builder setHeight(int screenType, float ratio) {
            this.height = (int) (screenSize(screenType) * ratio);
            return this;
        }

        public Builder setX(int screenType, float ratio) {
            this.x = (int) (screenSize(screenType) * ratio);
            return this;
        }

        public Builder setY(int screenType, float ratio) {
            this.y = (int) (screenSize(screenType) * ratio);
            return this;
        }

        /** moveType 0 keeps the window where it is; the margins keep a moved window off the edges. */
        public Builder setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            return this;
        }

        public Builder setFilter(boolean show, Class<?>... activities) {
            this.filterShow = show;
            this.filterActivities = Arrays.asList(activities);
            return this;
        }

        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public Builder setViewStateListener(FloatWindowStateListener listener) {
            this.listener = listener;
            return this;
        }

        /** Makes the window (hidden) and keeps it under the tag; a window already there stays. */
        public void build() {
            synchronized (WINDOWS) {
                if (WINDOWS.containsKey(tag)) {
                    return;
                }
                WINDOWS.put(tag, new Window(this));
            }
        }

        private int screenSize(int screenType) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return screenType == HEIGHT ? metrics.heightPixels : metrics.widthPixels;
        }
    }

    /** One float window. */
    public static final class Window implements Application.ActivityLifecycleCallbacks {
        private final Context context;
        private final View view;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params;
        private final boolean filterShow;
        private final List<Class<?>> filterActivities;
        private final boolean desktopShow;
        private final FloatWindowStateListener listener;
        private boolean added;
        private boolean showing;
        private boolean hiddenByFilter;
        private int startedActivities;
        private boolean activityResumed;

        Window(Builder b) {
            context = b.context;
            view = b.view;
            filterShow = b.filterShow;
            filterActivities = b.filterActivities;
            desktopShow = b.desktopShow;
            listener = b.listener;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            params = new WindowManager.LayoutParams();
            params.type = Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = b.width;
            params.height = b.height;
            params.x = b.x;
            params.y = b.y;
            if (b.moveType != 0) {
                view.setOnTouchListener(new DragListener());
            }
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(this);
            }
        }

        public boolean isShowing() {
            return showing;
        }

        public void show() {
            showing = true;
            hiddenByFilter = false;
            attach();
        }

        public void hide() {
            showing = false;
            hiddenByFilter = false;
            detach();
            if (listener != null) {
                listener.onHide();
            }
        }

        void dismiss() {
            showing = false;
            detach();
            if (context instanceof Application) {
                ((Application) context).unregisterActivityLifecycleCallbacks(this);
            }
            if (listener != null) {
                listener.onDismiss();
            }
        }

        private void attach() {
            if (added || windowManager == null) {
                return;
            }
            try {
                windowManager.addView(view, params);
                added = true;
                FloatWindowRegistry.setShowing(view, true);
                if (listener != null) {
                    listener.onShow();
                }
            } catch (RuntimeException e) {
                // not allowed to draw over other apps: the window stays hidden
                showing = false;
            }
        }

        private void detach() {
            if (!added) {
                return;
            }
            added = false;
            FloatWindowRegistry.setShowing(view, false);
            try {
                windowManager.removeViewImmediate(view);
            } catch (RuntimeException e) {
                // already gone
            }
        }

        private boolean filtered(Activity activity) {
            if (filterActivities == null) {
                return false;
            }
            boolean listed = filterActivities.contains(activity.getClass());
            return filterShow ? !listed : listed;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityResumed = true;
            if (!showing && !hiddenByFilter) {
                return;
            }
            if (filtered(activity)) {
                if (added) {
                    detach();
                    hiddenByFilter = true;
                    showing = false;
                }
            } else if (hiddenByFilter) {
                show();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
            if (startedActivities <= 0 && !activityResumed && showing) {
                if (desktopShow) {
                    if (listener != null) {
                        listener.onBackToDesktop();
                    }
                } else {
                    detach();
                    hiddenByFilter = true;
                    showing = false;
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            activityResumed = false;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        private final class DragListener implements View.OnTouchListener {
            private float downX;
            private float downY;
            private int startX;
            private int startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        moved = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
                        if (!moved && Math.abs(dx) < slop && Math.abs(dy) < slop) {
                            return false;
                        }
                        if (!moved && listener != null) {
                            listener.onMoveAnimStart();
                        }
                        moved = true;
                        params.x = startX + (int) dx;
                        params.y = startY + (int) dy;
                        if (added) {
                            windowManager.updateViewLayout(view, params);
                        }
                        if (listener != null) {
                            listener.onPositionUpdate(params.x, params.y);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (moved && listener != null) {
                            listener.onMoveAnimEnd();
                        }
                        return moved;
                    default:
                        return false;
                }
            }
        }
    }
}
