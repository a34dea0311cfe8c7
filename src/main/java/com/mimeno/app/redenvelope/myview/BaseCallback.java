package com.mimeno.app.redenvelope.myview;

/**
 * What AvailableCardsDialog reports back to the page that opened it: the result of a card
 * upgrade, "success" when the upgrade went through.
 */
public interface BaseCallback {
    void onCardUpgradeResult(String result);
}
