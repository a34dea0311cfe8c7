/*
 * Shows the wealth leaderboard in its own money-rank layout, with a fixed row for the signed-in
 * user showing the stored wealth value. initData creates a MoneyRankPresenter, binds the views,
 * sets up adapter and load-more inside unregisterTabReceiver, wires the bottom-right button, then
 * requests 10 rows at pageIndex. Results come back through showMoneyRankList or showLoadError, and
 * the empty-view retry repeats the request. The button starts FriendMayKnowActivity, and page
 * start and end reach StatisticsManager only while the fragment is resumed and user-visible.
 */
package com.mimeno.app.redenvelope.ui.rank.fragment;

import android.content.Intent;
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
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.rank.MoneyRankListData;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.activity.FriendMayKnowActivity;
import com.mimeno.app.redenvelope.ui.rank.adapter.MoneyRankAdapter;
import com.mimeno.app.redenvelope.ui.rank.presenter.MoneyRankPresenter;
import com.mimeno.app.redenvelope.ui.rank.view.WealthRankView;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * 排行榜的财运排行榜
 */
public class WealthRankFragment extends DyBaseFragment implements WealthRankView {

    private FrameLayout headContainer;
    private TextView rankNum, blessText, nameText, moneyText;
    private ImageView headIcon;
    private View headIconBkg;
    private View selfItem;
    private TextView bottomRightTitle, bottomRightHint;
    private LinearLayout bottomRightLayout;
    private UserInfo userInfo;
    private MoneyRankPresenter presenter;
    private boolean pageVisible = false;

    @Override
    public View createView() {
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_money_rank);
    }

    @Override
    protected void initData() {
        // Must exist before requestData and load-more call it; attach(this) gives it this fragment
        // as its WealthRankView.
        presenter = new MoneyRankPresenter(getContext());
        presenter.attach(this);
        // Binding comes before requestData so the adapter exists when showMoneyRankList reads its
        // count.
        registerTabReceiver();
        requestData();
    }

    private void registerTabReceiver() {
        // refreshView, adapter, emptyView and pageIndex are fields of DyBaseFragment.
        refreshView = (RefreshRecyclerView) findView(RedEnvelopeRes.ViewIds.mimeno_refresh_recyclerview);
        headIconBkg = findView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_head_icon_sp_bkg);
        selfItem = findView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_myself);
        rankNum = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_num);
        blessText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_bless);
        headIcon = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_head_icon_sp);
        nameText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_name);
        moneyText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_money);
        // Searched inside selfItem, which is why selfItem is found first.
        bottomRightLayout = (LinearLayout) selfItem.findViewById(RedEnvelopeRes.ViewIds.money_rank_bottom_right_ll);
        bottomRightTitle = (TextView) selfItem.findViewById(RedEnvelopeRes.ViewIds.money_rank_bottom_right_title);
        bottomRightHint = (TextView) selfItem.findViewById(RedEnvelopeRes.ViewIds.money_rank_bottom_right_hint);
        headContainer = (FrameLayout) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_head_rl);
        refreshView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The background behind the head icon is hidden once at setup and never shown again here.
        headIconBkg.setVisibility(View.GONE);

        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                requestData();
            }
        });

        // Here this method builds the adapter and load-more listener; it runs before requestData
        // so showMoneyRankList can read adapter.getDataCount().
        unregisterTabReceiver();
        // Runs after the lookups because it needs bottomRightTitle.
        initBottomRightClick();
    }


    private void unregisterTabReceiver() {
        adapter = new MoneyRankAdapter(getActivity());
        refreshView.setAdapter(adapter);
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // isRefresh false makes the hasMore check count rows already in the adapter.
                presenter.loadMoneyRank(pageIndex, 10, false);
            }
        });
    }

    private void requestData() {
        // loadData(true) runs before the request is sent, ahead of any result callback.
        loadData(true);
        presenter.loadMoneyRank(pageIndex, 10, true);
    }

    private void initBottomRightClick() {
        bottomRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built from the activity but started through getContext().
                Intent intent = new Intent(getActivity(), FriendMayKnowActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void showMoneyRankList(boolean isRefresh, MoneyRankListData moneyRankListData) {
        // hasMore is true while the rows loaded so far are fewer than totalData: 10 of 40 is true,
        // and 40 of 40 is false.
        onDataLoaded(isRefresh, moneyRankListData.page.dataList, (isRefresh ? 0 : adapter.getDataCount()) + moneyRankListData.page.dataList.size() < moneyRankListData.page.totalData);

        // Read fresh on every result, so the own row follows the latest stored user.
        userInfo = UserDataStore.getInstance().getUserInfo();

        rankNum.setVisibility(View.GONE);
        // New WRAP_CONTENT params with margins of 0 left, 5 dp top, 10 dp right and 5 dp bottom
        // replace the head container's previous params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 5));
        headContainer.setLayoutParams(params);
        // The bless text is hidden in the own row on every result.
        blessText.setVisibility(View.GONE);
        bottomRightLayout.setVisibility(View.VISIBLE);
        selfItem.setVisibility(View.VISIBLE);
        bottomRightTitle.setText("添加新朋友");
        bottomRightHint.setText("接受越多好友求福，财运越高");
        // With an empty URL the icon view keeps whatever it already showed.
        if (!TextUtils.isEmpty(userInfo.userIcon)) {
            ImageLoaderUtil.displayBitmapWithSize(getContext(), userInfo.userIcon, headIcon,
                    RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
        }
        if (!TextUtils.isEmpty(userInfo.userName)) {
            nameText.setText(userInfo.userName);
        } else {
            nameText.setText("");
        }
        // Zero and negative values both show as 0: a value of -3 gives 0, a value of 7 gives 7.
        if (userInfo.wealthValue > 0) {
            moneyText.setText(userInfo.wealthValue + "");
        } else {
            moneyText.setText(String.valueOf(0));
        }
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
        // onLoadComplete gets the same isRefresh flag that onDataLoaded gets on success.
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
        // Only the visible tab reports; a resumed but hidden tab sends nothing.
        if(getUserVisibleHint()) {
            trackPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the app from the visible tab ends the page, while a hidden tab sends no end.
        if(getUserVisibleHint()) {
            trackPageVisibility(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onResume the change is not sent; onResume reports it once the fragment resumes
        // with the hint true.
        if(isResumed()) {
            trackPageVisibility(isVisibleToUser, true);
        }
    }

    public void trackPageVisibility(boolean isVisible, boolean isSetUserVisibleHint) {
        pageVisible = isVisible;
        if(isVisible) {
            // The class name serves as the page key, so this board is counted under its own name.
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }
}
