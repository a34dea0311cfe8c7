package com.mimeno.common.util;

import android.content.Context;
import android.view.View;

import com.mimeno.browser.view.SmallServiceSelectView;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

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

    /** As setupServiceView, with a tap on the box going to the list's item-child click listener. */
    public void setupServiceViewHolder(View view, int serviceTypeId, String uniqueParam, BaseViewHolder holder) {
        setupServiceView((SmallServiceSelectView) view, serviceTypeId, uniqueParam, null);
        if (view != null && view.getVisibility() == View.VISIBLE) {
            holder.addOnClickListener(view.getId());
        }
    }
}
