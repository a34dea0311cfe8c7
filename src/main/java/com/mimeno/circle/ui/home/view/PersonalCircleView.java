/*
 * Screen callbacks for a personal circle page: tab item and list results, error and empty
 * messages, and follow state and keyword updates. Both list setters receive the requested page
 * number with the data, so the implementer can tell which page a result answers.
 */
package com.mimeno.circle.ui.home.view;

import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.circle.entity.home.PersonalCircleListSC;

public interface PersonalCircleView extends ResultListener {

    void onTabItemLoaded(int position, CircleTabItemSC item);

    void onListLoadFailed(int errorCode, String errorMsg);

    void showErrorMessage(String errorMsg);
    void showEmptyMessage(String errorMsg);

    void setPersonalCircleListData(int requestPage, PersonalCircleListSC data);

    void setPersonalCollectDynamicListData(int requestPage, PersonalCircleListSC data);

    void onFollowStateChanged(long userId, int followState);

    void onRefreshComplete();

    void onKeywordChanged(String keywordList);
}
