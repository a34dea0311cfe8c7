/*
 * Pairs a click identifier with the View that was clicked, through plain getters and setters; they
 * start as 0 and null until set.
 */
package com.mimeno.novel.entity;

import android.view.View;

public class NovelClickBean {

    public int getClickId() {
        return clickId;
    }

    public void setClickId(int clickId) {
        this.clickId = clickId;
    }

    private int clickId;

    public View getClickView() {
        return clickView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    private View clickView;


}
