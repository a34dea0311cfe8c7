/*
 * Fetches the user's backpack prop cards and passes the Data part of the response to the attached
 * MyAssetsPropView. Unlike the shortcut presenter, it makes no network check and shows no loading
 * dialog before the request. Failures reach the view as a code and a message.
 */
package com.mimeno.app.market.ui.myassets.presenter;

import android.content.Context;
import android.util.Log;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.ui.myassets.view.MyAssetsPropView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardDataSc;
import com.mimeno.data.paging.PageCallback;

public class BackpackPropPresenter extends BasePresenter<MyAssetsPropView> {

    private Context context;
    public BackpackPropPresenter(Context context) {
        super();
        this.context=context;
    }

    /**
     * 加载背包道具
     */
    public void loadBackpackProp() {
        // A single request per call; the result is delivered through the anonymous callback below.
        HttpClientCommon.getBackpackProp(new PageCallback<BackpackPropCardDataSc>() {
            @Override
            public void onSuccess(BackpackPropCardDataSc backpackPropCardDataSc) {
                onBackpackLoaded(backpackPropCardDataSc);
            }

            public void onBackpackLoaded(BackpackPropCardDataSc backpackPropCardDataSc) {
                // A success with a null response or null Data is dropped without calling
                // showFailure, and nothing is delivered once the view has detached.
                if(mView != null && backpackPropCardDataSc != null && backpackPropCardDataSc.Data != null) {
                    mView.showBackpackProps(backpackPropCardDataSc.Data);
                    Log.d("devtag","backpackPropCardDataSc=="+ JsonHelper.getInstance().toJson(backpackPropCardDataSc));
                }
            }

            @Override
            public void onFailure(Throwable t, int code, String message, boolean isParseError) {
                // Failure forwards the code and message only, and only while a view is attached.
                if(mView != null) mView.showFailure(code, message);
            }
        });

    }

}
