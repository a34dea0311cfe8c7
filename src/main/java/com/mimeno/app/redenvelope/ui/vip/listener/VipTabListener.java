package com.mimeno.app.redenvelope.ui.vip.listener;

/**
 * Called at the end of every tab refresh, with the level the server last reported for the user.
 */
public interface VipTabListener {
    /**
     * tab切换监听
     *
     * @param tabIndex     第几个tab
     * @param currentLevel 当前用户VIP等级
     */
    void onTabChanged(int tabIndex, int currentLevel);
}
