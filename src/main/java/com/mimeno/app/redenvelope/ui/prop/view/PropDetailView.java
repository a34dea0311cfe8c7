/*
 * Callbacks for PropDetailPresenter: detail loaded, purchase done or purchase failed, with
 * purchase failure kept apart from ResultListener's generic failure.
 */
package com.mimeno.app.redenvelope.ui.prop.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.prop.BuyPropSC;
import com.mimeno.app.redenvelope.entity.prop.PropDetailDataEntity;

/**
 * @Description: 道具详情页改变接口
 */
public interface PropDetailView extends ResultListener {

    void showPropDetail(PropDetailDataEntity propDetailEntity);

    void showBuyFailure(int code, String msg);

    void onBuySuccess(BuyPropSC buyPropSC);
}
