/*
 * Adds no methods; the rename screen's callbacks all come from ResultListener.
 */
package com.mimeno.im.ui.editgroupname.view;

import com.mimeno.app.market.base.callback.ResultListener;

public interface EditGroupNameView extends ResultListener {
}
