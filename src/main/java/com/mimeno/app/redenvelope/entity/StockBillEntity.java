package com.mimeno.app.redenvelope.entity;

/**
 * 账单导航栏的一项
 */
public class StockBillEntity {
    private String title;
    private boolean click;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
