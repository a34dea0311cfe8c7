/*
 * Shows one game per row in a ranking list: name, short intro, icon with an optional discount
 * badge, star rating and a run button. bindHolder looks up the row's views into fields and sizes
 * the run button, then calls bindItem with the row's layout position. bindItem fills the views
 * and, when showRank is true, draws a rank marker from that position.
 */
package com.mimeno.app.market.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.ApkRunButton;
import com.mimeno.app.market.myview.DiscountedGameIconImageView;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

/**
 * 游戏排行子页面
 */
public class GameRankingChildAdapter extends BaseQuickAdapter {
    /**
     * These fields hold the views of the row bound most recently; bindItem reads them straight
     * after bindHolder sets them.
     */
    private TextView rankView;
    private DiscountedGameIconImageView iconView;
    private TextView nameView;
    private TextView descView;
    private RatingBar ratingBar;
    private ApkRunButton runButton;
    /**
     * False by default, and while it stays false every row hides the rank view.
     */
    private boolean showRank;
    /**
     * Passed to each row's run button through setUpTest on every bind.
     */
    private boolean upTestEnabled = false; //是否开启升级测试

    public GameRankingChildAdapter() {
        super(AppResources.Layout2.mimeno_item_module_game, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object t) {
        bindHolder(baseViewHolder, (GameInfoBean) t);

    }

    protected void bindHolder(BaseViewHolder holder, GameInfoBean gameInfoBean) {
        rankView = (TextView) holder.getView(AppResources.Id.tv_num);
        iconView = (DiscountedGameIconImageView) holder.getView(AppResources.Id.iv_discounted_game_icon_view);
        nameView = (TextView) holder.getView(AppResources.Id.tv_appname);
        descView = (TextView) holder.getView(AppResources.Id.tv_app_desc);
        ratingBar = (RatingBar) holder.getView(AppResources.Id.star);
        runButton = (ApkRunButton) holder.getView(AppResources.Id.mimeno_item_game_progress_btn);
        ViewSizeUtils.applySizeByMode(BaseApplication.getInstance(), runButton, 140, 56, 1);
        // The layout position is what decides the rank marker shown in bindItem.
        bindItem(gameInfoBean, holder.getLayoutPosition());
    }

    private void bindItem(GameInfoBean moduleGame, int position) {
        nameView.setText(moduleGame.gameName);
        descView.setText(moduleGame.shortIntroduce);
        iconView.loadImage(moduleGame.logoPath, false);
        //游戏折扣信息
        if (moduleGame.getDiscount() < 1 && moduleGame.getDiscount() > 0) {
            iconView.showDiscount(moduleGame.getDiscount());
        } else {
            iconView.hideDiscount();
        }
        // The average is halved for the bar: 9 becomes 4.5 stars, and 7 becomes 3.5.
        ratingBar.setRating(moduleGame.average / 2.0f);
        //更新运行按钮
        runButton.setGameInfo(moduleGame);
        runButton.setUpTest(upTestEnabled);

        if (showRank) {
            rankView.setVisibility(View.VISIBLE);
            // Positions 0 to 2 use a rank image with the text cleared. From position 3 on, the
            // text is position + 1 with no background, so position 3 shows "4". Both branches
            // reset what the other sets, because rows are reused.
            if (position == 0) {
                rankView.setBackgroundResource(AppResources.Drawable2.mimeno_paiming_1);
                rankView.setText("");
            } else if (position == 1) {
                rankView.setBackgroundResource(AppResources.Drawable2.mimeno_paiming_2);
                rankView.setText("");
            } else if (position == 2) {
                rankView.setBackgroundResource(AppResources.Drawable2.mimeno_paiming_3);
                rankView.setText("");
            } else {
                rankView.setText(String.valueOf(position + 1));
                rankView.setBackgroundDrawable(null);
            }
        } else {
            rankView.setVisibility(View.GONE);
        }
    }
}
