/*
 * Shows a module's games as a vertical list of rows inside a vlayout DelegateAdapter. The
 * constructor saves the module's id and template type for statistics. When the module has a
 * barGameList, it starts a GameInfoLoadTask on the thread-pool executor. That task's callback
 * appends the loaded GameInfoBean list and refreshes, so the adapter reports zero items until the
 * result arrives. Each row is filled by bindGame, which also makes the row open the game detail
 * page and log a "moduleClickGame" event from the shared stat map.
 */
package com.mimeno.app.market.adapter.b;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.entity.GameSimpleInfoBean;
import com.mimeno.app.market.myview.ApkRunButton;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.GameInfoLoadTask;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.mimeno.resources.R;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BarGameAdapter extends DelegateAdapter.Adapter {

    private Context context ;
    private List<GameInfoBean> games;
    /**
     * Statistics parameters shared by every row of this adapter. moduleId and moduleType are set
     * once in the constructor, and each row click overwrites gameId before the event is sent.
     */
    private HashMap<String, String> moduleStatParams = new HashMap<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BarGameViewHolder instances.
        bindViewHolder((BarGameViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGameViewHolder(parent,viewType);
    }

    public BarGameAdapter(Context context, GameModeuleListSC.DataBean.PageBean.GameModeuleBean module) {
        this.context = context ;
        this.games = new ArrayList<>();
        moduleStatParams.put("moduleId", String.valueOf(module.id));
        moduleStatParams.put("moduleType", String.valueOf(module.templateType));
        List<GameSimpleInfoBean> gameByBarGameList = module.barGameList ;
        // A null or empty barGameList starts no load, so games stays empty and this block renders
        // nothing.
        if(gameByBarGameList==null||gameByBarGameList.isEmpty()){
            return;
        }
        GameInfoLoadTask loadTask = new GameInfoLoadTask(context);
        loadTask.setCallback(new BarGameAdapter.BarGameLoadCallback());
        // The simple entries are passed as an array because the task takes varargs; the full beans
        // arrive later through BarGameLoadCallback.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, gameByBarGameList.toArray(new GameSimpleInfoBean[0]));
    }



    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public BarGameViewHolder createGameViewHolder(ViewGroup parent, int viewType) {
        return new BarGameViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.mimeno_list_item_game, parent, false));
    }

    public void bindViewHolder(BarGameViewHolder holder, int position) {
        // position indexes straight into games, so it must stay below getItemCount(), which grows
        // only through appendGames.
        holder.bindGame(games.get(position));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same fixed type. Within these adapters the title uses 2, the grid
        // 3 and the empty space 1.
        return 4;
    }

    class BarGameViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView size;
        private TextView giftLabel;
        private TextView redEnvelopeLabel;
        private TextView typeLabel;
        private TextView introduction;
        private ApkRunButton progressButton;
        private LinearLayout lineView;
        private RelativeLayout itemContent;
        private TextView discountText;
        private RelativeLayout discountContent;

        private BarGameViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.mimeno_item_game_icon);
            name = (TextView) itemView.findViewById(R.id.mimeno_item_game_name);
            size = (TextView) itemView.findViewById(R.id.mimeno_item_game_size);
            giftLabel = (TextView) itemView.findViewById(R.id.mimeno_item_game_gift);
            redEnvelopeLabel = (TextView) itemView.findViewById(R.id.mimeno_item_game_red_envelopes);
            typeLabel = (TextView) itemView.findViewById(R.id.mimeno_item_game_type);
            introduction = (TextView) itemView.findViewById(R.id.mimeno_item_game_introduction);
            progressButton = (ApkRunButton) itemView.findViewById(R.id.mimeno_item_game_progress_btn);
            lineView = (LinearLayout) itemView.findViewById(R.id.ll_line);
            itemContent = (RelativeLayout) itemView.findViewById(R.id.item_content);
            discountText = (TextView) itemView.findViewById(R.id.tv_discounted_text);
            discountContent  = (RelativeLayout) itemView.findViewById(R.id.rl_discounted_content);
            // The icon and run button are sized once per holder through ViewSizeUtils, from base
            // sizes 156 by 156 and 140 by 56 with mode 1, not on every bind.
            ViewSizeUtils.applySizeByMode(icon.getContext(),icon,156,156, 1);
            ViewSizeUtils.applySizeByMode(progressButton.getContext(),progressButton,140,56, 1);
        }

        private void bindGame(final GameInfoBean gameInfoBean) {
            ImageLoaderUtil.display(context, CdnUrlUtils.resolveUrl(gameInfoBean.logoPath), icon);
            TextPaint paint = name.getPaint();
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            paint.setStrokeWidth(2);
            name.setText(gameInfoBean.gameName);
            size.setText(gameInfoBean.size);
            typeLabel.setText(gameInfoBean.keyValue);
            // The separator line is hidden when keyValue is empty, so no divider stands beside an
            // empty type label.
            lineView.setVisibility(TextUtils.isEmpty(gameInfoBean.keyValue) ? View.GONE : View.VISIBLE);
            introduction.setText(gameInfoBean.shortIntroduce);


            // A discount of exactly 1.0 or 0.0 counts as no discount and hides the badge. Any
            // other value is scaled by ten, so 0.8 passes about 8 to AppUtils.formatDecimal, and
            // the badge shows that result followed by 折.
            if (gameInfoBean.discount == 1.0F || gameInfoBean.discount == 0.0F) {
                discountContent.setVisibility(View.GONE);
            } else {
                discountText.setText(String.format("%s折", AppUtils.formatDecimal(gameInfoBean.discount * 10)));
                discountContent.setVisibility(View.VISIBLE);
            }

            // The gift label shows only when giftLabel is the string "1". The isEmpty check also
            // covers null before equals is called.
            giftLabel.setVisibility(!TextUtils.isEmpty(gameInfoBean.giftLabel) && gameInfoBean.giftLabel.equals("1") ? View.VISIBLE : View.GONE);
            if(!TextUtils.isEmpty(gameInfoBean.customLabel)){
                redEnvelopeLabel.setVisibility(View.VISIBLE);
                redEnvelopeLabel.setText(gameInfoBean.customLabel);
            }else{
                redEnvelopeLabel.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(gameInfoBean.giftLabelColour)){
                // The cast requires the label background to be a GradientDrawable.
                // Color.parseColor throws IllegalArgumentException when giftLabelColour is not a
                // colour string it accepts, such as "#RRGGBB".
                GradientDrawable drawable = (GradientDrawable)giftLabel.getBackground();
                drawable.setStroke(1, Color.parseColor(gameInfoBean.giftLabelColour));
                giftLabel.setTextColor(Color.parseColor(gameInfoBean.giftLabelColour));
            }
            if(!TextUtils.isEmpty(gameInfoBean.customLabelColour)){
                GradientDrawable drawable = (GradientDrawable)redEnvelopeLabel.getBackground();
                drawable.setStroke(1, Color.parseColor(gameInfoBean.customLabelColour));
                redEnvelopeLabel.setTextColor(Color.parseColor(gameInfoBean.customLabelColour));
            }

            // A new listener is set on each bind so that it captures the bean now shown in this
            // row. The detail page opens before the event is logged.
            itemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.getInstance().openGameDetail(context, gameInfoBean.id);
                    // Writing gameId into the shared map replaces the value from any earlier
                    // click; moduleId and moduleType are sent along with it.
                    moduleStatParams.put("gameId", gameInfoBean.id);
                    StatisticsManager.get().onDyEvent(context, "moduleClickGame", moduleStatParams);
                }
            });
            progressButton.setGameInfo(gameInfoBean);
        }
    }

    private class BarGameLoadCallback implements GameInfoLoadTask.ResultCallback {
        @Override
        public void onResult(List<GameInfoBean> gameInfoBeans) {
            appendGames(gameInfoBeans);
        }
    }

    private void appendGames(List<GameInfoBean> games) {
        // Results are appended rather than replacing earlier ones, and notifyDataSetChanged then
        // redraws the whole block because no inserted range is reported.
        this.games.addAll(games);
        notifyDataSetChanged();
    }

}
