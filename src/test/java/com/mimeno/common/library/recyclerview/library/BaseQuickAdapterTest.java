package com.mimeno.common.library.recyclerview.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rows every list screen rests on: a header shifts item positions, an empty list shows the
 * empty view, the last row asks for the next page once, and the end of the pages takes the
 * load-more row away.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {
    private Activity activity;
    private RecyclerView recyclerView;
    private Adapter adapter;
    private int loadMoreRequests;

    static class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Adapter() {
            super(R.layout.mimeno_common_share_dialog_item, new ArrayList<String>());
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.mimeno_common_share_item_title, item);
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
    }

    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void headerShiftsClickPositionsToTheData() {
        adapter.addHeaderView(new TextView(activity));
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        final int[] clicked = {-1};
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicked[0] = position;
            }
        });
        layout();

        assertEquals(4, adapter.getItemCount());
        recyclerView.getChildAt(2).performClick();
        assertEquals(1, clicked[0]);
        assertEquals("b", adapter.getItem(clicked[0]));
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        TextView empty = new TextView(activity);
        adapter.setEmptyView(empty);
        layout();

        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
        assertSame(adapter.getEmptyView(), recyclerView.getChildAt(0));
    }

    @Test
    public void lastRowAsksOnceForTheNextPageAndEndRemovesTheRow() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreRequests++;
            }

            @Override
            public void onAction() {
            }
        }, recyclerView);
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        layout();
        layout();

        assertEquals(3, adapter.getItemCount());
        assertEquals(1, loadMoreRequests);

        adapter.addData(Arrays.asList("c"));
        adapter.loadMoreEnd(true);
        layout();
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, loadMoreRequests);
    }
}
