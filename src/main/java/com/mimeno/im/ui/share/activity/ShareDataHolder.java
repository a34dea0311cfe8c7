/*
 * Holds a single Share2ImBean for the whole process, creating itself lazily on the first
 * getInstance call. ShareSelectorPeopleActivity stores the decoded share content here in findViews
 * and clears it in onDestroy. isEmpty reports whether a bean is currently held.
 */
package com.mimeno.im.ui.share.activity;

import com.mimeno.im.entity.Share2ImBean;

/**
 * 分享数据缓存，分享界面退出后清空。
 */

public class ShareDataHolder {
    private static ShareDataHolder instance;
    private Share2ImBean shareBean;

    public static ShareDataHolder getInstance() {
        if (instance == null) {
            instance = new ShareDataHolder();
        }
        return instance;
    }

    public boolean isEmpty() {
        return shareBean == null;
    }

    public void setShareBean(Share2ImBean shareBean) {
        this.shareBean = shareBean;
    }

    public Share2ImBean getShareBean() {
        return shareBean;
    }

    public void clear() {
        shareBean = null;
    }
}
