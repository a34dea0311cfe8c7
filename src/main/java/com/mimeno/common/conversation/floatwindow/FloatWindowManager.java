/*
 * Shows a draggable floating image for an operations task over the activity that calls show, and
 * only when a saved "show" flag, saved task data, its time window and the downloaded image files
 * all allow it. FloatConfig keeps the flag, the task JSON and the last window position in shared
 * preferences. createFloatView adds an ImageView as an application window and wires dragging, edge
 * snapping, auto-hide and click handling. The single instance shares windowManager, layoutParams
 * and floatView across these methods. After hide clears them, the next show can build the view
 * again.
 */
package com.mimeno.common.conversation.floatwindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mimeno.res.AppResources;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.conversation.task.OperateTaskUtils;
import com.mimeno.common.conversation.task.PushBroadcaster;
import com.mimeno.common.conversation.task.TaskReporter;
import com.mimeno.common.entity.conversation.OperateTaskSC;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A singleton whose state lives in instance fields. Delayed work is posted to the main looper
 * through handler.
 */
public class FloatWindowManager {

    /**
     * The JVM initializes this holder class once, when getInstance first reads it, so the instance
     * is created lazily and only once.
     */
    private static class InstanceHolder {
        static FloatWindowManager instance = new FloatWindowManager();
    }

    /**
     * windowManager, layoutParams and floatView are set together by createFloatView and set to
     * null together by hide.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * The default of 10 is replaced by 10dp converted to pixels each time a view is created.
     */
    private int touchSlop = 10;
    private ImageView floatView;
    /**
     * Replaced on every show call. createFloatView and snapToEdge build their own local
     * FloatConfig instead of using this field.
     */
    private FloatConfig config;

    private FloatWindowManager() {}

    public static FloatWindowManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Runs hideRunnable after the auto-hide delay on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * 显示悬浮窗，如果开关关闭，或者任务不可用，或者任务时间不可用，或者获取图片后不存在，则不显示。<p>
     * Show the floating window.
     * If the switch is closed, or the task is unavailable, or the task time is unavailable,
     * or the image does not exist after acquisition, it will not be displayed.
     */
    public void show(Activity activity) {
        DyLog.logVerbose("SuspendedWindow", "show");
        config = new FloatConfig(activity.getApplicationContext());
        // The flag defaults to false, so nothing appears until setShowing(true) has been stored.
        boolean isShowing = config.isShowing();
        if (!isShowing) {
            return;
        }
        // Returns null when no task JSON has been saved or the stored string is empty.
        OperateTaskSC.OperateTaskData data = config.loadTaskData();
        if (data == null) {
            return;
        }
        OperateTaskSC.TaskContent taskContent = data.taskContent;

        if (taskContent == null) {
            return;

        }
        if (TextUtils.isEmpty(taskContent.floatImgUrl)) {
            return;
        }

        if (!OperateTaskUtils.isAvailableDateTime(data)) {
            DyLog.logVerbose("SuspendedWindow", "not AvailableDateTime");
            return;
        }
        //判断图片是否存在，不存在则不显示悬浮窗
        boolean imgReady = isImageReady(activity, data);
        if (!imgReady) {
            DyLog.logVerbose("SuspendedWindow", "imageNotExist");
            return;
        }

        // When a view already exists, show does nothing, so repeated calls never add a second
        // window; hide must run first for new task data to appear.
        if (floatView == null) {
            createFloatView(activity, data);
        }
    }

    /**
     * Hide suspended window.
     * 隐藏悬浮窗
     */
    public void hide() {
        DyLog.logVerbose("SuspendedWindow", "hide");
        if (windowManager != null && floatView != null) {
            // The pending slide-out is removed before the view goes away, so it does not fire
            // after removal.
            handler.removeCallbacks(hideRunnable);
            windowManager.removeView(floatView);
            windowManager = null;
            floatView = null;
            layoutParams = null;
        }
    }

    //<editor-fold defaultstate="collapsed" desc="落地">
    //记录已显示过悬浮窗的任务，每个任务只按其配置定位一次，并记录其收缩时间。
    private Map<Integer, Boolean> shownTaskIds = new HashMap<>();

    //悬浮窗收缩延迟秒数
    private int hideDelaySeconds = 0;
    //悬浮窗收缩任务
    private Runnable hideRunnable;

    //显示悬浮窗
    private void createFloatView(final Context context, final OperateTaskSC.OperateTaskData data) {
        // The window service comes from the context passed in, here the activity given to show.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // 设置LayoutParam
        layoutParams = new WindowManager.LayoutParams();
        // An application-level window type, so the view stays attached to the app's own windows
        // rather than being a system overlay.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        // The window never takes key focus, so keyboard input keeps going to the activity
        // underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // With left/top gravity, layoutParams.x and y are pixel offsets from the screen's top-left
        // corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;       // 调整悬浮窗口至左上角
        FloatConfig config = new FloatConfig(context.getApplicationContext());
        // Saved position, or (0, 5/6 of the screen height) when nothing has been saved yet.
        Point point = config.loadPosition();

        layoutParams.x = point.x;
        layoutParams.y = point.y;
        OperateTaskSC.TaskContent taskContent = data.taskContent;
        // First view for this task type: floatShowLocation 2 puts x at the screen width, any other
        // value puts it at 0. y is the fraction times the height, e.g. 0.3 × 2000 = 600. This
        // placement is saved only after a later drag snaps it.
        if (!shownTaskIds.containsKey(data.taskTypeId)) {
            int taskFloatX;
            int taskFloatY;
            int screenWidthPixels = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeightPixels = context.getResources().getDisplayMetrics().heightPixels;
            //悬浮窗居左或者居右
            taskFloatX = (taskContent.floatShowLocation == 2) ? screenWidthPixels : 0;

            //根据外部设置的百分比定位悬浮窗Y轴位置
            taskFloatY = (int) (taskContent.floatShowLocationPer * screenHeightPixels);

            layoutParams.x = taskFloatX;
            layoutParams.y = taskFloatY;
            //记录多长时间后收缩（秒）
            if (taskContent.hideTime > 0) {
                hideDelaySeconds = taskContent.hideTime;
            }
            shownTaskIds.put(data.taskTypeId, true);
        }

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, at density 3 this gives 30 px.
        touchSlop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

        try {
            ImageView imageView = new ImageView(context);
            String floatImgUrl = taskContent.floatImgUrl;
            floatView = imageView;

            // In mode 2, floatImgUrl holds two comma-separated URLs. The first one, also the image
            // loadImageBySide picks for the left side, is shown first whatever side the window
            // starts on.
            if (2 == taskContent.floatImgMode) {
                String url = floatImgUrl.split(",")[0];
                floatImgUrl = OperateTaskUtils.normalizeImageUrl(url);
            }
            DyLog.logVerbose("SuspendedWindow", "floatImgUrl>>" + floatImgUrl);
            String fileName = OperateTaskUtils.getFileName(floatImgUrl);

            // Each image is looked up in the app's files directory under the name getFileName
            // derives from its URL.
            File file = new File(context.getFilesDir(), fileName);
            if (file.exists()) {
                loadImage(context, file);
                // Tags are set only when the file exists. loadImageBySide reads the keyed tag, so
                // without it side switching does nothing.
                imageView.setTag(data);
                imageView.setTag(AppResources.id.suspendedwindow_floatview_unique_id, data);
            }
            DyLog.logVerbose("SuspendedWindow", "createFromPath");
        } catch (Exception e) {
            // Load failures are only logged; the view is still added below.
            DyLog.logVerbose("SuspendedWindow", e.getMessage());
        }
        // layoutParams carries the image size when loadImage ran, and WRAP_CONTENT otherwise.
        windowManager.addView(floatView, layoutParams);
        // Reports one show for each view created. Auto-hide then starts, but only if
        // hideDelaySeconds is above 0.
        reportShow(new Object[]{context, data});
        scheduleAutoHide(context);
        floatView.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state kept by the listener across DOWN, MOVE and UP.
            private float touchDownX;
            private float touchDownY;
            private float offsetX;
            private float offsetY;
            private boolean moved = false;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Touch-down cancels any slide-out and restores the image. It stores the
                    // finger's offset from the window origin, e.g. finger 130 and window x 100
                    // give offset 30.
                    case MotionEvent.ACTION_DOWN:
                        // 如果是开始拖动，则此时记录开始拖动坐标，及悬浮窗起始坐标
                        cancelAutoHide();
                        moved = false;
                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();
                        offsetX = touchDownX - layoutParams.x;
                        offsetY = touchDownY - layoutParams.y;
                        break;
                    // Dragging starts only once the finger passes the slop, and then continues
                    // even if it returns inside it. With offset 30, a finger at 230 puts the
                    // window at x 200.
                    case MotionEvent.ACTION_MOVE:
                        cancelAutoHide();
                        // 移动中，移动悬浮窗位置
                        float moveX = event.getRawX();
                        float moveY = event.getRawY();
                        if (isBeyondTouchSlop(moveX, moveY, touchDownX, touchDownY) || moved) {
                            layoutParams.x = (int) (moveX - offsetX);
                            layoutParams.y = (int) (moveY - offsetY);
                            windowManager.updateViewLayout(floatView, layoutParams);
                            moved = true;
                        }
                        break;
                    // Auto-hide is rescheduled on every release. After a drag the window snaps to
                    // an edge, and returning true keeps the view from also treating the release as
                    // a click.
                    case MotionEvent.ACTION_UP:
                        // 移动结束，需要平移悬浮窗至左或右
                        float upX = event.getRawX();
                        float upY = event.getRawY();
                        scheduleAutoHide(context);
                        if (isBeyondTouchSlop(upX, upY, touchDownX, touchDownY) || moved) {
                            snapToEdge();
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });      // 注册触摸事件
        // A menuGoUrl that parses to a non-empty MenuInfo list opens the popup menu. Anything
        // else, such as an empty field, a null result or an empty list, sends the task push
        // broadcast instead. Both paths report one click, and nothing happens when taskContent is
        // null.
        floatView.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             OperateTaskSC.TaskContent taskContent = data.taskContent;
                                             if (taskContent != null) {
                                                 String menuGoUrl = taskContent.menuGoUrl;
                                                 if (!TextUtils.isEmpty(menuGoUrl)) {
                                                     List<OperateTaskSC.MenuInfo> menuInfos = JsonHelper.getInstance().fromJson(menuGoUrl, new TypeReference<List<OperateTaskSC.MenuInfo>>() {
                                                     });
                                                     if (menuInfos != null && menuInfos.size() > 0) {
                                                         showMenu(context, floatView, menuInfos);
                                                         reportClick(new Object[]{context, data});
                                                         return;
                                                     }
                                                 }
                                                 PushBroadcaster.getInstance().sendTaskPush(view.getContext(), data);
                                                 reportClick(new Object[]{context, data});
                                             }
                                         }
                                     }
        );
    }

    /**
     * Builds a vertical list of menu names inside a focusable popup. Its width is a third of the
     * shorter screen side, e.g. 1080×2340 gives 360 px.
     */
    protected void showMenu(Context context, View view, List<OperateTaskSC.MenuInfo> menuInfos) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int screenWidthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeightPixels = context.getResources().getDisplayMetrics().heightPixels;
        int minWidth = screenWidthPixels > screenHeightPixels ? screenHeightPixels : screenWidthPixels;
        final PopupWindow popupWindow = new PopupWindow(linearLayout, minWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 5dp vertical and 15dp horizontal padding for each item.
        int dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        int dip15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());

        // Each item is followed by a 1 px gray divider, including the last one. Tapping an item
        // sends its menuUrl as a launch broadcast and dismisses the popup.
        for (OperateTaskSC.MenuInfo menuInfo : menuInfos) {
            final TextView textView = new TextView(context);
            textView.setText(menuInfo.menuName);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setPadding(dip15, dip, dip15, dip);
            final String menuUrl = menuInfo.menuUrl;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PushBroadcaster.getInstance().sendGameCenterLaunch(textView.getContext(), menuUrl);
                    popupWindow.dismiss();
                }
            });
            linearLayout.addView(textView);
            View divider = new View(context);
            divider.setBackgroundColor(Color.GRAY);
            linearLayout.addView(divider, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        popupWindow.setTouchable(true);
        // Touches outside the popup can dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));   // 设置PopupWindow的背景

        popupWindow.showAsDropDown(view);

        // The view's x within its window chooses the corner: left half anchors at top-left,
        // otherwise at top-right.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (location[0] < screenWidthPixels / 2) {
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, 0, 0);
        } else {
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
        }
    }

    /**
     * Puts the image back at x 0 inside its window, undoing a slide-out, and drops any pending
     * runnable. Returns at once when no view exists.
     */
    private void cancelAutoHide() {
        if (floatView == null) {
            return;
        }
        floatView.setX(0);
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }
    }

    /**
     * Always stores a new runnable in hideRunnable, but posts it only when the delay is positive,
     * e.g. hideTime 5 gives 5000 ms.
     */
    private void scheduleAutoHide(final Context context) {
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                if (floatView == null) {
                    return;
                }
                // Despite its name, this holds half the screen width and is used to decide the
                // window's side.
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
                DyLog.logVerbose("SuspendedWindow", floatView.getX() + "");
                int destX;
                // The ImageView itself is animated, not the window: it slides 4/5 of its width
                // outward over 500 ms. A 150 px wide view moves to x 120 on the right half or -120
                // on the left.
                if (layoutParams.x >= screenWidth) {
                    destX = (floatView.getWidth() * 4 / 5);
                } else {
                    destX = -(floatView.getWidth() * 4 / 5);
                }
                DyLog.logVerbose("SuspendedWindow", "destX>>" + destX);

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(floatView, "x", floatView.getX(), destX).setDuration(500);
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Clearing the field after the slide lets the next touch-down skip
                        // removing a callback that has already run.
                        hideRunnable = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                objectAnimator.start();
            }
        };
        if (hideDelaySeconds > 0) {
            handler.postDelayed(hideRunnable, hideDelaySeconds * 1000L);
        }
    }

    /**
     * Move suspended window to the edge of left or right according to the center of the screen.
     * 移动悬浮窗至左右边缘，并保存悬浮窗位置
     */
    void snapToEdge() {
        if (windowManager == null || floatView == null || layoutParams == null) {
            return;
        }
        int currentX = layoutParams.x;
        int currentY = layoutParams.y;

        Context context = floatView.getContext();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int middle = screenWidth / 2;

        int destX;
        boolean isLeft = currentX < middle;
        if (isLeft) {
            destX = 0;
        } else {//放右边
            destX = screenWidth;
        }
        // Swapping the side image first lets loadImage put the new size into layoutParams before
        // the layout update below applies it.
        loadImageBySide(isLeft, floatView);

        FloatConfig config = new FloatConfig(context);
        Point point = config.loadPosition();

        layoutParams.x = destX;
        point.x = destX;
        layoutParams.y = currentY;
        point.y = currentY;

        // The snapped position is written synchronously, so the next view created from saved
        // preferences opens here.
        config.savePosition(point);

        windowManager.updateViewLayout(floatView, layoutParams);
    }


    /**
     * 当选择图片展示模式为“2”时，根据悬浮窗左右位置选择准备停靠位置的悬浮窗图片
     * When the thumbnail mode is '2', select the float image according to the left and right position of float image.
     */
    private void loadImageBySide(final boolean left, View view) {
        if (view == null) {
            return;
        }
        OperateTaskSC.OperateTaskData data = (OperateTaskSC.OperateTaskData) view.getTag(AppResources.id.suspendedwindow_floatview_unique_id);
        if (data == null) {
            return;
        }
        OperateTaskSC.TaskContent taskContent = data.taskContent;

        String floatImgUrl = taskContent.floatImgUrl;
        if (TextUtils.isEmpty(floatImgUrl)) {
            return;
        }

        Integer mode = taskContent.floatImgMode;
        if (mode != null && mode == 2) {
            String[] split = floatImgUrl.split(",");
            if (null == split || split.length != 2) {
                return;
            }
            //获取两张图的地址
            String url1 = split[0];
            String url2 = split[1];
            url1 = OperateTaskUtils.normalizeImageUrl(url1);
            url2 = OperateTaskUtils.normalizeImageUrl(url2);
            String fileName = OperateTaskUtils.getFileName(left ? url1 : url2);

            Context context = view.getContext();
            File dir = context.getFilesDir();
            File file = new File(dir, fileName);
            if (!file.exists()) {
                return;
            }
            loadImage(context, file);
        }
    }

    //根据图片尺寸设置悬浮窗宽高，并加载图片
    private void loadImage(final Context context, File file) {
        int[] ints = OperateTaskUtils.getImageSize(context, file);

        layoutParams.width = ints[0];
        layoutParams.height = ints[1];

        Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.ALL).into(floatView);
    }

    /**
     * 判断远端的图片是否已经存在本地
     * Judge whether the picture has been saved locally.
     *
     * @param data The operate task data from sc
     */
    private boolean isImageReady(Context context, OperateTaskSC.OperateTaskData data) {
        OperateTaskSC.TaskContent taskContent = data.taskContent;
        if (taskContent == null) {
            return false;
        }
        Integer floatImgMode = taskContent.floatImgMode;
        String floatImgUrl = taskContent.floatImgUrl;
        if (TextUtils.isEmpty(floatImgUrl)) {
            DyLog.logVerbose("SuspendedWindow", "createFromPath");
            return false;
        }
        if (floatImgMode != null) {
            String fileName;
            switch (floatImgMode) {
                default:
                case 0://不存在图片
                    return false;
                case 1://普通模式
                    floatImgUrl = taskContent.floatImgUrl;
                    fileName = OperateTaskUtils.getFileName(floatImgUrl);
                    File file = new File(context.getFilesDir(), fileName);
                    return file.exists();
                case 2://缩略模式
                    DyLog.logVerbose("SuspendedWindow", "createFromPath");
                    String[] split = floatImgUrl.split(",");
                    if (null != split && split.length == 2) {
                        //获取两张图的地址
                        String url1 = split[0];
                        String url2 = split[1];
                        url1 = OperateTaskUtils.normalizeImageUrl(url1);
                        url2 = OperateTaskUtils.normalizeImageUrl(url2);
                        String cluster = OperateTaskUtils.getFileName(url1);
                        String cluster2 = OperateTaskUtils.getFileName(url2);
                        File imgFile1 = new File(context.getFilesDir(), cluster);
                        File imgFile2 = new File(context.getFilesDir(), cluster2);
                        DyLog.logVerbose("SuspendedWindow", "imgFile1>" + imgFile1.getAbsolutePath() + ",imgFile2>" + imgFile2.getAbsolutePath());
                        boolean one;
                        boolean two;
                        one = imgFile1.exists();
                        two = imgFile2.exists();
                        DyLog.logVerbose("SuspendedWindow", "imgFile1>" + one + ",imgFile2>" + two);
                        return (one && two);
                    } else {
                        DyLog.logVerbose("SuspendedWindow", "split.length\u3000not  2");
                        return false;
                    }
            }
        } else {
            return false;
        }
    }

    /**
     * True when either axis moves strictly past the slop. With a slop of 30, dx 31 gives true,
     * while dx 30 with dy 30 gives false.
     */
    private boolean isBeyondTouchSlop(float x, float y, float touchDownX, float touchDownY) {
        return Math.abs(x - touchDownX) > touchSlop || Math.abs(y - touchDownY) > touchSlop;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="USDK">
    public void reportShow(final Object... args) {
        OperateTaskSC.OperateTaskData data = (OperateTaskSC.OperateTaskData) args[1];
        TaskReporter.reportTaskBack(data.taskTypeId, data.acceptType, 1, "");
    }

    /**
     * Uses the same argument layout as reportShow, args[1] being the task data.
     */
    public void reportClick(final Object... args) {
        OperateTaskSC.OperateTaskData data = (OperateTaskSC.OperateTaskData) args[1];
        TaskReporter.reportHitBack(data.taskTypeId, data.acceptType, 1);
    }
    //</editor-fold>

    public static class FloatConfig extends ContextWrapper {

        private SharedPreferences prefs;
        private int defaultX = 0;
        private int defaultY = 0;

        public FloatConfig(Context context) {
            super(context);
            int screenHeightPixels = getResources().getDisplayMetrics().heightPixels;
            // defaultX stays 0, and defaultY is 5/6 of the screen height, e.g. 2400 gives 2000.
            defaultY = screenHeightPixels * 5 / 6;
            prefs = context.getSharedPreferences(".dyFloatConfigOperateClient", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        }

        public void savePosition(Point point) {
            // commit writes synchronously on the calling thread.
            prefs.edit().putInt("floatX", point.x).putInt("floatY", point.y).commit();
        }

        public Point loadPosition() {
            Point point = new Point();
            point.x = prefs.getInt("floatX", defaultX);
            point.y = prefs.getInt("floatY", defaultY);
            return point;
        }

        public void saveTaskData(OperateTaskSC.OperateTaskData data) {
            prefs.edit().putString("args", JsonHelper.getInstance().toJson(data)).commit();
        }

        /**
         * Returns null for a missing or empty stored string; otherwise parses the JSON into
         * OperateTaskData.
         */
        public OperateTaskSC.OperateTaskData loadTaskData() {
            String s = prefs.getString("args", null);
            if (!TextUtils.isEmpty(s)) {
                return JsonHelper.getInstance().fromJsonClass(s, OperateTaskSC.OperateTaskData.class);
            }
            return null;
        }

        public boolean isShowing() {
            // Defaults to false when the key has never been written.
            return prefs.getBoolean("show", false);
        }

        public void setShowing(boolean isShowing) {
            prefs.edit().putBoolean("show", isShowing).commit();
        }
    }
}
