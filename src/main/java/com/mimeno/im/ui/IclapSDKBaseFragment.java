/*
 * Base fragment that registers each instance with the shared ImEventBus in onCreate and
 * unregisters it in onDestroy, so subclasses get bus events for the fragment's lifetime. className
 * holds the runtime subclass's simple name.
 */
package com.mimeno.im.ui;

import android.os.Bundle;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.im.event.ImEventBus;

public abstract class IclapSDKBaseFragment extends BaseFragment {
    protected String className;
    protected ImEventBus eventBus;

    /**
     * 注册EventBus
     */
    private void registerEventBus() {
        eventBus = ImEventBus.getInstance();
        eventBus.register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        className = getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
