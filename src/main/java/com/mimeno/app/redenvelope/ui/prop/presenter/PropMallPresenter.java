/*
 * Loads one category of mall items for a PropMallView; the type is passed to getPropMallList
 * unchanged.
 */
package com.mimeno.app.redenvelope.ui.prop.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.prop.PropMallDataSc;
import com.mimeno.app.redenvelope.ui.prop.view.PropMallView;
import com.mimeno.data.paging.PageCallback;

/**
 * 商城道具列表presenter
 */
public class PropMallPresenter extends BasePresenter<PropMallView> {

    private Context context;

    public PropMallPresenter(Context context) {
        this.context = context;
    }

    public void loadMallList(int type) {
        RedEnvelopeRequests.getPropMallList(type, new PageCallback<PropMallDataSc>() {
            @Override
            public void onSuccess(PropMallDataSc data) {
                // Only a non-null mallsList reaches the view, and an empty list is still
                // delivered. A null body or list is dropped without a failure call.
                if ((mView != null) && (data != null) && (data.Data != null) && (data.Data.mallsList != null)) {
                    mView.showMallList(data.Data.mallsList);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String desc, boolean isEmpty) {
                if (mView != null) {
                    mView.showFailure(code, desc);
                }
            }
        });
    }
}
