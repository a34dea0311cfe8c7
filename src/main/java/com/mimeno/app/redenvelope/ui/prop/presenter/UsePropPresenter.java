/*
 * Sends a use-prop request for a UsePropView, covering it with the shared loading dialog until the
 * answer arrives.
 */
package com.mimeno.app.redenvelope.ui.prop.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.prop.UsePropSC;
import com.mimeno.app.redenvelope.ui.prop.view.UsePropView;
import com.mimeno.data.paging.PageCallback;

/**
 * @Description: 使用道具逻辑层
 */
public class UsePropPresenter extends BasePresenter<UsePropView> {
    private Context context;

    public UsePropPresenter(Context context) {
        this.context = context;
    }

    public void useProp(int goodsId, int payTypeId, int specificationId) {
        // The dialog is shown before the request and dismissed first in both callbacks, so it
        // closes whether or not a view is still set. Results go to onUsePropSuccess or
        // showUseFailure, not to the generic showFailure.
        LoadingDialogManager.getInstance().show(context);
        RedEnvelopeRequests.useProp(goodsId, payTypeId, specificationId, new PageCallback<UsePropSC>() {
            @Override
            public void onSuccess(UsePropSC data) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.onUsePropSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String desc, boolean flag) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showUseFailure(code, desc);
                }
            }
        });
    }
}
