/*
 * Callbacks for the chat-info screen, adding do-not-disturb success with the requested state.
 */
package com.mimeno.im.ui.chatinfo.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.data.paging.ApiError;

public interface ChatInfoView extends ResultListener {

    void onShieldChatInfoSuccess(ApiError apiError,int target);
}
