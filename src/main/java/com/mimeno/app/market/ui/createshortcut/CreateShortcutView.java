/*
 * Screen contract for shortcut info; failure reporting comes from ResultListener, which
 * CreateShortcutPresenter calls as showFailure.
 */
package com.mimeno.app.market.ui.createshortcut;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.common.entity.CreateShortcutBean;

public interface CreateShortcutView extends ResultListener {
    /**
     * 显示创建快捷的信息
     */
    void showShortcut(CreateShortcutBean shortcutBean);
}
