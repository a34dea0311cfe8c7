/*
 * Loads one prop's detail and buys a prop, passing the results to a PropDetailView. A purchase
 * shows the shared loading dialog while its request is running; a detail load does not.
 */
package com.mimeno.app.redenvelope.ui.prop.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.prop.BuyPropSC;
import com.mimeno.app.redenvelope.entity.prop.PropDetailDataSc;
import com.mimeno.app.redenvelope.ui.prop.view.PropDetailView;
import com.mimeno.data.paging.PageCallback;

/**
 * 道具详情presenter
 */
public class PropDetailPresenter extends BasePresenter<PropDetailView> {

    private Context context;

    public PropDetailPresenter(Context context) {
        this.context = context;
    }

    public void loadPropDetail(int propGoodsId, int goodsId) {
        RedEnvelopeRequests.getPropDetail(propGoodsId, goodsId, new PageCallback<PropDetailDataSc>() {
            @Override
            public void onSuccess(PropDetailDataSc data) {
                // Only a non-null mallsDetail reaches the view. Any other success is dropped
                // without a failure call.
                if ((mView != null) && (data != null) && (data.Data != null) && (data.Data.mallsDetail != null)) {
                    mView.showPropDetail(data.Data.mallsDetail);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String desc, boolean flag) {
                if (mView != null) {
                    mView.showFailure(code, desc);
                }
            }
        });
    }

    public void buyProp(int goodsId, int payTypeId, int specificationId) {
        // The context is needed here for the loading dialog. Both callbacks dismiss it before
        // checking mView, so it closes even when no view is set by the time the answer arrives.
        LoadingDialogManager.getInstance().show(context);
        RedEnvelopeRequests.buyProp(goodsId, payTypeId, specificationId,
                new PageCallback<BuyPropSC>() {
                    @Override
                    public void onSuccess(BuyPropSC data) {
                        LoadingDialogManager.getInstance().dismiss();
                        if (mView != null) {
                            mView.onBuySuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, int code, String desc, boolean flag) {
                        LoadingDialogManager.getInstance().dismiss();
                        if (mView != null) {
                            // Purchase failures go to showBuyFailure rather than showFailure,
                            // which keeps them apart from detail-load failures.
                            mView.showBuyFailure(code, desc);
                        }
                    }
                });
    }
}
