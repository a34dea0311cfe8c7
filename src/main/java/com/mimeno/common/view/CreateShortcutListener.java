package com.mimeno.common.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.common.entity.CreateShortcutBean;

/**
 * The view of a guide loaded from the server: the guide on success, a code and message on failure.
 */
public interface CreateShortcutListener extends ResultListener {

    void onShortcutCreated(CreateShortcutBean shortcutBean);
}
