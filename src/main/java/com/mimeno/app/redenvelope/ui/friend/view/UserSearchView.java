/*
 * Callback that receives the result of a user search.
 */
package com.mimeno.app.redenvelope.ui.friend.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.friend.UserSearchData;

/**
 * 用户搜索 view
 */
public interface UserSearchView extends ResultListener {

    void onUserSearched(UserSearchData data);
}
