package com.mimeno.movie.entity;

/**
 * One row of the watch-history list: type 0 is a section title ("today", "this week"...) carried
 * in text, type 1 a watched movie carried in itemBean. isSelect marks the row in delete mode.
 */
public class HistoryListViewItemBean {

    public int type;
    public String text;
    public WatchHistoryBean itemBean;
    public boolean isSelect;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public WatchHistoryBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(WatchHistoryBean itemBean) {
        this.itemBean = itemBean;
    }
}
