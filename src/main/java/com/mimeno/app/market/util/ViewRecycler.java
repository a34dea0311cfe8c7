package com.mimeno.app.market.util;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * 页面销毁时释放视图占用的图片和回调，便于回收内存。
 */
public class ViewRecycler {

    private ViewRecycler() {
    }

    /**
     * 释放视图及其所有子视图的背景、图片和点击回调
     */
    public static void recycle(View view) {
        if (view == null) {
            return;
        }
        recycleView(view);
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                recycle(group.getChildAt(i));
            }
        }
    }

    /**
     * 释放视图树，并把子视图从父视图上移走
     */
    public static void release(View view) {
        if (view == null) {
            return;
        }
        recycle(view);
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * 只释放这一个视图的背景、图片和点击回调
     */
    public static void recycleView(View view) {
        if (view == null) {
            return;
        }
        recycleBackground(view);
        if (view instanceof ImageView) {
            recycleImage((ImageView) view, null);
        }
        if (!(view instanceof AdapterView)) {
            view.setOnClickListener(null);
        }
    }

    public static void recycleBackground(View view) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
            view.setBackgroundDrawable(null);
        }
    }

    /**
     * @param tag 日志里标明是哪张图
     */
    public static void recycleImage(ImageView imageView, String tag) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawable.setCallback(null);
            imageView.setImageDrawable(null);
            if (tag != null) {
                Log.d("ViewRecycler", "recycleImage " + tag);
            }
        }
    }
}
