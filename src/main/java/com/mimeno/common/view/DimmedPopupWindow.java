package com.mimeno.common.view;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroupOverlay;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that dims the window behind it while it shows: a layer of the dim colour lies over the
 * anchor's root view until the popup is dismissed.
 */
public class DimmedPopupWindow extends PopupWindow {

    private int dimColor = 0x99000000;
    private ColorDrawable dimLayer;
    private ViewGroup dimmedRoot;

    public DimmedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setDimColor(int dimColor) {
        this.dimColor = dimColor;
    }

    /** Builds the dim layer anew in the current dim colour. */
    public void reset() {
        dimLayer = new ColorDrawable(dimColor);
    }

    /** Sizes the dim layer to the screen the popup shows on. */
    public void resetBounds() {
        if (dimLayer == null) {
            reset();
        }
        DisplayMetrics metrics = getContentView().getResources().getDisplayMetrics();
        dimLayer.setBounds(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        View root = parent.getRootView();
        if (dimLayer != null && root instanceof ViewGroup) {
            dimmedRoot = (ViewGroup) root;
            ViewGroupOverlay overlay = dimmedRoot.getOverlay();
            overlay.add(dimLayer);
        }
    }

    @Override
    public void dismiss() {
        if (dimmedRoot != null && dimLayer != null) {
            dimmedRoot.getOverlay().remove(dimLayer);
            dimmedRoot = null;
        }
        super.dismiss();
    }
}
