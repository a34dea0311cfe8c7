/*
 * Callbacks for the outcome of sharing a dynamic and of forwarding one.
 */
package com.mimeno.circle.ui.favort.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.circle.entity.favort.TranspondSucessSc;

public interface DynamicShareView extends ResultListener {
    void dynamicShareSuccess();
    void dynamicShareFail();
    void dynamicTranspondSuccess(TranspondSucessSc beanSc);
}
