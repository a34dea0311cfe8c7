/*
 * Shows a module's sixGameList as a three-column grid of game tiles in a vlayout DelegateAdapter.
 * The constructor saves the module id and type for statistics. If the list is non-empty, it loads
 * full GameInfoBean data through a GameInfoLoadTask on the thread-pool executor.
 * SixGameLoadCallback appends that result and refreshes, so the grid stays empty until then. One
 * GameIconClickListener serves every tile: bindGame stores each game's id as a tag on the icon,
 * and the listener reads it back to open the detail page and log a "moduleClickGame" event.
 */
package com.mimeno.app.market.adapter.b;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.entity.GameSimpleInfoBean;
import com.mimeno.app.market.myview.ApkRunButton;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.GameInfoLoadTask;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.mimeno.resources.R;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SixGameAdapter extends DelegateAdapter.Adapter {

    private Context context ;
    private List<GameInfoBean> games;
    /**
     * A single listener instance for all tiles. It finds the tapped game from the icon's tag
     * rather than from a captured bean.
     */
    private GameIconClickListener clickListener;
    /**
     * Shared statistics parameters: moduleId and moduleType are fixed at construction, and gameId
     * is overwritten on each icon click.
     */
    private HashMap<String, String> moduleStatParams = new HashMap<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGame((SixGameViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGameViewHolder(parent,viewType);
    }

    public SixGameAdapter(Context context, GameModeuleListSC.DataBean.PageBean.GameModeuleBean module) {
        this.context = context;
        this.games = new ArrayList<>();
        this.clickListener = new GameIconClickListener();
        moduleStatParams.put("moduleId", String.valueOf(module.id));
        moduleStatParams.put("moduleType", String.valueOf(module.templateType));
        List<GameSimpleInfoBean> gameSimpleInfoBeans = module.sixGameList ;

        // With no sixGameList entries nothing is loaded, and getItemCount stays at zero.
        if(gameSimpleInfoBeans==null||gameSimpleInfoBeans.isEmpty()){
            return;
        }
        GameInfoLoadTask loadTask = new GameInfoLoadTask(context);
        loadTask.setCallback(new SixGameAdapter.SixGameLoadCallback());
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, gameSimpleInfoBeans.toArray(new GameSimpleInfoBean[0]));
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Three tiles per row. With auto-expand off, a short last row is not stretched, so five
        // games give one row of three and one row of two.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    public SixGameViewHolder createGameViewHolder(ViewGroup parent, int viewType) {
        return new SixGameViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.mimeno_grid_item_game, parent, false));
    }

    public void bindGame(SixGameViewHolder holder, int position) {
        holder.bindGame(games.get(position));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    class SixGameViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView size;
        private ApkRunButton progressButton;
        private TextView discountText;
        private RelativeLayout discountContent;

        private SixGameViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.mimeno_item_game_icon);
            name = (TextView) itemView.findViewById(R.id.mimeno_item_game_name);
            size = (TextView) itemView.findViewById(R.id.mimeno_item_game_size);
            progressButton = (ApkRunButton) itemView.findViewById(R.id.mimeno_item_game_progress_btn);
            discountText = (TextView) itemView.findViewById(R.id.tv_discounted_text);
            discountContent  = (RelativeLayout) itemView.findViewById(R.id.rl_discounted_content);
            ViewSizeUtils.applySizeByMode(icon.getContext(),icon,156,156, 1);
            ViewSizeUtils.applySizeByMode(progressButton.getContext(),progressButton,140,56, 1);
        }

        private void bindGame(GameInfoBean gameInfoBean) {
            ImageLoaderUtil.display(context, CdnUrlUtils.resolveUrl(gameInfoBean.logoPath), icon);
            TextPaint paint = name.getPaint();
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            paint.setStrokeWidth(2);
            name.setText(gameInfoBean.gameName);
            size.setText(gameInfoBean.size);
            // This tag key must match the one read in GameIconClickListener. Rebinding overwrites
            // the tag, so a recycled icon always points at the game it now shows.
            icon.setTag(R.id.six_game_view_game_icon, gameInfoBean.id);
            // Only the icon is clickable here, not the whole tile.
            icon.setOnClickListener(clickListener);
            // Same discount rule as the list rows: 1.0 or 0.0 hides the badge. Otherwise, for
            // example, 0.75 passes about 7.5 to AppUtils.formatDecimal, and the badge shows that
            // result followed by 折.
            if (gameInfoBean.discount == 1.0F || gameInfoBean.discount == 0.0F) {
                discountContent.setVisibility(View.GONE);
            } else {
                discountText.setText(String.format("%s折", AppUtils.formatDecimal(gameInfoBean.discount * 10)));
                discountContent.setVisibility(View.VISIBLE);
            }
            progressButton.setGameInfo(gameInfoBean);
        }
    }

    private void appendGames(List<GameInfoBean> games) {
        // Results are appended and the whole grid is refreshed, since no inserted range is
        // reported.
        this.games.addAll(games);
        notifyDataSetChanged();
    }

    private class GameIconClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(ClickGuard.isFastClick()){
                return;
            }
            // The id check makes the listener act only for views with the icon's id, which are the
            // only views it is attached to here.
            if (v.getId() == R.id.mimeno_item_game_icon) {
                // The tag holds gameInfoBean.id from bindGame and is cast back to String, the type
                // that id has.
                String gameId = (String) v.getTag(R.id.six_game_view_game_icon);
                ActivityNavigator.getInstance().openGameDetail(v.getContext(),gameId);
                // Overwrites any gameId left by an earlier click before the event is sent with
                // moduleId and moduleType.
                moduleStatParams.put("gameId", gameId);
                StatisticsManager.get().onDyEvent(context, "moduleClickGame", moduleStatParams);
            }
        }
    }

    private class SixGameLoadCallback implements GameInfoLoadTask.ResultCallback {

        @Override
        public void onResult(List<GameInfoBean> gameInfoBeans) {
            appendGames(gameInfoBeans);
        }
    }

}
