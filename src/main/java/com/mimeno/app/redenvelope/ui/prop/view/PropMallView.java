/*
 * Receives one category of mall items from PropMallPresenter; the list may be empty.
 */
package com.mimeno.app.redenvelope.ui.prop.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.prop.PropMallDataEntity;

import java.util.List;

/**
 * 商城道具列表view层回调
 */
public interface PropMallView extends ResultListener {
    void showMallList(List<PropMallDataEntity> propMallDataEntityList);
}
