/*
 * Callback through which a screen receives the history entry list, besides ResultListener's result
 * callbacks.
 */
package com.mimeno.im.ui.trueword.publishtopic.contract;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.trueword.TrueWordHistoryBean;

import java.util.List;

public interface TrueWordHistoryView extends ResultListener {

    void showHistory(List<TrueWordHistoryBean> list);

}
