/*
 * Shows the grade leaderboard as a paged list plus a fixed row for the signed-in user, using the
 * refreshView, adapter, emptyView and pageIndex that DyBaseFragment holds. initData creates a
 * GradeRankPresenter, binds the views and adapter, then asks for 10 rows at pageIndex. Results
 * come back through showGradeRankList or showLoadError, and both load-more and the empty-view
 * retry call the presenter again. Each result also refills the user's own row from UserDataStore,
 * and page start and end reach StatisticsManager only while the fragment is both resumed and
 * user-visible.
 */
package com.mimeno.app.redenvelope.ui.rank.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.mimeno.app.redenvelope.entity.rank.GradeRankListData;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.rank.adapter.GradeRankAdapter;
import com.mimeno.app.redenvelope.ui.rank.presenter.GradeRankPresenter;
import com.mimeno.app.redenvelope.ui.rank.view.GradeRankView;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * 排行榜的等级排行榜
 */
public class GradeRankFragment extends DyBaseFragment implements GradeRankView {

    private FrameLayout headContainer;
    private TextView rankNum, nameText, gradeText;
    private ImageView headIcon;
    private View headIconBkg;
    /**
     * Row for the current user; the bottom-right title, hint and layout are searched for inside
     * it, not in the whole fragment view.
     */
    private View selfItem;
    private TextView bottomRightTitle, bottomRightHint;
    private LinearLayout bottomRightLayout;
    private UserInfo userInfo;
    private GradeRankPresenter presenter;
    private boolean pageVisible = false;

    @Override
    public View createView() {
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_grade_rank);
    }

    @Override
    protected void initData() {
        // The presenter must exist before requestData and the load-more listener call it;
        // attach(this) hands it this fragment as the GradeRankView whose callbacks deliver
        // results.
        presenter = new GradeRankPresenter(getContext());
        presenter.attach(this);
        // Binding runs before requestData so the adapter is set when showGradeRankList reads
        // adapter.getDataCount().
        registerTabReceiver();
        requestData();
    }

    private void registerTabReceiver() {
        // refreshView, adapter, emptyView and pageIndex are not declared in this class and come from
        // DyBaseFragment.
        refreshView = (RefreshRecyclerView) findView(RedEnvelopeRes.ViewIds.mimeno_refresh_recyclerview);
        refreshView.setLayoutManager(new LinearLayoutManager(getActivity()));

        headIconBkg = findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_head_icon_sp_bkg);
        // selfItem has to be found before the three lookups below, which search only inside it.
        selfItem = findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_myself);
        rankNum = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_num);
        headIcon = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_head_icon_sp);
        nameText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_name);
        gradeText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_grade);
        bottomRightLayout = (LinearLayout) selfItem.findViewById(RedEnvelopeRes.ViewIds.money_rank_bottom_right_ll);
        bottomRightTitle = (TextView) selfItem.findViewById(RedEnvelopeRes.ViewIds.money_rank_bottom_right_title);
        bottomRightHint = (TextView) selfItem.findViewById(RedEnvelopeRes.ViewIds.money_rank_bottom_right_hint);
        headContainer = (FrameLayout) findView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_head_rl);

        headIconBkg.setVisibility(View.GONE);

        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // The retry repeats the same refresh request that initData makes.
                requestData();
            }
        });

        initRecyclerAdapter();
        // Called last because it sets a listener on bottomRightTitle, which only exists once found
        // above.
        unregisterTabReceiver();
    }

    private void unregisterTabReceiver() {
        bottomRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBottomRightClick(bottomRightTitle);
            }
        });

    }

    private void initRecyclerAdapter() {
        adapter = new GradeRankAdapter(getActivity());
        refreshView.setAdapter(adapter);
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // isRefresh is false here, so showGradeRankList adds adapter.getDataCount() to the
                // new rows when working out whether more pages remain.
                presenter.loadGradeRank(pageIndex, 10, false);
            }
        });
    }

    private void requestData() {
        // loadData(true) is called before the request goes out, so it runs ahead of any result
        // callback.
        loadData(true);
        presenter.loadGradeRank(pageIndex, 10, true);
    }

    @Override
    public void showGradeRankList(boolean isRefresh, GradeRankListData gradeRankListData) {
        // More pages are reported while the rows loaded so far are fewer than totalData: 10 rows of
        // a totalData of 25 gives true, and 25 of 25 gives false.
        onDataLoaded(isRefresh, gradeRankListData.page.dataList, (isRefresh ? 0 : adapter.getDataCount()) + gradeRankListData.page.dataList.size() < gradeRankListData.page.totalData);

        // Read again on every result, refresh or load-more, so the row shows the user stored at
        // that moment.
        userInfo = UserDataStore.getInstance().getUserInfo();

        rankNum.setVisibility(View.GONE);
        // New WRAP_CONTENT params with margins of 0 left, 5 dp top, 10 dp right and 5 dp bottom
        // replace whatever params the head container had; each dp value goes through
        // DensityUtil.dip2px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 5));
        headContainer.setLayoutParams(params);
        selfItem.setVisibility(View.VISIBLE);
        bottomRightLayout.setVisibility(View.VISIBLE);
        bottomRightTitle.setText("快速去升级");
        bottomRightHint.setText("经验越多，等级越高");
        // With no icon URL the image view is left untouched, keeping the layout default or an
        // earlier icon.
        if (!TextUtils.isEmpty(userInfo.userIcon)) {
            ImageLoaderUtil.displayBitmapWithSize(getContext(), userInfo.userIcon, headIcon,
                    RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
        }
        if (!TextUtils.isEmpty(userInfo.userName)) {
            nameText.setText(userInfo.userName);
        } else {
            nameText.setText("");
        }
        // String concatenation joins levelStep and 级, so a level of 5 shows as 5级.
        gradeText.setText(userInfo.levelStep + "级");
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
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed tab that the user cannot see sends nothing here.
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
        // Before onResume nothing is sent; onResume reports later if the hint is then true.
        // Example: resumed and hidden, the user swipes to this tab, the hint turns true and
        // onPageStart is sent; swiping away sends onPageEnd.
        if(isResumed()) {
            trackPageVisibility(isVisibleToUser, true);
        }
    }

    public void onBottomRightClick(View view) {
        UserInfo user = UserDataStore.getInstance().getUserInfo();
        // The guide URL is built from the certificate of the user read at click time, not from the
        // cached userInfo field.
        PageRouter.openTransparentWebview(view.getContext(), RedEnvelopeUrls.getUpdateGuideUrl(user.userCertificate), 3, null, 0);
        View rootView = getView();
        // 若页面位于DrawerLayout中且抽屉已打开, 则关闭抽屉
        if(rootView != null) {
            if(rootView.getParent()!=null){
                if(rootView.getParent().getParent() instanceof DrawerLayout){
                    DrawerLayout drawerLayout = (DrawerLayout) rootView.getParent(). getParent();
                    if(drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                    }
                }
            }
        }
    }

    public void trackPageVisibility(boolean isVisible, boolean isSetUserVisibleHint) {
        pageVisible = isVisible;
        if(isVisible) {
            // The class name is the page key, so each rank fragment is counted under its own name.
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }
}
