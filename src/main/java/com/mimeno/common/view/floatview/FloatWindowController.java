/*
 * Shows a draggable container as its own window through WindowManager and moves it by rewriting
 * the x and y of its layout params. show builds the params, picks the window manager, lets the
 * subclass adjust the params and supply the container, and wires the drag callbacks; only then
 * does it add the view. hide removes the view and drops all three references, after which
 * getParams returns null and updateLayout does nothing. The drag callbacks, snapToEdge and callers
 * of getParams all write to the same params instance.
 */
package com.mimeno.common.view.floatview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 悬浮窗控制类
 */

public abstract class FloatWindowController {

  private WindowManager windowManager;
  private WindowManager.LayoutParams params;
  private BaseDragContainer container;

  public final void show(Context context) {
    this.params = createLayoutParams();
    this.windowManager = getWindowManager(context);
    configureParams(this.params);
    this.container = createContainer(context);
    // set listener
    this.container.setDragListener(new BaseDragContainer.DragListener() {

      // Window position captured at drag start. Each move sets an absolute position from it plus
      // the total finger offset, so rounding does not pile up.
      private int startX, startY;

      @Override
      public void onDragStart() {
        this.startX = params.x;
        this.startY = params.y;
      }

      @Override
      public void onDragMove(int dx, int dy) {
        params.x = this.startX + dx;
        params.y = this.startY + dy;
        windowManager.updateViewLayout(container, params);
      }

      @Override
      public void onDragEnd(int dx, int dy) {
        params.x = this.startX + dx;
        params.y = this.startY + dy;
        // The end position is not laid out here; snapToEdge applies it together with the snapped
        // x.
        snapToEdge(windowManager, params, container);
      }

    });
    this.windowManager.addView(this.container, this.params);
  }

  public final void hide() {
    if (this.container == null || this.windowManager == null) {
      return;
    }
    this.windowManager.removeView(container);
    this.container = null;
    this.windowManager = null;
    this.params = null;
  }

  public WindowManager.LayoutParams getParams() {
    return params;
  }

  public void updateLayout() {
    if (this.windowManager == null || this.params == null || this.container == null) {
      return;
    }
    this.windowManager.updateViewLayout(container, params);
  }

  private WindowManager getWindowManager(Context context) {
    WindowManager windowManager;
    if (isActivityMode()) {
      if (!(context instanceof Activity)) {
        // Activity mode uses an application window type, which is tied to an Activity, so any
        // other context is rejected.
        throw new IllegalArgumentException("application type must use a context instance of Activity");
      }
      windowManager = (WindowManager) ((Activity) context).getSystemService(Context.WINDOW_SERVICE);
    } else {
      windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    return windowManager;
  }

  protected WindowManager.LayoutParams createLayoutParams() {
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    // With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner.
    params.gravity = Gravity.TOP | Gravity.LEFT;
    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

    if (isActivityMode()) {
      params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
    } else {
      if (Build.VERSION.SDK_INT >= 26) {
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
      } else {
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
      }
    }
    return params;
  }

  protected void snapToEdge(WindowManager windowManager, WindowManager.LayoutParams params, ViewGroup root) {
    if (windowManager == null || root == null || params == null) {
      return;
    }

    int x = params.x;
    int y = params.y;
    int screenWidth = root.getContext().getResources().getDisplayMetrics().widthPixels;
    int half = screenWidth / 2;
    int rootWidth = root.getWidth();
    // Snaps by the view's centre. On a 1080 px screen, a 200 px view at x 400 has its centre at
    // 500 < 540 and goes to 0, while at x 460 (centre 560) it goes to 880.
    params.x = (x + rootWidth / 2) >= half ? screenWidth - rootWidth : 0;
    params.y = y;
    windowManager.updateViewLayout(root, params);
  }

  protected abstract BaseDragContainer createContainer(Context context);

  protected abstract boolean isActivityMode();

  protected abstract void configureParams(WindowManager.LayoutParams params);
}
