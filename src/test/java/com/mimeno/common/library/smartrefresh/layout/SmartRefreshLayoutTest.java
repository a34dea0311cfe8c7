package com.mimeno.common.library.smartrefresh.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.constant.RefreshState;
import com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A refresh runs the listener once the header has come into view, and finishing it takes the
 * layout back to rest; with refreshing off nothing starts. A finger on the header while it settles
 * after a pull leaves the refresh alone, and a refresh finished before the header settles runs no
 * listener.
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

    @Test
    public void aSecondPullWhileTheHeaderSettlesKeepsTheRefresh() {
        final int[] refreshes = {0};
        SmartRefreshLayout layout = layoutCounting(refreshes);
        pull(layout, 3 * DensityUtil.dp2px(100));
        // The finger comes back and drags a little before the header has settled.
        pull(layout, DensityUtil.dp2px(40));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, refreshes[0]);
        assertTrue(layout.isRefreshing());
    }

    @Test
    public void aRefreshFinishedBeforeTheHeaderSettlesRunsNoListener() {
        final int[] refreshes = {0};
        SmartRefreshLayout layout = layoutCounting(refreshes);
        pull(layout, 3 * DensityUtil.dp2px(100));
        // The screen's earlier load ends while the header is still coming into place.
        layout.finishRefresh();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(0, refreshes[0]);
        assertEquals(RefreshState.None, layout.getState());
    }

    private static SmartRefreshLayout layoutCounting(final int[] refreshes) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new View(activity));
        activity.setContentView(layout);
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshes[0]++;
            }
        });
        ShadowLooper.idleMainLooper();
        return layout;
    }

    /** A finger down at the top, moved down by dy in steps, and lifted. */
    private static void pull(View view, int dy) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, 10 + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, 10 + dy, 0));
    }
}
