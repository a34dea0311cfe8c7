/*
 * Callbacks a navigation bar fires for back taps, right-button taps and page requests by URL.
 */
package com.mimeno.app.redenvelope.widget.navbar;

public interface NavBarListener {
    void onBackClick();

    void onRightClick();

    void onRequestPage(String url);
}
