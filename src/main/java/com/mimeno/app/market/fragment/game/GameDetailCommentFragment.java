/*
 * Shows a game's comments in a paged list headed by a score view, and switches to a separate list
 * holding the game's own detail entry when a first page comes back with no comments. The game
 * detail comes in through the arguments, and readArguments then registers a broadcast receiver
 * whose "commentReceiver" action reloads comments from the first page. initData stops if the
 * detail or its gameInfo is null; otherwise it finds the views, builds the adapter with the score
 * header and wires the sort popup. The first fetch happens in setUserVisibleHint, and every fetch
 * goes through loadComments with the current sortType. Both lists are attached to the host's
 * scroll listener through a cast to GameDetailNewActivity, and onDestroy unregisters the receiver
 * and drops the views and data.
 */
package com.mimeno.app.market.fragment.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.cpa.helper.BitmapUtils;
import com.mimeno.app.market.activity.GameDetailNewActivity;
import com.mimeno.app.market.adapter.GameDetailNoCommentAdapter;
import com.mimeno.app.market.adapter.GameDetailsCommentRefreshAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.GameDetailCommentDataNewBean;
import com.mimeno.app.market.entity.GameDetailCommentList;
import com.mimeno.app.market.entity.GameDetailCommentNew;
import com.mimeno.app.market.entity.GameDetailInfoBean;
import com.mimeno.app.market.entity.GameDetailScore;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.UserInfo;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.GameDetailsScoreView;
import com.mimeno.app.market.util.ViewRecycler;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class GameDetailCommentFragment extends DyBaseFragment {
    /**
     * Game detail from the arguments. While it or its gameInfo is null, initData and loadComments
     * return at once. It is also the only row put into the no-comment list.
     */
    private GameDetailInfoBean detailInfo;
    /**
     * Latest score summary from a comment response. It is replaced only when a response carries
     * scoreCount, so a page without one leaves the header as it was.
     */
    private GameDetailScore score;
    private UserInfo userInfo;
    /**
     * Header row of the comment adapter; it shows the score and holds the sort switch whose click
     * opens the sort popup.
     */
    private GameDetailsScoreView scoreView;
    /**
     * Set after the first visible load has started, so that later visibility changes do not fetch
     * again.
     */
    private boolean commentLoaded;
    /**
     * Registered on the host activity in readArguments and unregistered in onDestroy.
     */
    private BroadcastReceiver commentReceiver;
    private int sortType;   // 0:默认 1:热门
    /**
     * Receives the comment prompt when a page has comments and the first-comment prompt on an
     * empty first page; it may be null, and each call checks for that.
     */
    private CommentTextListener textListener;

    //没评论列表控件
    private RecyclerView noCommentRecyclerView;
    /**
     * Backing list of the no-comment adapter. registerTabReceiver recreates it on each empty first
     * page, so it holds just detailInfo and never collects duplicates.
     */
    private List<GameDetailInfoBean > commentList;
    private GameDetailNoCommentAdapter emptyAdapter;

    /**
     * Only detailInfo goes into the arguments bundle; the listener is kept in a plain field
     * through setTextListener.
     */
    public static Fragment newInstance(GameDetailInfoBean detailInfo, CommentTextListener listener) {
        GameDetailCommentFragment fragment = new GameDetailCommentFragment();
        fragment.setTextListener(listener);
        Bundle bundle = new Bundle();
        bundle.putSerializable("GameDetailComment", detailInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The receiver is registered here whether or not the bundle held the detail, so getActivity()
     * must already be available when this runs.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        Bundle data = getArguments();
        if (data != null && data.containsKey("GameDetailComment")) {
            detailInfo = (GameDetailInfoBean)data.getSerializable("GameDetailComment");
        }
        registerCommentReceiver();
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), AppResources.Layout.mimeno_fragment_game_detail_comment_new, null);
    }

    @Override
    protected void initData() {
        // Without the detail or its gameInfo, no views are looked up and neither load-more nor the
        // sort switch is wired.
        if (detailInfo == null) {
            return;
        }
        if (detailInfo.gameInfo == null) {
            return;
        }
        unregisterTabReceiver();
        initRecyclerView();
        initScoreListener();
    }

    private void unregisterTabReceiver() {
        // The score view is built in code rather than found in the layout. initRecyclerView adds
        // it as the adapter header, so this step must run first.
        scoreView = new GameDetailsScoreView(getActivity());
        refreshView = (RefreshRecyclerView)findView(AppResources.Id.mimeno_refresh_recyclerview);
        //没有评论时显示的控件
        noCommentRecyclerView = (RecyclerView) findView(AppResources.Id.game_detail_no_comment_recyclerview);
    }

    private void initRecyclerView() {
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setSwipeRefreshColors(getResources().getColor(AppResources.Color.text_little_green_color),
                getResources().getColor(AppResources.Color.btn_little_green_1_color),
                getResources().getColor(AppResources.Color.btn_more_green_color_alph));
        refreshView.addItemDecoration(new SpaceItemDecoration(1));
        adapter = new GameDetailsCommentRefreshAdapter(getActivity());
        adapter.addHeaderView(scoreView);
        refreshView.setAdapter(adapter);
        // Reaching the end of the list asks for the next page without clearing the loaded rows.
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadComments(false);
            }
        });
        ((GameDetailNewActivity)getActivity()).attachScrollListener(refreshView.getRecyclerView());
    }

    private void initScoreListener() {
        GameDetailsScoreView.SwitchClickListener listener = new GameDetailsScoreView.SwitchClickListener() {
            @Override
            public void onSwitchClick(View target) {
                showSortMenu(target);
            }
        };
        scoreView.setSwitchClickListener(listener);
    }

    /**
     * Rebuilds the no-comment list with detailInfo as its single row and attaches that list's
     * scroll listener. It needs noCommentRecyclerView from initData. loadComments calls it on each
     * empty first page, so the list is replaced each time rather than appended to.
     */
    public void registerTabReceiver(){
        //初始化数据
        commentList = new ArrayList<>();
        //初始化适配器
        emptyAdapter = new GameDetailNoCommentAdapter(getContext());
        noCommentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        noCommentRecyclerView.setAdapter(emptyAdapter);
        //加载数据
        addDetailToList();
        //滚动监听回调
        ((GameDetailNewActivity)getActivity()).attachScrollListener(noCommentRecyclerView);
    }
    private void addDetailToList(){
        //添加数据
        commentList.add(detailInfo);
        //刷新列表
        emptyAdapter.setData(commentList);
    }

    /**
     * Requests one page of 10 comments for the game id with the current sortType. pageIndex is
     * read after loadData(refresh) has run.
     */
    private void loadComments(final boolean refresh) {
        if (detailInfo == null) {
            return;
        }
        GameInfoBean info = detailInfo.gameInfo;
        if (info == null) {
            return;
        }
        loadData(refresh);
        HttpClient.getNewGameCommentInfo(info.getId(), sortType, pageIndex, 10, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                final GameDetailCommentDataNewBean commentDataBean = (GameDetailCommentDataNewBean)o;
                GameDetailCommentDataNewBean.GameDetailCommentData commentData = commentDataBean.Data;
                // With no Data block only onLoadComplete runs, and neither the score nor either
                // list changes.
                if (commentData == null) {
                    onLoadComplete(refresh);
                    return;
                }
                // The score header is updated even when the comment list in the same response
                // turns out to be empty.
                if (commentData.scoreCount != null) {
                    score = commentData.scoreCount;
                    scoreView.setScore(score);
                }
                GameDetailCommentNew commentNew = commentData.evaluateList;
                if (commentNew != null && commentNew.dataList != null) {
                    List<GameDetailCommentList> list = commentNew.dataList;
                    // More pages are expected while the rows loaded so far are below totalData.
                    // For example, 10 of 23 reports more.
                    onDataLoaded(refresh, list, (refresh ? 0 : adapter.getDataCount()) + list.size() < commentNew.totalData);
                    // A non-empty page shows the comment list, hides the no-comment list and sends
                    // the comment prompt. The sort control becomes visible only when this page has
                    // at least two comments.
                    if(list.size()>0){
                        refreshView.setVisibility(View.VISIBLE);
                        noCommentRecyclerView.setVisibility(View.GONE);
                        if(textListener!=null)textListener.onCommentTextChanged("我要评论");
                        if(list.size()>1){
                            scoreView.setSortContentVisible(true);
                        }
                        // Returning here skips the no-comment handling below.
                        return;
                    }
                }
                // A null evaluateList or dataList ends the load without onDataLoaded. An empty
                // dataList has already been passed to onDataLoaded above, so it gets no
                // onLoadComplete here.
                if (commentNew == null || commentNew.dataList == null) {
                    onLoadComplete(refresh);
                }
                // Only a first-page result switches to the no-comment list. An empty or missing
                // later page leaves the loaded comments on screen.
                if(refresh){
                    registerTabReceiver();
                    if(textListener!=null)textListener.onCommentTextChanged("我要抢沙发");
                    refreshView.setVisibility(View.GONE);
                    noCommentRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean onlyTip) {
                // A failure shows a toast only when the message is non-empty, then ends the load
                // state.
                if (!TextUtils.isEmpty(strMsg)) {
                    showToast(strMsg);
                }
                onLoadComplete(refresh);
            }
        });
    }

    private void registerCommentReceiver() {
        commentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every broadcast with this action reloads from the first page using the current
                // sortType.
                if (intent.getAction().equals("commentReceiver")) {
                    loadComments(true);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("commentReceiver");
        getActivity().registerReceiver(commentReceiver, filter);
    }

    private void unregisterCommentReceiver() {
        if (commentReceiver != null) {
            getActivity().unregisterReceiver(commentReceiver);
        }
    }

    /**
     * Shows a white popup menu as wide as the anchor, directly below it. Because it is focusable
     * and outside-touchable, a tap elsewhere closes it. Each choice closes the menu, stores
     * sortType, relabels the switch and reloads from the first page.
     */
    private void showSortMenu(View anchor) {
        final View view = LayoutInflater.from(getActivity()).inflate(AppResources.Layout.mimeno_select_comment_type, null);
        final PopupWindow window = new PopupWindow(view, anchor.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAsDropDown(anchor);
        //默认 选择
        TextView default_tv = (TextView)view.findViewById(AppResources.Id.tv_comment_default);
        default_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                sortType = 0;
                scoreView.setSortShowText("默认");
                loadComments(true);
            }
        });
        // 热门 选择
        TextView hot_tv = (TextView)view.findViewById(AppResources.Id.tv_comment_hot);
        hot_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                sortType = 1;
                scoreView.setSortShowText("热门");
                loadComments(true);
            }
        });
        //最新， 选择
        TextView new_tv = (TextView)view.findViewById(AppResources.Id.tv_comment_new);
        new_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                sortType = 0;
                scoreView.setSortShowText("最新");
                loadComments(true);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the fragment becomes visible it loads the first page, and commentLoaded
        // stops later tab switches from fetching again.
        if (!commentLoaded && isVisibleToUser) {
            //加载数据
            loadComments(true);
            commentLoaded = true;
        }
        // Visibility changes are reported only while the fragment is resumed. onResume and onPause
        // cover the fragment starting or stopping while it is visible, so each period is started
        // and ended once.
        if (isResumed()) {
            trackPageStatistics(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            trackPageStatistics(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPageStatistics(false, false);
        }
    }

    /**
     * Starts the page statistic when visible is true and ends it when it is false.
     */
    public void trackPageStatistics(boolean visible, boolean init) {
        if (visible) {
            // 发送页面统计
            StatisticsManager.get().onPageStart(getContext(),"",getClass().getName());
        } else {
            // 发送页面统计
            StatisticsManager.get().onPageEnd(getContext(),getClass().getName());
        }
    }

    public void setTextListener(CommentTextListener textListener){
        this.textListener = textListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering first stops a later broadcast from calling loadComments after the views
        // below have been nulled.
        if (commentReceiver != null) {
            unregisterCommentReceiver();
        }
        ViewRecycler.recycle(scoreView);
        ViewRecycler.recycle(noCommentRecyclerView);

        scoreView = null;
        noCommentRecyclerView = null;

        userInfo = null;
        detailInfo = null;
        score = null;

        commentList = null;
        emptyAdapter = null;

        BitmapUtils.runGarbageCollection();
    }

    /**
     * Receives the prompt text that loadComments picks from the result.
     */
    public interface CommentTextListener{
        void onCommentTextChanged(String commentText);
    }
}
