/*
 * Callbacks delivering a list of hot search words and a single search data result, beside
 * ResultListener's callbacks.
 */
package com.mimeno.app.market.ui.unitysearch.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.circle.entity.home.CircleSearchHotWordsBean;
import com.mimeno.movie.entity.WeSearchDataBean;

import java.util.List;

public interface UnitySearchHotWordsView extends ResultListener {
    void showHotWords(List<CircleSearchHotWordsBean> data);

    void showSearchData(WeSearchDataBean data);
}
