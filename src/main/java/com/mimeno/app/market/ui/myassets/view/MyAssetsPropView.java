/*
 * View contract for the backpack props screen: it gets the ResultListener callbacks plus the
 * loaded prop card data to display.
 */
package com.mimeno.app.market.ui.myassets.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardDataBean;

public interface MyAssetsPropView extends ResultListener{

    void showBackpackProps(BackpackPropCardDataBean data);
}
