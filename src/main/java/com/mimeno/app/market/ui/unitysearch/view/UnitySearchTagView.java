/*
 * Callback implemented by UnitySearchResultFragment, which rebuilds its tabs from each tag list it
 * receives.
 */
package com.mimeno.app.market.ui.unitysearch.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.common.entity.UnitySearchTagEntity;

import java.util.List;

public interface UnitySearchTagView extends ResultListener {
    void showTags(List<UnitySearchTagEntity.DataBean> tags);
}
