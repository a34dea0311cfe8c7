/*
 * Callbacks that PropCardPresenter uses to deliver the in-use and backpack lists and to report
 * that a prop was used, plus onUseProp for requesting one; failures arrive through
 * ResultListener's showFailure.
 */
package com.mimeno.app.redenvelope.ui.prop.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardDataBean;
import com.mimeno.app.redenvelope.entity.prop.UseringPropCardDataBean;
import com.mimeno.app.redenvelope.entity.prop.UseringPropCardEntity;

/**
 * 用户道具列表view层回调
 */
public interface PropCardView extends ResultListener {
    void showInUseProps(UseringPropCardDataBean useringPropCardDataBean);

    void showBackpackProps(BackpackPropCardDataBean backpackPropCardDataBean);

    void onUseProp(UseringPropCardEntity useringPropCardEntity);

    void onPropUsed();
}
