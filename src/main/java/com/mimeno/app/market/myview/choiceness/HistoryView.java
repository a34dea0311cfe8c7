/*
 * Shows a titled grid of recently played games. Each cell loads a game logo and, when tapped,
 * opens the installed app, launches a ready game through GameLaunchHelper, or falls back to the
 * game's detail page. The title row opens the full history screen once data has arrived. The
 * layout, adapter and spacing are built in the constructors; setData and setLineShow are the calls
 * made afterwards.
 */
package com.mimeno.app.market.myview.choiceness;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.WrapContentGridLayoutManager;
import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;

import java.util.List;

public class HistoryView extends LinearLayout {
    private Context context;
    private View rootView;
    /**
     * Created on first use and reused by later clicks. The two creation sites pass different
     * contexts: this view's context from an item holder, the current activity from the title
     * listener.
     */
    private GameLaunchHelper downloadHelper;
    private GameAdapter adapter;
    /**
     * Built once in initListener; setData is the only place it is attached, and only to the title
     * row.
     */
    private OnClickListener titleClickListener;
    private View titleParent;
    private View lineView;

    public HistoryView(Context context) {
        super(context);

        this.context = context;

        initView();
    }

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    public HistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initView();
    }

    private void initView() {
        this.rootView = LayoutInflater.from(getContext()).inflate(com.mimeno.res.AppResources.Layout2.mimeno_game_home_item_type_history, this);

        setupRecyclerView();

        initListener();
    }

    private void setupRecyclerView() {
        titleParent = rootView.findViewById(com.mimeno.res.AppResources.Id.mimeno_game_home_item_type_gridview_title_parent);
        lineView = rootView.findViewById(com.mimeno.res.AppResources.Id.view_history_line);

        RecyclerView gridView = (RecyclerView) rootView.findViewById(com.mimeno.res.AppResources.Id.mimeno_game_home_item_type_hot_act_list);
        gridView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));

        adapter = new GameAdapter(this.context);
        gridView.setAdapter(adapter);


        // Replaces the horizontal LinearLayoutManager set a few lines above, so only this manager
        // takes effect.
        gridView.setLayoutManager(new WrapContentGridLayoutManager(context, 5));
        // Adds 5dp above and below each item and no horizontal spacing.
        gridView.addItemDecoration(new SpacingItemDecoration(
                DensityUtil.dpToPx(getContext(), 5),
                DensityUtil.dpToPx(getContext(), 5)
        ));
    }

    private void initListener() {
        this.titleClickListener = new TitleClickListener();
    }


    public void setData(List<GameInfoBean> data) {
        // Null or empty input returns early. The previous games stay shown, and the title keeps no
        // click listener until the first non-empty list arrives.
        if (data == null || data.isEmpty()) {
            return;
        }

        adapter.setGames(data);
        titleParent.setOnClickListener(titleClickListener);
    }

    public void setLineShow(boolean b) {
        // true hides the divider with GONE and false shows it. For example, setLineShow(true)
        // removes both the line and the space it takes.
        lineView.setVisibility(b ? View.GONE : View.VISIBLE);
    }


    private class GameAdapter extends RecyclerView.Adapter {
        private LayoutInflater inflater;
        private List<GameInfoBean> games;

        public GameAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setGames(List<GameInfoBean> lst) {
            games = lst;
            notifyDataSetChanged();
        }

        public GameViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item root's XML layout parameters are not applied
            // and the RecyclerView supplies defaults.
            View v = inflater.inflate(com.mimeno.res.AppResources.Layout2.mimeno_item_game_hot_act, null);
            return new GameViewHolder(v);
        }

        public void bindItemViewHolder(GameViewHolder holder, int position) {
            holder.bindGameInfo(games.get(position));
        }

        @Override
        public int getItemCount() {
            // Returns 0 until setGames receives a list.
            return games != null ? games.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((GameViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }

    protected class GameViewHolder extends BaseViewHolder2 {
        private ImageView imageView;

        public GameViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onInitializeView() {
            imageView = (ImageView) findViewById(com.mimeno.res.AppResources.Id.mimeno_item_game_hot_act_img);

            // Sizes the logo from a 98 by 98 base using ViewSizeUtils mode 1.
            ViewSizeUtils.applySizeByMode(imageView.getContext(), imageView, 98, 98, 1);
        }

        public void bindGameInfo(GameInfoBean data) {
            // Calls the base class's setData, not this class's override, which calls back into
            // bindGameInfo and would recurse.
            super.setData(data);

            ImageLoaderUtil.displayWithLoading(HistoryView.this.context,
                    CdnUrlUtils.resolveUrl(data.logoPath), imageView, true);
        }

        public void handleItemClick(GameInfoBean data) {
            DyLog.logDebug("Grant20170427", "HistoryView onItemViewClick>>" + data);
            // Checked in order. showType 1 with the package installed opens the app. showType 2 or
            // 3 launches the game if the helper reports it ready. Every other case, such as
            // showType 1 not installed or showType 2 not ready, falls through to the detail page
            // by game id.
            if (data.getShowType() == 1 &&
                    FileAppUtil.isAppInstalled(data.packageName)) {
                FileAppUtil.openApp(BaseApplication.getInstance().getCurrentActivity(), data.packageName);
                return;
            } else if ((data.getShowType() == 2 ||
                    data.getShowType() == 3)) {
                if (downloadHelper == null) {
                    downloadHelper = new GameLaunchHelper(HistoryView.this.getContext());
                }

                if (downloadHelper.isGameReady(data)) {
                    downloadHelper.launchGame(data);
                    return;
                }
            }

            ActivityNavigator.getInstance().openGameDetail(HistoryView.this.getContext(), data.getId());
        }


        @Override
        public void onItemViewClick(Object data) {
            handleItemClick((GameInfoBean) data);
        }

        /**
         * Delegates to bindGameInfo, which in turn uses the base setData, so binding through
         * either entry point does the same work.
         */
        @Override
        public void setData(Object data) {
            bindGameInfo((GameInfoBean) data);
        }
    }

    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        int top, bottom;

        public SpacingItemDecoration(int top, int bottom) {
            this.bottom = bottom;
            this.top = top;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only top and bottom are assigned; left and right of outRect are left untouched here.
            outRect.top = top;
            outRect.bottom = bottom;
        }
    }

    private class TitleClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Taps that ClickGuard judges too close to the previous one are dropped before any
            // navigation.
            if (ClickGuard.isFastClick()) {
                return;
            }

            // The only view this listener is attached to is the title row, whose id selects the
            // history screen.
            if (v.getId() == com.mimeno.res.AppResources.Id.mimeno_game_home_item_type_gridview_title_parent) {
                ActivityNavigator.getInstance().openGameHistory(getContext());

            } else if (v.getId() == com.mimeno.res.AppResources.Id.mimeno_item_game_hot_act_layout) {
                GameInfoBean data = (GameInfoBean) v.getTag();
                if ((data.getShowType() == 1)
                        && FileAppUtil.isAppInstalled(data.packageName)) {
                    FileAppUtil.openApp(BaseApplication.getInstance().getCurrentActivity(), data.packageName);
                    return;
                } else if ((data.getShowType() == 2
                        || data.getShowType() == 3)) {
                    if (downloadHelper == null) {
                        downloadHelper = new GameLaunchHelper(BaseApplication.getInstance().getCurrentActivity());
                    }

                    if (downloadHelper.isGameReady(data)) {
                        downloadHelper.launchGame(data);
                        return;
                    }
                }

                ActivityNavigator.getInstance().openGameDetail(getContext(), data.getId());
            }
        }
    }
}
