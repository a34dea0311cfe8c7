/*
 * Tab host that reports repeated selection of the same tab. Each setCurrentTab call is compared
 * with the last distinct index it saw. A repeat goes to the double-click listener when
 * ClickGuard.isFastClick() returns true, and to the single-click listener otherwise.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import com.mimeno.app.market.util.ClickGuard;

public class DyTabHost extends DyFragmentTabHost{

    /**
     * Starts at 0, so a first selection of tab 0 already counts as a repeat and fires a click
     * callback.
     */
    private int lastTab;//上一次的下标

    private OnDoubleClickListener doubleClickListener;
    private OnSingleClickListener singleClickListener;

    public DyTabHost(Context context) {
        super(context);
        init();
    }

    public DyTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Currently empty; both constructors call it.
     */
    private void init() {
    }

    @Override
    public void setCurrentTab(int index) {
        super.setCurrentTab(index);
        //前后两次点击的是同一个tab时，就会触发双击或者单击事件
        if(lastTab == index){
            boolean isDoubleClick = ClickGuard.isFastClick();
            if(isDoubleClick){
                if(doubleClickListener != null) {
                    doubleClickListener.onDoubleClick(index);
                }
            }else {
                if(singleClickListener != null) {
                    singleClickListener.onSingleClick(index);
                }
            }
        }else {
            //上一次点击的下标
            lastTab = index;
        }
    }

    //双击回调监听器
    public interface OnDoubleClickListener {
        void onDoubleClick(int index);
    }

    //单击回调监听器
    public interface OnSingleClickListener {
        void onSingleClick(int index);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        this.singleClickListener = listener;
    }

}
