/*
 * Requests the user's liveness data for today over the network and passes the result to the
 * attached TodayLivenessView. A failure is passed to the same view as its code and message.
 */
package com.mimeno.app.market.ui.platformfunc;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.data.paging.PageCallback;

public class TodayLivenessPresenter extends BasePresenter<TodayLivenessView>{

    private Context context;

    public TodayLivenessPresenter(Context context) {
        this.context = context;
    }

    public void loadLiveness(){
        // When offline it returns at once, so the view receives neither data nor a failure for
        // this call.
        if(!isNetworkConnected()){
            return;
        }
        HttpClientCommon.getUserTodayLiveness(new PageCallback<UserTodayLivenessBean>() {
            @Override
            public void onSuccess(UserTodayLivenessBean livenessBean) {
                // The view is checked again inside the callback because the request finishes
                // later. A null bean or null Data is dropped without telling the view.
                if(mView != null && livenessBean != null && livenessBean.Data != null){
                    mView.showLiveness(livenessBean.Data);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s, boolean b) {
                if(mView != null){
                    mView.showFailure(i,s);
                }
            }
        });
    }
}
