/*
 * Listener with two hooks, each receiving one string of text.
 */
package com.mimeno.app.redenvelope.callback;

public interface TextCallback {

    void onFirstText(String text);

    void onSecondText(String text);

}
