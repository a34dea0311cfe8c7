/*
 * Requests the content service types for a set of type ids and reports the outcome to the attached
 * ServiceTypeView. With no network it reports code -1 and a localized message without sending a
 * request. A response that is missing or has an empty data list is also reported as a failure with
 * code -1. Every callback checks mView for null, because the view may detach before the response
 * arrives.
 */
package com.mimeno.circle.ui.publish.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.ui.publish.view.ServiceTypeView;
import com.mimeno.common.entity.CircleContentServiceTypeBean;
import com.mimeno.data.paging.PageCallback;

public class ContentTypePresenter extends BasePresenter<ServiceTypeView> {

    /**
     * Used only to look up the network-unavailable message.
     */
    private Context context;

    public ContentTypePresenter(Context context) {
        this.context = context;
    }

    public void loadServiceTypes(String showTypeIds) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(CircleResources.CircleStrings.mimeno_network_not_available));
            }
            return;
        }

        CircleRequests.getContentServiceTypes(showTypeIds, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                CircleContentServiceTypeBean bean = (CircleContentServiceTypeBean) result;
                showServiceTypes(bean);
            }

            private void showServiceTypes(CircleContentServiceTypeBean bean) {
                if (null == mView) return;

                // A null bean, null data or a list of size 0 each count as "no data", so the view
                // never receives an empty bean.
                if (null == bean || null == bean.getData() || bean.getData().size() == 0) {
                    mView.showFailure(-1, "暂时没有数据");
                } else {
                    mView.onServiceTypesLoaded(bean);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean onSuccessError) {
                if (null != mView) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }
}
