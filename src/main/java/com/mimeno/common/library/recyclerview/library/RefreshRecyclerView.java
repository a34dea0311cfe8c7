/*
 * A FrameLayout that inflates a layout holding a SmartRefreshLayout around a RecyclerView and
 * forwards setup calls to those two views and to the adapter. Pull-to-refresh starts on or off
 * from the refresh_able XML attribute, which defaults to false, and registering a refresh listener
 * switches it on. The adapter given to setAdapter is kept so that later load-more and item-click
 * listeners can be attached to it, so setAdapter must come first. After a refresh callback has
 * loaded its data, the caller calls dismissSwipeRefresh to end the refresh.
 */
package com.mimeno.common.library.recyclerview.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.library.smartrefresh.layout.SmartRefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshHeader;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshRecyclerView extends FrameLayout {
    private RecyclerView mRecyclerView;
    /**
     * Null until setAdapter is called, and dereferenced by the load-more and item-click setters.
     */
    private BaseQuickAdapter mAdapter;
    private SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * Mirrors the refresh-enabled state: read from XML in the constructor, then forced to true by
     * setRefreshListener.
     */
    private boolean refreshAble;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout as a child and returns this, so the
        // lookups below search the inflated children.
        View view = inflate(context, ResourceIds.Layout2.mimeno_recyclerview_refresh, this);
        mRecyclerView  = view.findViewById(ResourceIds.Id.recycler_view);
        mSwipeRefreshLayout = view.findViewById(ResourceIds.Id.refresh_layout);
        // The one- and two-argument constructors pass a null attrs, and getBoolean then returns
        // its default false, so refresh stays off.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.RefreshRecyclerView);
        refreshAble = typedArray.getBoolean(ResourceIds.Styleable.RefreshRecyclerView_refresh_able, false);
        setSwipeRefreshLayoutEnabled(refreshAble);
        typedArray.recycle();
    }
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mRecyclerView.setLayoutManager(layout);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    private void setSwipeRefreshLayoutEnabled(boolean refreshAble) {
        mSwipeRefreshLayout.setEnableRefresh(refreshAble);
    }

    public void setSwipeRefreshColors(@ColorInt int ... colors) {
        mSwipeRefreshLayout.setPrimaryColors(colors);
    }
    public void dismissSwipeRefresh(){
        mSwipeRefreshLayout.finishRefresh();
    }

    /**
     * A null listener is ignored, which keeps any earlier listener and the current enabled state.
     */
    public void setRefreshListener(final ActionListener actionListener) {
        if (actionListener != null) {
            refreshAble = true;
            setSwipeRefreshLayoutEnabled(refreshAble);
            mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    actionListener.onActionListener();
                }
            });
        }
    }

    public void setLoadMoreListener(final ActionListener actionListener) {
        if (actionListener != null) {
            // The adapter also receives mRecyclerView, the view whose scrolling it watches; each
            // load-more request runs the caller's action.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    actionListener.onActionListener();
                }

                @Override
                public void onAction() {

                }
            }, mRecyclerView);
        }
    }

    public void setOnScrollChangeListener(final ActionListener actionListener) {
        if (actionListener != null) {
            // setOnScrollListener keeps a single listener, so a later call replaces this one.
            mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Fires on each scroll state change, not on each scrolled pixel. One fling can
                    // run the action up to three times: dragging, then settling, then idle.
                    actionListener.onActionListener();
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int ax, int ay) {
                    super.onScrolled(recyclerView, ax, ay);

                }
            });
        }
    }

    /**
     * The adapter must already be set; the listener goes to the adapter and not to the
     * RecyclerView.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener listener) {
        mAdapter.setOnItemLongClickListener(listener);
    }

    /**
     * 获取刷新功能
     */
    public boolean getRefreshAble() {
        return refreshAble;
    }

    /**
     * 设置顶部是否随着内容偏移
     */
    public void setEnableHeaderTranslationContent(boolean enable) {
        mSwipeRefreshLayout.setEnableHeaderTranslationContent(enable);
    }

    /**
     * 设置刷新header的高度（像素）
     */
    public void setHeaderHeightPx(int height) {
        // The value is in pixels, not dp.
        mSwipeRefreshLayout.setHeaderHeightPx(height);
    }

    /**
     * 设置自定义刷新header
     */
    public void setRefreshHeader(RefreshHeader header) {
        mSwipeRefreshLayout.setRefreshHeader(header);
    }
}
