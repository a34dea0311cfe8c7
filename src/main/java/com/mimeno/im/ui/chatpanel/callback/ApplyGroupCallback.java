/*
 * Result listener for a group join request, reporting success through applyGroupSuccess.
 */
package com.mimeno.im.ui.chatpanel.callback;

import com.mimeno.app.market.base.callback.ResultListener;

/**
 * 申请加入
 */

public interface ApplyGroupCallback extends ResultListener {
    void applyGroupSuccess();
}
