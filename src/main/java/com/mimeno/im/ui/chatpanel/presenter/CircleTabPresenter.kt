/*
 * Fetches one page of subject items and forwards it to the attached CircleTabListener along with
 * the caller's tab index. The callback captures tabIndex so the view can route the page to the
 * matching tab. Failures pass the code and message to showFailure.
 */
package com.mimeno.im.ui.chatpanel.presenter

import com.mimeno.app.circle.entity.CircleTabItemSC
import com.mimeno.app.market.base.callback.BasePresenter
import com.mimeno.circle.api.CircleRequests
import com.mimeno.data.paging.PageCallback
import com.mimeno.im.ui.chatpanel.myview.CircleTabListener

class CircleTabPresenter : BasePresenter<CircleTabListener>(){

    public fun loadCircleTab(tabIndex:Int ,pageNo: Int, pageSize: Int, subjectId: String){
        // When offline the method returns silently, so the view gets neither a result nor a
        // failure callback.
        if (!isNetworkConnected()){
            return
        }

        CircleRequests.fetchSubjectItems(pageNo,pageSize,subjectId,object : PageCallback<CircleTabItemSC>{
            override fun onSuccess(result: CircleTabItemSC?) {
                handleSuccess(result as CircleTabItemSC?)
            }
            override fun onFailure(exp: Throwable?, code: Int, msg: String?, isNetWorkError: Boolean) {
                    mView.showFailure(code,msg)
            }
            fun handleSuccess(sc:CircleTabItemSC?){
                mView?.onCircleTabChanged(tabIndex,sc!!)
            }
        })
    }

}
