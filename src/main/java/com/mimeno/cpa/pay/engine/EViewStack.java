/*
 * Back stack of page IDs with the top at the head of the list. EViewFlipper pushes an ID when it
 * shows a page and reads the entry below the top when going back.
 */
package com.mimeno.cpa.pay.engine;

import java.util.LinkedList;

/**
 * 管理视图ID的回退栈，栈顶在链表头部
 */
public class EViewStack {

    private LinkedList<Integer> views = new LinkedList<Integer>();

    /**
     * <p>
     * 获取栈顶下面的视图ID，不存在时返回-1
     * 
     * @return
     */
    public Integer popView() {
        int nViewID = -1;
        // Returns views.get(1) whenever more than one ID is held, without removing anything: [C,
        // B, A] gives B, and one or zero IDs give -1.
        for (int i = views.size() - 1; i >= 0 && views.size() > 1; i--) {
            nViewID = views.get(1);
        }
        return nViewID;
    }

    /**
     * <p>
     * 栈中多于一个元素时移除栈顶
     */
    public void romoveFirst() {
        // The bottom ID is never removed by this method.
        if (views.size() > 1) {
            views.removeFirst();
        }
    }

    public void pushView(Integer viewId) {
        popSome(viewId);
        push(viewId);
    }

    public void clear() {
        views.clear();
    }

    /**
     * <p>
     * 获取栈的大小
     * 
     * @return
     */
    public int size() {
        return views.size();
    }

    /**
     * <p>
     * 删除某个视图ID
     * 
     * @param viewId
     */
    public void remove(Integer viewId) {
        views.remove(viewId);
    }

    /**
     * <p>
     * 加入到栈顶
     * 
     * @param itoId
     */
    private void push(Integer itoId) {
        views.addFirst(itoId);
    }

    // 移除栈顶到该ID（含）之间的所有元素
    private void popSome(Integer itoId) {
        // Pushing B onto [C, B, A] finds index 1 and removes C and B, leaving [B, A] after the
        // push. An absent ID has index -1, so nothing is removed.
        int index = views.indexOf(itoId);
        int count = index + 1;
        for (int i = 0; i < count; i++) {
            if (!views.isEmpty()) {
                views.removeFirst();
            }
        }
    }

    public LinkedList<Integer> getViews(){
        return views;
    }

}
