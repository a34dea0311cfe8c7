/*
 * Callbacks fired when a history or hot search word is chosen.
 */
package com.mimeno.app.market.ui.unitysearch.listener;

public interface SearchListener {
    void onHistoryWordSelected(String key);

    void onHotWordSelected(String key);
}
