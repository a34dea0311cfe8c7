/*
 * Declares no methods beyond the ResultListener callbacks it extends.
 */
package com.mimeno.circle.ui.home.view;

import com.mimeno.app.market.base.callback.ResultListener;

public interface CircleFeedView extends ResultListener {
}
