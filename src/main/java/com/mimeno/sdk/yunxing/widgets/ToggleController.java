/*
 * Drives a clickable view through the DISABLE, OFF and ON states, mirroring each state onto the
 * view's enabled and selected flags. When the view is a ViewGroup, its first child is mirrored
 * too. Clicks go through onClickToggle, which turns OFF into ON and ON into OFF and reports the
 * change to the listener. setState and reset apply a state without notifying anyone. The
 * constructor binds the click handler and applies the initial state at once.
 */
package com.mimeno.sdk.yunxing.widgets;

import android.view.View;
import android.view.ViewGroup;

public class ToggleController {
    private View view = null;//所属组件
    private View childView = null;
    private ToggleState state = ToggleState.DISABLE;//初始状态
    private ToggleListener listener = null;//触发器

    //初始化toggle，传入参数为按钮控件以及toggle触发器
    public ToggleController(View v, ToggleState state, ToggleListener listener) {
        this.view = v;
        this.state = state;
        this.listener = listener;

        bindClick();
    }

    //按钮点击事件的绑定
    private void bindClick() {
        // With a null view, no click is bound and the initial state is not pushed to any view.
        if (view == null) {
            return;
        }
        else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickToggle();
                }
            });
            if(view instanceof ViewGroup)
                childView = ((ViewGroup)view).getChildAt(0);
            setState(state);
        }

    }

    //状态的改变置换
    public void setState(ToggleState state){
        // Every branch passes false, so a programmatic state change never fires the listener.
        switch (state)
        {
            case DISABLE:
                setDisable(false);
                break;
            case OFF:
                setOff(false);
                break;
            case ON:
                setOn(false);
                break;
        }

    }
    //按钮点击事件的触发操作
    private void onClickToggle() {
        switch (state) {
            // A click while in DISABLE keeps the state at DISABLE and only reports
            // onToggleDisable.
            case DISABLE:
                setDisable(true);
                break;
            case OFF:
                setOn(true);
                break;
            case ON:
                setOff(true);
                break;
        }
    }

    public void setOn(boolean doTrigger) {
        state = ToggleState.ON;
        view.setEnabled(true);
        view.setSelected(true);
        if(childView != null)
        {
            childView.setEnabled(true);
            childView.setSelected(true);
        }

        if (listener != null && doTrigger) {
            listener.onToggleOn(view);
        }
    }

    public void setOff(boolean doTrigger) {
        state = ToggleState.OFF;
        view.setEnabled(true);
        view.setSelected(false);
        if(childView != null)
        {
            childView.setEnabled(true);
            childView.setSelected(false);
        }

        if (listener != null && doTrigger) {
            listener.onToggleOff(view);
        }
    }

    public void setDisable(boolean doTrigger) {
        state = ToggleState.DISABLE;
        view.setSelected(false);
        view.setEnabled(false);
        if(childView != null)
        {
            childView.setSelected(false);
            childView.setEnabled(false);
        }

        if (listener != null && doTrigger) {
            listener.onToggleDisable(view);
        }
    }

    /**
     * reset always lands on OFF, even from DISABLE, and does not notify the listener.
     */
    public void reset() {
        setOff(false);
    }
}
