/*
 * Single callback that delivers one keyword string.
 */
package com.mimeno.app.market.ui.unitysearch.view;

import com.mimeno.app.market.base.callback.ResultListener;

public interface UnitySearchKeywordView extends ResultListener {
    void showKeyword(String keyword);
}
