/*
 * Marker interface for the set-remark screen; it declares nothing beyond what ResultListener
 * already provides.
 */
package com.mimeno.im.ui.setremark.contract;

import com.mimeno.app.market.base.callback.ResultListener;

public interface SetRemarkContract extends ResultListener {
}
