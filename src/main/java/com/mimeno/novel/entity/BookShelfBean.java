/*
 * Copies one bookshelf entry from the server response into a serializable model for the shelf
 * screen, adding two flags, both starting false. The constructor is the only way to build it. It
 * reads every field from the given BookBean, so a null argument throws NullPointerException.
 */
package com.mimeno.novel.entity;

import java.io.Serializable;

public class BookShelfBean implements Serializable {

    public int gameId;
    public String gameName;
    public String latestChapterName;
    public int latestChapterNum;
    public String logoPath;
    public String readChapterName;
    public int readChapterNum;
    public String readUrl;
    public int status;
    public boolean isSelect;//是否被选中
    public boolean isShowBtn;

    public BookShelfBean(NovelBookshelfListSC.DataBean.BookBean bookBean) {
        this.gameId =bookBean.gameId;
        this.gameName = bookBean.gameName;
        this.latestChapterName = bookBean.latestChapterName;
        this.latestChapterNum = bookBean.latestChapterNum;
        this.logoPath = bookBean.logoPath;
        this.readChapterName = bookBean.readChapterName;
        this.readChapterNum = bookBean.readChapterNum;
        this.readUrl = bookBean.readUrl;
        this.status = bookBean.status;
        // Both flags start false for every copy, since the server entry has no such fields.
        this.isShowBtn = false;
        this.isSelect = false;
    }
}
