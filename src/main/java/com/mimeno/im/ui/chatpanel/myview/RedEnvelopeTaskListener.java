/*
 * Adds two red envelope task callbacks, one to open and one to do a task, to close.
 */
package com.mimeno.im.ui.chatpanel.myview;

import com.mimeno.im.entity.StoreChatBean;

/**
 * 红包任务类型交互接口
 */
public interface RedEnvelopeTaskListener extends CloseListener{
    void openTaskRedEnvelope(StoreChatBean chatBean);
    void doTaskRedEnvelope(StoreChatBean chatBean, String jumpToTask);
}
