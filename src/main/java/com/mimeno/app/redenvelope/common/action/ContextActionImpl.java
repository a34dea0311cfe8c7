/*
 * Maps three message callbacks to page navigation from a held Context. The first opens a web page
 * whose address is built from the message. The second opens a rank list. The third opens a search
 * filtered to group 2.
 */
package com.mimeno.app.redenvelope.common.action;

import android.content.Context;

import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.callback.MessageCallback;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;

public class ContextActionImpl implements MessageCallback {

    private Context context;

    public ContextActionImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onFirstMessage(String message) {
        // Despite its name, the string returned here is used as the page address for the
        // transparent web view.
        String title = RedEnvelopeUrls.getMessageUrl(context, message);
        PageRouter.openTransparentWebviewWithHeader(context, title, 13, null);
    }

    @Override
    public void onSecondMessage(String message) {
        // The rank list needs an activity, so the stored context is resolved to one through
        // ContextUtil.
        PageRouter.openRankList(ContextUtil.getInstance().getActivity(context), message);
    }

    @Override
    public void onThirdMessage(String message) {
        PageRouter.openUnitySearchByGroup(context, 2, message);
    }
}
