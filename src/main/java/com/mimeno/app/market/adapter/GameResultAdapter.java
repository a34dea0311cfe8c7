package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.ViewHolder;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.res.AppResources;

import java.util.List;

/**
 * 搜索页"大家都在搜"的推荐游戏网格：图标和名称
 */
public class GameResultAdapter extends CommonAdapter<GameInfoBean> {

    public GameResultAdapter(Activity activity, AbsListView gridView, int layoutId, List<GameInfoBean> games) {
        super(activity, gridView, layoutId, games);
    }

    @Override
    protected void convert(ViewHolder holder, GameInfoBean game, int position) {
        holder.setText(AppResources.Id.keyWordText, game.gameName);
        ImageLoaderUtil.display(getActivity(), CdnUrlUtils.resolveUrl(game.logoPath), (ImageView) holder.getView(AppResources.Id.imageView));
    }
}
