/*
 * Holds an integer click id and the View that was clicked, exposed through getters and setters,
 * with no checks or defaults beyond 0 and null.
 */
package com.mimeno.beauty.entity;

import android.view.View;

public class BeautyClickBean {
    private int clickId;
    private View clickView;

    public int getClickId() {
        return clickId;
    }

    public void setClickId(int clickId) {
        this.clickId = clickId;
    }

    public View getClickView() {
        return clickView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }
}
