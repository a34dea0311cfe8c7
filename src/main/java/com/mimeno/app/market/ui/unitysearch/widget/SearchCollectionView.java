/*
 * Shows one titled section of search results for a given searchType as a self-inflating
 * FrameLayout. The constructor inflates the layout, then initViews builds a RecyclerView adapter
 * through SearchAdapterFactory from the items and a CircleHomePresenter that has this view
 * attached. For "content" or "video" lists it asks the presenter for per-item comment counts, and
 * the presenter callbacks update praise state or item counts in the adapter. For "music", the
 * adapter is attached to the factory's adapter cache while the view is on screen and the cache is
 * released on detach. The "more" button removes this section's channel from the cache.
 */
package com.mimeno.app.market.ui.unitysearch.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.recyclerview.DividerItemDecoration3;
import com.mimeno.app.market.ui.unitysearch.adapter.UnitySearchListAdapter;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.RecycledViewPoolManager;
import com.mimeno.app.market.util.SearchAdapterFactory;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.ui.home.helper.CircleTabItemUpdater;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.view.PersonalCircleView;
import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchCollectionView extends FrameLayout implements View.OnClickListener, PersonalCircleView {

    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView moreView;
    private SearchAdapterFactory adapterManager;
    private DelegateAdapter.Adapter adapter;
    private String searchType;
    private String title;
    /**
     * Raw list whose elements are cast to CircleTabItem in the comment-count and follow-state
     * loops, so for those paths every element must be one.
     */
    private List items;

    /**
     * 15dp converted to pixels, computed before initViews because the "movie" layout adds it to
     * paddings. Example: at density 2 it becomes 30px.
     */
    private int padding = 0;

    public SearchCollectionView(@NonNull Context context, String searchType, String title, List items) {
        super(context);
        this.searchType = searchType;
        this.title = title;
        this.items = items;
        // A null list becomes empty, so the loops and the adapter never see null.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        long start = System.currentTimeMillis();
        padding = DensityUtil.dpToPx(getContext(), 15f);
        // Attaching to this view before initViews is what lets the findViewById calls there locate
        // the inflated children.
        LayoutInflater.from(context).inflate(MarketResources.Layout2.mimeno_market_view_search_collection, this, true);
        initViews();
        DyLog.logDebug("SearchCollectionView", this.searchType + " cost time:" + (System.currentTimeMillis() - start));
    }

    private void initViews() {
        // One presenter per section; attaching this view routes its callbacks into the methods
        // below.
        CircleHomePresenter presenter = new CircleHomePresenter(getContext());
        presenter.attach(this);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = findViewById(MarketResources.Id.rv_collection);
        // The pool comes from a shared singleton, so item views can be recycled across several
        // sections.
        recyclerView.setRecycledViewPool(RecycledViewPoolManager.getInstance().getRecycledViewPool());
        // Every type except "movie" gets a list divider; "movie" gets extra padding further down
        // instead.
        if (!"movie".equals(searchType)) {
            DividerItemDecoration3 dividerItemDecoration =
                    new DividerItemDecoration3(getContext(), 1, searchType);
            dividerItemDecoration.setDrawable2(getContext().getResources().getDrawable(MarketResources.DrawableRes.mimeno_common_list_divider));
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        // The cast requires the view to be constructed with an Activity context, or it throws
        // ClassCastException.
        adapterManager = new SearchAdapterFactory((Activity) getContext());
        adapter = adapterManager.createAdapter(recyclerView, items, searchType, presenter);
        // A "music" adapter is attached right after creation, and again in onAttachedToWindow
        // after a detach released the cache.
        if (adapterManager.getAdapterCache() != null && "music".equals(searchType) && adapter != null) {
            adapterManager.getAdapterCache().attachAdapter(adapter);
        }
        titleView = findViewById(MarketResources.Id.tv_title);
        titleView.setText(title);
        moreView = findViewById(MarketResources.Id.tv_more);
        moreView.setOnClickListener(this);
        if ("movie".equals(searchType)) {
            // For "movie", the title and more labels each gain 15dp of bottom padding, and the
            // list gets 15dp on the left and right only.
            titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(),
                    titleView.getPaddingRight(), padding + titleView.getPaddingBottom());
            moreView.setPadding(moreView.getPaddingLeft(), moreView.getPaddingTop(),
                    moreView.getPaddingRight(), padding + moreView.getPaddingBottom());
            recyclerView.setPadding(padding, 0, padding, 0);
        }
        if (adapter != null
                && adapter instanceof UnitySearchListAdapter) {
            // One loadCommentsCount request per item with a non-empty newsId; items without one
            // are not asked about.
            if ("content".equals(searchType) || "video".equals(searchType)) {
                for (int i = 0; i < items.size(); ++i) {
                    CircleTabItem model = (CircleTabItem) items.get(i);
                    if (!TextUtils.isEmpty(model.newsId)) {
                        presenter.loadCommentsCount(model.newsId);
                    }
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the release in onDetachedFromWindow. A section that is removed and added back
        // re-attaches its adapter and redraws its rows.
        if ("music".equals(searchType) && adapter != null && adapterManager != null && adapterManager.getAdapterCache() != null) {
            adapterManager.getAdapterCache().attachAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if ("music".equals(searchType) && adapterManager != null && adapterManager.getAdapterCache() != null) {
            adapterManager.getAdapterCache().release();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == moreView) {
            // Removes the cached channel whose code equals searchType; clicks on any other view,
            // or with no cache, do nothing.
            if (adapterManager != null && adapterManager.getAdapterCache() != null) {
                adapterManager.getAdapterCache().removeChannelByCode(searchType);
            }
        }
    }

    @Override
    public void onKeywordChanged(String content) {
        // Only a UnitySearchListAdapter is updated; other adapters ignore this callback. It passes
        // true with the content, whereas showErrorMessage passes false with the message.
        if (adapter != null
                && adapter instanceof UnitySearchListAdapter) {
            CircleTabItemUpdater.updatePraise(getContext(), true, content, (UnitySearchListAdapter)adapter,
                    ((UnitySearchListAdapter)adapter).getItems());
        }
    }

    @Override
    public void showErrorMessage(String message) {
        if (adapter != null
                && adapter instanceof UnitySearchListAdapter) {
            CircleTabItemUpdater.updatePraise(getContext(), false, message, (UnitySearchListAdapter)adapter,
                    ((UnitySearchListAdapter)adapter).getItems());
        }
    }

    @Override
    public void onFollowStateChanged(long forumId, int isAttention) {
        // Each item whose newsId equals forumId as text gains isAttention in commentCount, and row
        // i is redrawn. Example: forumId 42, newsId "42", isAttention 1 raises the count by one.
        // Index i in items is used as the adapter position.
        for (int i = 0; i < items.size(); ++i) {
            CircleTabItem model = (CircleTabItem) items.get(i);
            if (!TextUtils.isEmpty(model.newsId)) {
                if (model.newsId.equals(String.valueOf(forumId))) {
                    model.commentCount += isAttention;
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void showEmptyMessage(String message) {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onTabItemLoaded(int isRefresh, CircleTabItemSC response) {

    }

    @Override
    public void onListLoadFailed(int isRefresh, String code) {

    }

    @Override
    public void setPersonalCircleListData(int isRefresh, PersonalCircleListSC response) {

    }

    @Override
    public void setPersonalCollectDynamicListData(int isRefresh, PersonalCircleListSC response) {

    }

    /**
     * No-op public methods, not overrides; calling them has no effect on the section.
     */
    public void setAttention(String s) {

    }

    public void setUnAttention(String s) {

    }

    public void getUserInfoSuccess() {

    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void showFailure(int code, String message) {

    }
}
