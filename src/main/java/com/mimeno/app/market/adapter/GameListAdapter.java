package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.ViewHolder;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.ApkRunButton;
import com.mimeno.app.market.myview.DiscountedGameIconImageView;
import com.mimeno.res.AppResources;

import java.util.List;

/**
 * 游戏列表（搜索结果）：图标、名称、简介、评分和运行按钮
 */
public class GameListAdapter extends CommonAdapter<GameInfoBean> {

    public GameListAdapter(Activity activity, AbsListView listView, int layoutId, List<GameInfoBean> games) {
        super(activity, listView, layoutId, games);
    }

    @Override
    protected void convert(ViewHolder holder, GameInfoBean game, int position) {
        holder.getView(AppResources.Id.tv_num).setVisibility(View.GONE);
        DiscountedGameIconImageView iconView = (DiscountedGameIconImageView) holder.getView(AppResources.Id.iv_discounted_game_icon_view);
        iconView.loadImage(game.logoPath, false);
        if (game.getDiscount() < 1 && game.getDiscount() > 0) {
            iconView.showDiscount(game.getDiscount());
        } else {
            iconView.hideDiscount();
        }
        ((TextView) holder.getView(AppResources.Id.tv_appname)).setText(game.gameName);
        ((TextView) holder.getView(AppResources.Id.tv_app_desc)).setText(game.shortIntroduce);
        ((RatingBar) holder.getView(AppResources.Id.star)).setRating(game.average / 2.0f);
        ((ApkRunButton) holder.getView(AppResources.Id.mimeno_item_game_progress_btn)).setGameInfo(game);
    }
}
