package com.mimeno.common.movieorgirl.b;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.mimeno.app.market.util.DyLog;

/**
 * Lets go of what a destroyed page's views hold: listeners, drawables (whose callbacks point
 * back at the views), and the adapters of pagers and lists, down through a view's children, so
 * that the page's fragment and bitmaps can be collected.
 */
public final class ViewRecycler {

    private static final String TAG = "ViewRecycler";

    private ViewRecycler() {
    }

    /** Releases view and, first, every view under it. Null is ignored. */
    public static void recycle(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                recycle(group.getChildAt(i));
            }
        }
        if (view instanceof ViewPager) {
            ((ViewPager) view).clearOnPageChangeListeners();
            ((ViewPager) view).setAdapter(null);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).clearOnScrollListeners();
            ((RecyclerView) view).setAdapter(null);
        }
        recycleView(view);
    }

    /** The same as recycle. */
    public static void release(View view) {
        recycle(view);
    }

    /** Releases one view: its listeners, background and, for an image, its picture. */
    public static void recycleView(View view) {
        if (view == null) {
            return;
        }
        if (!(view instanceof AdapterView)) {
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
        }
        view.setOnTouchListener(null);
        if (view instanceof ImageView) {
            recycleImage((ImageView) view, null);
        }
        recycleBackground(view);
    }

    public static void recycleBackground(View view) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
            view.setBackground(null);
        }
    }

    /** Drops an image view's picture; tag names the view in the debug log. */
    public static void recycleImage(ImageView view, String tag) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            drawable.setCallback(null);
            view.setImageDrawable(null);
            if (tag != null) {
                DyLog.logDebug(TAG, "recycled image of " + tag);
            }
        }
    }
}
