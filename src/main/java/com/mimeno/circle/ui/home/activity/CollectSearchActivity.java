/*
 * Binds the search screen's edit box, refreshable list, empty view and cancel button, and attaches
 * a click listener only to cancel, which closes the activity.
 */
package com.mimeno.circle.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.myview.MyClearEditText;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.R;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.view.CommonEmptyView;

@SuppressWarnings("all")
public class CollectSearchActivity extends DyBaseActivity implements View.OnClickListener {

    private TextView cancelView;
    private RefreshRecyclerView recyclerView5;
    private MyClearEditText searchEdit;
    private CommonEmptyView emptyView5;

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_circle_activity_collect_search;
    }

    @Override
    protected void findViews() {
        emptyView5 = (CommonEmptyView) findView(R.id.mimeno_circle_common_emptyview);
        searchEdit = (MyClearEditText) findView(R.id.search_edit);
        cancelView = (TextView) findView(R.id.search_cancel);
        recyclerView5 = (RefreshRecyclerView) findView(R.id.recycleview);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void setEvent() {
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard reports as too fast are dropped before the view is matched, so a
        // rapid second tap is ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v == cancelView) {
            finish();
        }
    }
}
