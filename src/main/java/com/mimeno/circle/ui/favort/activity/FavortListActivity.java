/*
 * Shows a paged list of FavortInfoBean rows for one comment or circle content item, and opens a
 * row's user profile on tap. findViews creates a FavortListPresenter and attaches this activity to
 * it. initData reads the commentId and circleContentId extras and requests the first page, and the
 * list's load-more listener requests later pages. The presenter answers through showFavortList,
 * which passes each page to the inherited onPageLoaded. The inherited pageIndex and pageSize are
 * passed unchanged to every request, and onDestroy detaches and clears the presenter.
 */
package com.mimeno.circle.ui.favort.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.favort.FavortInfoBean;
import com.mimeno.circle.entity.favort.FavortListBean;
import com.mimeno.circle.ui.favort.adapter.FavortAdapter;
import com.mimeno.circle.ui.favort.presenter.FavortListPresenter;
import com.mimeno.circle.ui.favort.view.FavortListView;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;

import java.util.ArrayList;

public class FavortListActivity extends DyBaseActivity implements FavortListView {

    /**
     * Created and attached in findViews and set to null in onDestroy, which is why loadData checks
     * it before use.
     */
    private FavortListPresenter presenter;
    private String commentId;
    private String circleContentId;
    private CommonTitleView titleView;

    @Override
    protected int getLayoutResId() {
        return CircleResources.Layout2.mimeno_circle_favort_list;
    }

    @Override
    protected void findViews() {
        presenter = new FavortListPresenter(this);
        presenter.attach(this);
        // The base activity keeps its own reference to the title view
        super.titleView = titleView = (CommonTitleView) findView(CircleResources.Id.dev_iclap_common_title);
        titleView.setTitleReturnVisibility(true);
        recyclerView = (RefreshRecyclerView) findViewById(CircleResources.Id.mimeno_refresh_recyclerview);
        recyclerView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds a new FavortAdapter and wires load-more and item clicks to it; it uses recyclerView,
     * so it can only run after findViews has assigned that field.
     */
    private void resetAdapter() {
        adapter = new FavortAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // The false flag comes back to showFavortList as isRefresh, so onPageLoaded treats
                // this page as a continuation rather than a refresh.
                presenter.loadFavortList(commentId, circleContentId, pageIndex, pageSize, false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickGuard.isFastClick(1000)) {
                    return;
                }
                // The cast assumes every row held by the adapter is a FavortInfoBean.
                String userId = ((FavortInfoBean) adapter.getData().get(position)).userId;
                PageRouter.openUserInfoById(FavortListActivity.this, userId);
            }
        });
    }

    @Override
    protected void setEvent() {
        titleView.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });
    }

    @Override
    protected void initUI() {
        titleView.setCenterTitle(CircleResources.CircleStrings.mimeno_circle_favort_people);
        resetAdapter();
    }

    @Override
    protected void initData() {
        // Either id is null when its extra is missing; both are passed on to the presenter as they
        // are.
        commentId = getIntent().getStringExtra("commentId");
        circleContentId = getIntent().getStringExtra("circleContentId");
        loadData();
    }

    private void loadData() {
        // The request also passes true as its refresh flag, so the answer reaches showFavortList
        // with isRefresh set.
        prepareLoad(true);
        if (presenter != null) {
            presenter.loadFavortList(commentId, circleContentId, pageIndex, pageSize, true);
        }
    }

    @Override
    public void showSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void showFailure(int resId, String reason) {
        toast(reason);
    }

    @Override
    public void showFavortList(boolean isRefresh, FavortListBean listBean) {
        if (listBean != null && listBean.dataList != null) {
            // More pages are reported while pageIndex is below totalData: pageIndex 2 with
            // totalData 15 gives true, and pageIndex 15 gives false.
            onPageLoaded(isRefresh, listBean.dataList, pageIndex < listBean.totalData);
        } else {
            // A null bean or null list still ends the load through onPageLoaded, with an empty
            // page and no further pages.
            onPageLoaded(isRefresh, new ArrayList<FavortInfoBean>(), false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching undoes the attach made in findViews; clearing the field turns any later
        // loadData call into a no-op.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

}
