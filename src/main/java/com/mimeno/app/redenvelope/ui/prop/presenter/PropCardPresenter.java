/*
 * Loads the two prop lists shown by a PropCardView and sends the request used when a prop is used.
 * The in-use list comes from RedEnvelopeRequests and the backpack list from HttpClientCommon. Each
 * request is independent, and its answer goes to its own view callback. Every callback checks
 * mView first, so answers are delivered only while a view is set.
 */
package com.mimeno.app.redenvelope.ui.prop.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardDataSc;
import com.mimeno.app.redenvelope.entity.prop.UseringPropCardDataSc;
import com.mimeno.app.redenvelope.ui.prop.view.PropCardView;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

/**
 * @Description: 用户背包道具列表业务层
 */
public class PropCardPresenter extends BasePresenter<PropCardView> {

    private Context context;

    public PropCardPresenter(Context context) {
        this.context = context;
    }

    /**
     * 查询用户正在使用的道具列表
     */
    public void loadInUseProps() {
        RedEnvelopeRequests.getUsingPropCards(new PageCallback<UseringPropCardDataSc>() {
            @Override
            public void onSuccess(UseringPropCardDataSc data) {
                // A success whose body or Data is null is dropped silently: neither showInUseProps
                // nor showFailure is called, so the view keeps what it had.
                if ((mView != null) && (data != null) && (data.Data != null)) {
                    mView.showInUseProps(data.Data);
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

    /**
     * 查询用户背包道具列表
     */
    public void loadBackpackProps() {
        HttpClientCommon.getBackpackProp(new PageCallback<BackpackPropCardDataSc>() {
            @Override
            public void onSuccess(BackpackPropCardDataSc data) {
                // Same rule as the in-use load; the view's showBackpackProps then rebuilds its
                // grid.
                if ((mView != null) && (data != null) && (data.Data != null)) {
                    mView.showBackpackProps(data.Data);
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

    /**
     * Sends removeProp for the given id. On success the view is told, so it can reload. A failure
     * is passed to the view through showFailure.
     */
    public void useProp(int propGoodsId) {
        RedEnvelopeRequests.removeProp(propGoodsId, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                // The response body is not examined, so any success leads to onPropUsed, which in
                // PropFragment reloads the in-use list.
                if (mView != null) {
                    mView.onPropUsed();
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
