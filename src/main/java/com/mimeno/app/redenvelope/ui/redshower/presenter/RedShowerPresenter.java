/*
 * Fetches the red-packet list for a user key and user id through HttpClientCommon and passes the
 * result to the attached view: a success goes to showRedPackets and any failure to onLoadError.
 * Each callback checks that mView is non-null before calling it.
 */
package com.mimeno.app.redenvelope.ui.redshower.presenter;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.entity.RedPacketListEntity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.redenvelope.ui.redshower.view.RedShowerView;
import com.mimeno.data.paging.PageCallback;

public class RedShowerPresenter extends BasePresenter<RedShowerView> {
    public void loadRedPackets(String userKey,String userId){
        HttpClientCommon.getRedpacketList(userKey,userId,new PageCallback(){
            @Override
            public void onSuccess(Object entity) {
                // The cast assumes the success object is a RedPacketListEntity; any other type
                // throws ClassCastException.
                deliver((RedPacketListEntity) entity);
            }
             public void deliver(RedPacketListEntity entity){
                if(mView!=null){
                    mView.showRedPackets(entity);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetWorkError) {
                if(mView!=null){
                    mView.onLoadError();
                }
            }
        });
    }
}
