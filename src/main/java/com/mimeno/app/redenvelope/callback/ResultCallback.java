/*
 * Single-method listener that receives a result as a type string.
 */
package com.mimeno.app.redenvelope.callback;

public interface ResultCallback {
    void onResult(String type);
}
