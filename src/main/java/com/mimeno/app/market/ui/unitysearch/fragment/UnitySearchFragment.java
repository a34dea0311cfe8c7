/*
 * Builds the search landing page with two TagFlowLayout rows: hot words from HotWordsPresenter and
 * past searches from RecentListUtils. initData attaches the presenter and then runs initViews,
 * bindListeners and loadData in that order, because listeners and loads need the views and
 * adapters created first. The presenter replies through the UnitySearchHotWordsView methods, which
 * refill the hot list. Tag taps go to the host's SearchListener, and a ListenerRegistry ready
 * listener reloads history. onDestroy detaches the presenter and unregisters that listener.
 */
package com.mimeno.app.market.ui.unitysearch.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.ui.unitysearch.listener.SearchListener;
import com.mimeno.app.market.ui.unitysearch.presenter.HotWordsPresenter;
import com.mimeno.app.market.ui.unitysearch.view.UnitySearchHotWordsView;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.RecentListUtils;
import com.mimeno.circle.entity.home.CircleSearchHotWordsBean;
import com.mimeno.common.dialog.CommonRemindDialog;
import com.mimeno.common.library.flowlayout.FlowLayout;
import com.mimeno.common.library.flowlayout.TagFlowLayout;
import com.mimeno.common.util.LinkifyUtil;
import com.mimeno.movie.entity.WeSearchDataBean;
import com.mimeno.music.adapter.SearchHotAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 联合搜索页面（统一搜索）
 */
public class UnitySearchFragment extends BaseFragment implements UnitySearchHotWordsView {

    /**
     * 入口类型，为 3 时加载另一种热词数据
     */
    private int entrance = 0;
    /**
     * Both word lists are refilled in place with clear and addAll and then the matching adapter is
     * notified, so each adapter keeps working with the list it was built on.
     */
    private List<String> hotWords;
    private List<String> historyWords;
    private TagFlowLayout hotWordsLayout;
    private TagFlowLayout historyLayout;
    private TextView hotTitle, historyTitle;
    private ImageView historyDelete;
    private SearchHotAdapter hotAdapter;
    private SearchHotAdapter historyAdapter;
    /**
     * Registered in bindListeners; removed and nulled in onDestroy.
     */
    private ListenerRegistry.ReadyListener refreshListener;
    private HotWordsPresenter presenter;
    /**
     * Null until the host calls setSearchListener, and tag taps are ignored until then.
     */
    private SearchListener searchListener;

    public static UnitySearchFragment newInstance(int entrance) {
        UnitySearchFragment fragment = new UnitySearchFragment();
        Bundle args = new Bundle();
        // Keeping entrance in the arguments bundle lets readArguments restore it when the fragment
        // is recreated.
        args.putInt("entrance", entrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Reads from getArguments() rather than the passed bundle; without the key, entrance stays
        // 0.
        if (getArguments() != null && getArguments().containsKey("entrance")) {
            entrance = getArguments().getInt("entrance");
        }
    }

    @Override
    protected View createView() {
        return inflateView(MarketResources.Layout2.mimeno_circle_home_unity_search_fragment);
    }

    @Override
    protected void initData() {
        presenter = new HotWordsPresenter(getActivity());
        presenter.attach(this);
        // Views and adapters must exist before listeners are bound and data is loaded, because
        // both use them.
        initViews();
        bindListeners();
        loadData();
    }

    private void initViews() {
        hotTitle = (TextView) findView(MarketResources.Id.mimeno_circle_home_unity_search_hot_title);
        historyTitle = (TextView) findView(MarketResources.Id.mimeno_circle_home_unity_search_history_title);
        hotWordsLayout = (TagFlowLayout) findView(MarketResources.Id.mimeno_circle_home_unity_search_hot_record);
        historyLayout = (TagFlowLayout) findView(MarketResources.Id.mimeno_circle_home_unity_search_history_record);
        historyDelete = (ImageView) findView(MarketResources.Id.mimeno_circle_home_unity_search_history_del);
        hotWords = new ArrayList<>();
        historyWords = new ArrayList<>();
        historyAdapter = new SearchHotAdapter(historyLayout, historyWords);
        historyLayout.setAdapter(historyAdapter);
        hotAdapter = new SearchHotAdapter(hotWordsLayout, hotWords);
        hotWordsLayout.setAdapter(hotAdapter);
        // The hot section starts hidden.
        hotWordsLayout.setVisibility(View.GONE);
        hotTitle.setVisibility(View.GONE);
    }

    private void bindListeners() {
        historyLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped position indexes the adapter's current word list.
                String word = historyAdapter.getItem(position);
                if (searchListener != null) {
                    searchListener.onHistoryWordSelected(word);
                }
                return false;
            }
        });

        hotWordsLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String word = hotAdapter.getItem(position);
                if (searchListener != null) {
                    searchListener.onHotWordSelected(word);
                }
                return false;
            }
        });

        historyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's button choice is handled by confirmListener.
                LinkifyUtil.showSimpleConfirmDialog(
                    UnitySearchFragment.this.getContext(),
                    true,
                    "",
                    "",
                    "",
                    "",
                    "",
                    confirmListener,
                    null
                );
            }
        });

        refreshListener = new ListenerRegistry.ReadyListener() {
            @Override
            public void onReady() {
                UnitySearchFragment.this.refreshHistory();
            }
        };
        ListenerRegistry.getInstance().addReadyListener(refreshListener);
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * Only button id 1 acts: it saves a fixed value under the history key and hides the history
     * section. Every other id leaves the history alone.
     */
    CommonRemindDialog.RemindCallback confirmListener = new CommonRemindDialog.RemindCallback() {
        @Override
        public void onButtonClick(int buttonId) {
            if (buttonId == 1) {
                RecentListUtils.saveRecentString(
                    "search_history_record",
                    ""
                );
                setSectionVisible(false);
            }
        }
    };

    private void loadData() {
        // Entrance 3 uses loadMovieSearch and any other value uses loadHotWords; history is read
        // from local storage right away either way.
        if (entrance == 3) {
            presenter.loadMovieSearch();
        } else {
            presenter.loadHotWords();
        }
        refreshHistory();
    }

    /**
     * 刷新历史搜索记录
     */
    private void refreshHistory() {
        // History is rebuilt from the stored list on every call and the time taken is logged. A
        // null or empty stored list hides the section, and the adapter is not notified in that
        // case.
        long startTime = System.currentTimeMillis();
        historyWords.clear();
        List<String> recentList = RecentListUtils.getRecentList(
            "search_history_record"
        );
        if (recentList != null && !recentList.isEmpty()) {
            historyWords.addAll(recentList);
            historyAdapter.notifyDataChanged();
            setSectionVisible(true);
        } else {
            setSectionVisible(false);
        }
        DyLog.logDebug(
            "UnitySearchActivity.class",
            ": setSearchHistoryData cost time :" +
                (System.currentTimeMillis() - startTime)
        );
    }

    /**
     * 从热词列表中提取搜索内容字符串
     */
    private List<String> extractHotWords(List<CircleSearchHotWordsBean> data) {
        // Keeps the order of the beans. The argument must be non-null, which the callers check.
        List<String> hotWords = new ArrayList<>();
        for (CircleSearchHotWordsBean bean : data) {
            hotWords.add(bean.searchContent);
        }
        return hotWords;
    }

    private List<String> extractGameNames(List<GameInfoBean> data) {
        List<String> hotWords = new ArrayList<>();
        for (GameInfoBean bean : data) {
            hotWords.add(bean.gameName);
        }
        return hotWords;
    }

    private void setSectionVisible(boolean visible) {
        // Title, tags and delete button are shown or hidden together.
        int visibility = visible ? View.VISIBLE : View.GONE;
        historyLayout.setVisibility(visibility);
        historyTitle.setVisibility(visibility);
        historyDelete.setVisibility(visibility);
    }

    @Override
    public void showHotWords(List<CircleSearchHotWordsBean> data) {
        // Non-empty data replaces the hot words and stores the first entry's search content in
        // CirclePrefs. Null or empty data leaves the earlier words in the list.
        if (data != null && !data.isEmpty()) {
            hotWords.clear();
            hotWords.addAll(extractHotWords(data));
            hotAdapter.notifyDataChanged();
            setHotWordsVisible(true);
            CirclePrefs.getInstance().setSearchAwakenHotRecord(
                data.get(0).searchContent
            );
        } else {
            setHotWordsVisible(false);
        }
    }

    @Override
    public void showSearchData(WeSearchDataBean bean) {
        // Expects a non-null bean and checks the nested Data and dataList before replacing the hot
        // words with game names.
        if (bean.Data != null && bean.Data.dataList != null && !bean.Data.dataList.isEmpty()) {
            hotWords.clear();
            hotWords.addAll(extractGameNames(bean.Data.dataList));
            hotAdapter.notifyDataChanged();
            setHotWordsVisible(true);
        } else {
            setHotWordsVisible(false);
        }
    }

    @Override
    public void showSuccess(String message) {
    }

    @Override
    public void showFailure(int code, String message) {
        // A toast appears only when the message is non-empty.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        setHotWordsVisible(false);
    }

    /**
     * 热词区域显示状态回调，目前不做处理
     */
    private void setHotWordsVisible(boolean visible) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        if (refreshListener != null) {
            ListenerRegistry.getInstance().removeReadyListener(refreshListener);
            // Nulling the field means a second onDestroy skips the removal.
            refreshListener = null;
        }
    }
}
