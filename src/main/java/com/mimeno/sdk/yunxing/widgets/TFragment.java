/*
 * Fragment base that tracks whether it has been destroyed: the flag is cleared when the activity
 * is created and set in onDestroy.
 */
package com.mimeno.sdk.yunxing.widgets;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

public abstract class TFragment extends Fragment {

    private static final Handler uiHandler = new Handler();

    private boolean destroyed;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        destroyed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }
}
