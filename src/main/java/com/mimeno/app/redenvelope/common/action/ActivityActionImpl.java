/*
 * Turns red-envelope callbacks into navigation from the held activity. It can open the publish or
 * services page, open a discover-share web page, or finish the activity with a numeric action
 * result. The three finishWith methods all go through setResultAndFinish. That method returns a
 * result only when an activity named "DynamicDetailActivity" is in the stack. Otherwise it shows a
 * toast and the page stays open.
 */
package com.mimeno.app.redenvelope.common.action;

import android.app.Activity;
import android.content.Intent;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.callback.RedEnvelopeEcoCallback;
import com.mimeno.common.util.PageRouter;

public class ActivityActionImpl implements RedEnvelopeEcoCallback {

    private Activity activity;

    public ActivityActionImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void publish() {
        // The publish page opens only when the login check passes; otherwise nothing further
        // happens here.
        if (LoginUtil.checkLogin(activity)) {
            PageRouter.openPublishDefault(activity, "toPulish");
        }
    }

    @Override
    public void finishWithSecondAction() {
        setResultAndFinish(2);
    }

    @Override
    public void openServices() {
        PageRouter.openPublishDefault(activity,"toServices");
    }

    @Override
    public void finishWithFirstAction() {
        setResultAndFinish(1);
    }

    @Override
    public void finishWithThirdAction() {
        setResultAndFinish(3);
    }

    @Override
    public void openDiscoverShare() {
        String url = RedEnvelopeUrls.getDiscoverShareUrl();
        // The page is opened from the application's current activity, not from the activity held
        // by this object.
        PageRouter.openTransparentWebviewWithHeader(BaseApplication.getInstance().getCurrentActivity(), url, 17, null);
    }

    /**
     * 详情页在栈中时，带回 action 并关闭当前页
     */
    private void setResultAndFinish(int action) {
        if (ActivityStack.contains("DynamicDetailActivity")) {
            Intent intent = new Intent();
            intent.putExtra("action", action);
            // A null activity means nothing is set or closed, and no toast is shown either.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        } else {
            ToastUtil.getInstance().showToast("未发现资讯");
        }
    }
}
