/*
 * Shows a paged pull-to-refresh history list of dirty-question entries and opens a detail screen
 * for a tapped entry. A presenter loads each page with a size of 10. It uses loadDirtyQuestions
 * when logged in and loadDirtyQuestionHistory otherwise, and answers through showDirtyQuestions
 * and the toast methods. registerTabReceiver reloads from page 1 once the presenter exists. The
 * from_type value from the hosting activity's intent is forwarded to the detail screen. Page
 * statistics are reported only while the fragment is both resumed and visible.
 */
package com.mimeno.im.ui.trueword.roomlist.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.im.ImResource.ImId;
import com.mimeno.im.ImResource.ImLayout;
import com.mimeno.im.entity.trueword.DirtyQuestionBean;
import com.mimeno.im.entity.trueword.TrueWordHistoryBean;
import com.mimeno.im.ui.trueword.roomlist.adapter.DirtyQuestionHistoryAdapter;
import com.mimeno.im.ui.trueword.roomlist.presenter.DirtyQuestionPresenter;
import com.mimeno.im.ui.trueword.roomlist.view.DirtyQuestionView;
import com.mimeno.im.util.ImNavigator;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class RoomListDirtyQuestionFragment extends DyBaseFragment implements DirtyQuestionView {
    private DirtyQuestionPresenter presenter;
    private DirtyQuestionHistoryAdapter adapter;
    /**
     * Overwritten during initData by readFromType with the intent's from_type, or 2002 when it is
     * absent.
     */
    private int fromType = 0;

    @Override
    public View createView() {
        return inflateView(ImLayout.mimeno_im_fragment_dirty_question);
    }

    @Override
    protected void initData() {
        // Creates the presenter, refreshView and adapter that initListeners attaches to, so it
        // must run first.
        unregisterTabReceiver();
        initListeners();
        readFromType();
    }

    private void unregisterTabReceiver() {
        presenter = new DirtyQuestionPresenter(getActivity());
        presenter.attach(this);
        LinearLayout.LayoutParams emptyParam= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(emptyParam);
        refreshView = (RefreshRecyclerView) findView(ImId.tab_dirty_question_history_recycleview);
        refreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The base class field and the typed field point at one adapter instance.
        super.adapter = adapter = new DirtyQuestionHistoryAdapter(getActivity());
        refreshView.setAdapter(adapter);
    }

    private void initListeners() {
        refreshView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // A refresh resets to page 1 and passes true, so renderDirtyQuestions counts only
                // the new page.
                pageIndex = 1;
                if (LoginUtil.isLoggedIn()) {
                    presenter.loadDirtyQuestions(pageIndex, 10, true);
                } else {
                    presenter.loadDirtyQuestionHistory(pageIndex, 10, true);
                }
            }
        });
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Load-more keeps the current pageIndex and passes false, so the rows already
                // shown are added to the count.
                if (LoginUtil.isLoggedIn()) {
                    presenter.loadDirtyQuestions(pageIndex, 10, false);
                } else {
                    presenter.loadDirtyQuestionHistory(pageIndex, 10, false);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickGuard.isFastClick()) return;
                // Reads from the fragment's adapter field and ignores positions with no item.
                TrueWordHistoryBean temp = RoomListDirtyQuestionFragment.this.adapter.getItem(position);
                if (temp == null) return;
                onHistoryClicked(temp);
            }
        });
    }

    private void onHistoryClicked(TrueWordHistoryBean bean) {
        // Without login the detail screen is not opened, but the QuestionHistory_Click event with
        // type 2 is still logged.
        if (LoginUtil.checkLogin(getContext())) {
            ImNavigator.getInstance().startTrueWordRedEnvelopeDetail(getActivity(), bean, fromType);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        StatisticsManager.get().onDyEvent(getContext(),"QuestionHistory_Click", map);
    }

    private void readFromType() {
        // Falls back to 2002 when the intent carries no from_type; the fragment must be attached
        // to an activity here.
        fromType = getActivity().getIntent().getIntExtra("from_type", 2002);
    }

    /**
     * 从第一页重新加载列表
     */
    public void registerTabReceiver() {
        // Skips the reload before initData or after onDestroy, when presenter is null.
        if (presenter != null) {
            pageIndex = 1;
            if (LoginUtil.isLoggedIn()) {
                presenter.loadDirtyQuestions(pageIndex, 10, true);
            } else {
                presenter.loadDirtyQuestionHistory(pageIndex, 10, true);
            }
        }
    }

    @Override
    public void showDirtyQuestions(boolean isRefresh, DirtyQuestionBean bean) {
        // A null bean is dropped, so onDataLoaded is not called for that response.
        if (bean == null) return;
        renderDirtyQuestions(isRefresh, bean);
    }

    private void renderDirtyQuestions(boolean isRefresh, DirtyQuestionBean bean) {
        // A null list is likewise dropped without calling onDataLoaded, rather than being treated
        // as an empty page.
        if (bean.dataList == null) return;
        // hasMore uses the row count after this page is added. A refresh counts only this page.
        // For example, 10 rows plus a page of 5 with totalData 15 gives false.
        int shownCount = (isRefresh ? 0 : adapter.getDataCount()) + bean.dataList.size();
        onDataLoaded(isRefresh, bean.dataList, shownCount < bean.totalData);
    }

    @Override
    public void showSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void showFailure(int errorCode, String msg) {
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page start is reported only when visible; setUserVisibleHint handles visibility
        // changes while resumed.
        if (getUserVisibleHint()) {
            trackPageState(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPageState(false, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the presenter turns registerTabReceiver into a no-op.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            // Only reports while resumed; otherwise onResume picks up the visibility.
            trackPageState(isVisibleToUser, true);
        }
    }

    /**
     * visible picks a page start or a page end, keyed by this class's name.
     */
    public void trackPageState(boolean visible, boolean isVisibleToUser) {
        if (visible) {
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
        }
    }
}
