/*
 * Callback that receives the loaded CircleContentServiceTypeBean, besides the ResultListener
 * callbacks.
 */
package com.mimeno.circle.ui.publish.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.common.entity.CircleContentServiceTypeBean;

public interface ServiceTypeView  extends ResultListener {
    void onServiceTypesLoaded(CircleContentServiceTypeBean serviceTypeBean);
}
