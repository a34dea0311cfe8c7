/*
 * Adds nothing to ResultListener; implementers provide only its callbacks.
 */
package com.mimeno.circle.ui.home.view;

import com.mimeno.app.market.base.callback.ResultListener;

public interface CircleBaseView extends ResultListener {
}
