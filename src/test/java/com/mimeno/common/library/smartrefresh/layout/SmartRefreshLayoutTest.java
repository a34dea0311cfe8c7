package com.mimeno.common.library.smartrefresh.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.constant.RefreshState;
import com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A refresh runs the listener once the header has come into view, and finishing it takes the
 * layout back to rest; with refreshing off nothing starts.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    @Test
    public void refreshRunsTheListenerAndFinishReturnsToRest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new View(activity));
        activity.setContentView(layout);
        final int[] refreshes = {0};
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshes[0]++;
            }
        });

        assertTrue(layout.autoRefresh());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, refreshes[0]);
        assertTrue(layout.isRefreshing());
        assertFalse(layout.autoRefresh());

        layout.finishRefresh();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(layout.isRefreshing());
        assertEquals(RefreshState.None, layout.getState());
    }
}
