/*
 * Shows the income leaderboard in the grade-rank layout, reusing that layout's grade text view for
 * the user's income. initData creates an IncomeRankPresenter, binds the views and adapter, then
 * requests 10 rows at pageIndex. Results arrive in showIncomeRankList or showLoadError, and
 * load-more and the empty-view retry ask again. Each result refills the user's own row, taking
 * name and icon from UserDataStore but the income figure from the result itself. The bottom-right
 * button opens a web page for a result, and page start and end go to StatisticsManager only while
 * resumed and user-visible.
 */
package com.mimeno.app.redenvelope.ui.rank.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.rank.IncomeRankListDataSC;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.rank.adapter.IncomeRankAdapter;
import com.mimeno.app.redenvelope.ui.rank.presenter.IncomeRankPresenter;
import com.mimeno.app.redenvelope.ui.rank.view.IncomeRankView;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * 排行榜的收益排行榜
 */
public class IncomeRankFragment extends DyBaseFragment implements IncomeRankView {

    private FrameLayout headContainer;
    private TextView rankNum, nameText, incomeText;
    private ImageView headIcon;
    private View headIconBkg;
    private View selfItem;
    private TextView bottomRightTitle, bottomRightHint;
    private LinearLayout bottomRightLayout;
    private UserInfo userInfo;
    private IncomeRankPresenter presenter;
    private boolean pageVisible = false;

    @Override
    public View createView() {
        // Inflates the grade-rank layout, so the grade-rank view ids below apply to this board
        // too.
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_grade_rank);
    }

    @Override
    protected void initData() {
        // Created first because requestData and the load-more listener both call it; attach(this)
        // makes this fragment its IncomeRankView.
        presenter = new IncomeRankPresenter(getContext());
        presenter.attach(this);
        // Runs before requestData so the adapter is in place when showIncomeRankList reads its
        // count.
        registerTabReceiver();
        requestData();
    }

    private void registerTabReceiver() {
        // refreshView, adapter, emptyView and page come from DyBaseFragment.
        refreshView = (RefreshRecyclerView) findView(RedEnvelopeRes.ViewIds.mimeno_refresh_recyclerview);
        refreshView.setLayoutManager(new LinearLayoutManager(getActivity()));

        headIconBkg = findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_head_icon_sp_bkg);
        selfItem = findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_myself);
        rankNum = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_num);
        headIcon = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_head_icon_sp);
        nameText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_name);
        // The grade field of the shared layout serves as the income field.
        incomeText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_grade);
        // These three lookups search inside selfItem, so selfItem must be found first.
        bottomRightLayout = (LinearLayout) selfItem.findViewById(RedEnvelopeRes.ViewIds.money_rank_bottom_right_ll);
        bottomRightTitle = (TextView) selfItem.findViewById(RedEnvelopeRes.ViewIds.money_rank_bottom_right_title);
        bottomRightHint = (TextView) selfItem.findViewById(RedEnvelopeRes.ViewIds.money_rank_bottom_right_hint);
        headContainer = (FrameLayout) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_head_rl);

        // Stays hidden until showIncomeRankList has an income value to put in it.
        incomeText.setVisibility(View.GONE);
        headIconBkg.setVisibility(View.GONE);

        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                requestData();
            }
        });

        initRecyclerAdapter();
        // Comes last since it sets a listener on bottomRightTitle, which is only found above.
        unregisterTabReceiver();
    }


    private void unregisterTabReceiver() {
        bottomRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewPageData data = new WebViewPageData();
                data.url = RedEnvelopeUrls.getAllCashUrl(4);
                data.webBussiness = 14;
                // data.webBussiness is passed as the request code as well, so the two values stay
                // equal.
                PageRouter.openTransparentWebviewForResult(getActivity(), data, data.webBussiness);
            }
        });
    }

    private void initRecyclerAdapter() {
        adapter = new IncomeRankAdapter(getActivity());
        refreshView.setAdapter(adapter);
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // With isRefresh false, the hasMore check adds rows already in the adapter to the
                // new ones.
                presenter.loadIncomeRank(pageIndex, 10, false);
            }
        });
    }

    private void requestData() {
        // loadData(true) is called before the request is sent, ahead of any callback.
        loadData(true);
        presenter.loadIncomeRank(pageIndex, 10, true);
    }

    @Override
    public void showIncomeRankList(boolean isRefresh, IncomeRankListDataSC.IncomeRankListData incomeRankListData) {
        // hasMore is true while the rows loaded so far are fewer than totalData: 10 of 30 is true,
        // and 30 of 30 is false.
        onDataLoaded(isRefresh, incomeRankListData.page.dataList, (isRefresh ? 0 : adapter.getDataCount()) + incomeRankListData.page.dataList.size() < incomeRankListData.page.totalData);

        // Name and icon come from the store, read fresh on every result.
        userInfo = UserDataStore.getInstance().getUserInfo();

        rankNum.setVisibility(View.GONE);
        // Replaces the head container's params with WRAP_CONTENT and margins of 0, 5 dp, 10 dp and
        // 5 dp for left, top, right and bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 5));
        headContainer.setLayoutParams(params);
        selfItem.setVisibility(View.VISIBLE);
        bottomRightLayout.setVisibility(View.VISIBLE);
        bottomRightTitle.setText("快速赚现金");
        bottomRightHint.setText("红包现金越多，排名越前");
        // An empty icon URL leaves the image view as it was.
        if (!TextUtils.isEmpty(userInfo.userIcon)) {
            ImageLoaderUtil.displayBitmapWithSize(getContext(), userInfo.userIcon, headIcon,
                    RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
        }
        if (!TextUtils.isEmpty(userInfo.userName)) {
            nameText.setText(userInfo.userName);
        } else {
            nameText.setText("");
        }
        // Made visible again on every result, undoing the hiding done at setup.
        incomeText.setVisibility(View.VISIBLE);
        // The value is concatenated after ￥, so a value of 12.5 shows as ￥12.5.
        incomeText.setText("￥" + incomeRankListData.userInComeValue);
    }

    @Override
    public void showSuccess(String message) {
        showToast(message);
    }

    @Override
    public void showFailure(int errorCode, String msg) {
        showToast(msg);
    }

    @Override
    public void showLoadError(boolean isRefresh, int errorCode, String msg) {
        showToast(msg);
        // onLoadComplete gets the failed request's isRefresh, as onDataLoaded does on success.
        onLoadComplete(isRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attach in initData and runs after super.onDestroy.
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent only for the tab the user can see; a resumed but hidden tab stays silent.
        if(getUserVisibleHint()) {
            trackPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getUserVisibleHint()) {
            trackPageVisibility(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint change before onResume sends nothing; onResume reports it later if the hint is
        // still true.
        if(isResumed()) {
            trackPageVisibility(isVisibleToUser, true);
        }
    }

    public void trackPageVisibility(boolean isVisible, boolean isSetUserVisibleHint) {
        pageVisible = isVisible;
        if(isVisible) {
            // Keys the page by class name, so this board is counted apart from the other rank
            // fragments.
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }
}
