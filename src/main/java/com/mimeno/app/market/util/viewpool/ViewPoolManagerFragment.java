/*
 * Headless platform fragment that does for plain activities what the support variant does for
 * FragmentActivity: it forwards start, stop and destroy to its dispatcher.
 */
package com.mimeno.app.market.util.viewpool;

import android.annotation.SuppressLint;
import android.app.Fragment;

public class ViewPoolManagerFragment extends Fragment {

    private final LifecycleDispatcher dispatcher;

    public ViewPoolManagerFragment() {
        this(new LifecycleDispatcher());
    }

    @SuppressLint("ValidFragment")
    public ViewPoolManagerFragment(LifecycleDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    LifecycleDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public void onStart() {
        // Dispatch follows the super call, so callbacks see the fragment already in its new state.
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
