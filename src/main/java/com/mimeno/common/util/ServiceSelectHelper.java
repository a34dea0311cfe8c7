package com.mimeno.common.util;

import android.content.Context;
import android.view.View;

import com.mimeno.browser.view.SmallServiceSelectView;

/**
 * Shows a result's pick box while the unity search picks services for a post
 * (UnityServiceDataHelper's service limit is set), checked when the service of that type and
 * parameter is already among the picked ones; hides it otherwise.
 */
public class ServiceSelectHelper {

    private final Context context;

    public ServiceSelectHelper(Context context) {
        this.context = context;
    }

    public void setupServiceView(SmallServiceSelectView view, int serviceTypeId, String uniqueParam,
                                 View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        if (UnityServiceDataHelper.getServiceLimit() == 0) {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setSelectStatus(!UnityServiceDataHelper.isUniqueService(serviceTypeId, uniqueParam));
        view.setOnClickListener(listener);
    }
}
