/*
 * Shows recent watch history as a horizontal strip of up to 20 items inside a platform dialog.
 * Construction inflates the layout, sets up a RecyclerView with an adapter and edge-aware spacing,
 * and queries WatchHistoryManager. An empty result sends a broadcast asking the host to hide this
 * view. An item's click opens the movie, updates its history record and reloads the list two
 * seconds later.
 */
package com.mimeno.movie.myview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.entity.WatchHistoryBean;
import com.mimeno.movie.util.MovieJumpHelper;

import java.util.List;

/**
 * 平台历史数据
 */
public class HistoryForPlatformDialogView extends LinearLayout {
    private RecyclerView platformRecycler;
    private PlatformAdapter platformAdapter;
    private View contentView;
    /**
     * Holds the latest query result; it is replaced each time loadHistory runs, including after an
     * item is opened.
     */
    private List<WatchHistoryBean> historyList;

    /**
     * The constructor context, used for the adapter, image loading, navigation and broadcasts.
     */
    private Context context;

    public HistoryForPlatformDialogView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HistoryForPlatformDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public HistoryForPlatformDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflation attaches the layout to this view and must come before initRecycler, which
        // looks up the recycler inside it. Loading runs last so the adapter exists when data
        // arrives.
        contentView = LayoutInflater.from(getContext()).inflate(MovieResources.Layout.mimeno_movie_history_platform_scroll, this);
        initRecycler();
        initListeners();
        loadHistory();
    }

    private void initRecycler() {
        platformRecycler = (RecyclerView) contentView.findViewById(MovieResources.Id.mimeno_movie_platform_scroll_recycle);
        platformAdapter = new PlatformAdapter(context);
        platformRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Items get 8 on the left and right and nothing above or below; the decoration replaces
        // the outer edges of the first and last items with 11.
        platformRecycler.addItemDecoration(new SpacingItemDecoration(8, 8, 0, 0));
        platformRecycler.setAdapter(platformAdapter);
    }

    private void loadHistory() {
        // Asks for 20 entries. If none come back, the close broadcast with isHideView true asks
        // the host to hide the view, and setData then ignores the empty list.
        historyList = WatchHistoryManager.getInstance(context).queryRecentHistory(20);
        if (historyList.size() <= 0) {
            Intent intent = new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close");
            intent.putExtra("isHideView", true);
            context.sendBroadcast(intent);
        }
        setData(historyList);
    }

    public void setData(List<WatchHistoryBean> data) {
        // Null or empty input returns early, so the adapter keeps whatever it showed before; a
        // reload that finds no history leaves the old items on screen.
        if (data == null || data.isEmpty()) {
            return;
        }
        platformAdapter.setItems(data);
    }

    private void initListeners() {
    }

    /**
     * Gives each item the configured spacing, except that the first item's left and the last
     * item's right are a fixed 11. With a single item the first-item branch wins, so its right is
     * rightSpacing.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        int leftSpacing;
        int rightSpacing;
        int bottomSpacing;
        int topSpacing;

        SpacingItemDecoration(int leftSpacing, int rightSpacing, int topSpacing, int bottomSpacing) {
            this.leftSpacing = leftSpacing;
            this.rightSpacing = rightSpacing;
            this.bottomSpacing = bottomSpacing;
            this.topSpacing = topSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = topSpacing;
            outRect.bottom = bottomSpacing;

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 11;
                outRect.right = rightSpacing;

            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.left = leftSpacing;
                outRect.right = 11;

            } else {
                outRect.left = leftSpacing;
                outRect.right = rightSpacing;
            }
        }
    }


    /**
     * Keeps the list reference passed to setItems and redraws everything on each change.
     */
    private class PlatformAdapter extends RecyclerView.Adapter {
        private List<WatchHistoryBean> items;
        private LayoutInflater inflater;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((HistoryViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            HistoryViewHolder viewHolder = createItemHolder(parent, viewType);
            return viewHolder;
        }

        PlatformAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setItems(List<WatchHistoryBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public HistoryViewHolder createItemHolder(ViewGroup parent, int viewType) {
            // The item is inflated with a null parent, so the inflater applies no layout params
            // from the item's root.
            return new HistoryViewHolder(inflater.inflate(MovieResources.Layout.mimeno_movie_history_platform_scroll_item, null));
        }

        public void bindItem(HistoryViewHolder holder, final int position) {
            holder.bindData(items.get(position));
        }

        @Override
        public int getItemCount() {
            // Caps the count at 20, so 35 items show 20; with no items set it returns 0.
            return items != null ? (items.size() > 20 ? 20 : items.size()) : 0;
        }
    }

    protected class HistoryViewHolder extends BaseViewHolder2 {
        private ImageView iconView;
        private TextView titleView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onInitializeView() {
            iconView = (ImageView) findViewById(MovieResources.Id.mimeno_movie_history_platform_icon);
            titleView = (TextView) findViewById(MovieResources.Id.mimeno_movie_history_platform_title);
            // Sizes the icon through ViewSizeUtils with 70, 70 and mode 1.
            ViewSizeUtils.applySizeByMode(HistoryForPlatformDialogView.this.context, iconView, 70, 70, 1);
        }

        public void bindData(final WatchHistoryBean history) {
            // The superclass setData is called explicitly because this class's setData routes back
            // into bindData, and calling it through this would recurse without end.
            super.setData(history);
            // The image URL is resolved through CdnUrlUtils, and the same drawable is passed for
            // both of the last two arguments.
            ImageLoaderUtil.displayWithSize(HistoryForPlatformDialogView.this.context, CdnUrlUtils.resolveUrl(history.getImageUrl()), iconView,
                    MovieResources.Drawable.mimeno_mg_lib_load_error_small, MovieResources.Drawable.mimeno_mg_lib_load_error_small);
            titleView.setText(history.getMovieTitle());
        }

        @Override
        public void setData(final Object data) {
            bindData((WatchHistoryBean) data);
        }

        public void openMovie(WatchHistoryBean bean) {
            // A null bean is ignored. movieId is parsed with Integer.valueOf, so a non-numeric id
            // throws NumberFormatException before the history update. The delayed refresh uses a
            // Handler on the calling thread's looper, and it may send the close broadcast again if
            // the history is then empty.
            if (bean != null) {
                MovieJumpHelper.getInstance().openMovieDetail(HistoryForPlatformDialogView.this.context, bean.getVideoUrl(), bean.getMovieType(), bean.getJumpType(), bean.getMovieId());
                MovieJumpHelper.getInstance().openMovieById(HistoryForPlatformDialogView.this.context, Integer.valueOf(bean.getMovieId()));
                WatchHistoryManager.getInstance(HistoryForPlatformDialogView.this.context).updateByMovieId(bean, bean.getMovieId());
                // 延迟2秒后刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 更新历史数据展示
                        loadHistory();
                    }
                }, 2000);
            }
        }

        @Override
        public void onItemViewClick(Object data) {
            openMovie((WatchHistoryBean) data);
        }
    }
}
