/*
 * Headless support-library fragment that relays its start, stop and destroy events to a
 * LifecycleDispatcher, letting ViewPoolManager observe a FragmentActivity without subclassing it.
 */
package com.mimeno.app.market.util.viewpool;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

public class SupportViewPoolManagerFragment extends Fragment {

    private final LifecycleDispatcher dispatcher;

    /**
     * The system recreates fragments through this constructor, so a recreated fragment starts with
     * an empty dispatcher.
     */
    public SupportViewPoolManagerFragment() {
        this(new LifecycleDispatcher());
    }

    @SuppressLint("ValidFragment")
    public SupportViewPoolManagerFragment(LifecycleDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    LifecycleDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatcher.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatcher.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatcher.destroy();
    }
}
