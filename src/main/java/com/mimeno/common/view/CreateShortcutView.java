package com.mimeno.common.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.common.entity.CreateShortcutBean;

/**
 * The view StepPresenter answers: the step guide it loaded (null data when there is none), and
 * through ResultListener the failures of its requests.
 */
public interface CreateShortcutView extends ResultListener {

    void onShortcutCreated(CreateShortcutBean bean);
}
