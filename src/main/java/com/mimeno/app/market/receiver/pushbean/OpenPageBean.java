package com.mimeno.app.market.receiver.pushbean;

/**
 * 推送/应用内跳转：打开主页面的某个标签页
 */
public class OpenPageBean {
    /**
     * 主页面：0 首页 1 发现 2 圈子 3 我 4 红包 5 消息 6 真心话 7 电影
     */
    public int pageName;
    /**
     * 页面内的标签
     */
    public int tabId;
    /**
     * 标签内的列表
     */
    public int listId;

    public OpenPageBean() {
    }

    public OpenPageBean(int pageName, int tabId, int listId) {
        this.pageName = pageName;
        this.tabId = tabId;
        this.listId = listId;
    }

    @Override
    public String toString() {
        return "OpenPageBean{pageName=" + pageName + ", tabId=" + tabId + ", listId=" + listId + "}";
    }
}
