/*
 * Results of UsePropPresenter's use request, with its own failure callback apart from
 * ResultListener's.
 */
package com.mimeno.app.redenvelope.ui.prop.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.prop.UsePropSC;

/**
 * @Description: 使用道具界面回调
 */
public interface UsePropView extends ResultListener {
    void onUsePropSuccess(UsePropSC UsePropSC);

    void showUseFailure(int code, String msg);
}
