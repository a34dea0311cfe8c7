/*
 * Binds GameInfoBean search results into a movie grid cell with title, score, sized poster and two
 * clickable images. A zero average score is replaced by a fixed default label. Clicks on the
 * poster and the comment image are routed through the BaseQuickAdapter child-click mechanism
 * rather than listeners set here.
 */
package com.mimeno.movie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.movieorgirl.b.StringUtils;
import com.mimeno.movie.MovieResources;

import java.util.ArrayList;

/**
 * 描述：搜索结果, 影视adapter
 */
public class SearchNewAdapter extends BaseQuickAdapter {

    public SearchNewAdapter() {
        super(MovieResources.MovieLayouts.mimeno_movie_grid_item_movie, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (GameInfoBean) item);
    }

    protected void bindItem(BaseViewHolder helper, GameInfoBean bean) {
        helper.setText(MovieResources.MovieIds.mimeno_item_game_name, bean.getGameName());
        // An exact 0.0 average gets the fixed "8.0分" label; any other value is printed with the
        // same suffix. For example, 7.5 becomes "7.5分" and 7.0 becomes "7.0分".
        if (bean.getAverage() == 0D) {
            helper.setText(MovieResources.MovieIds.mimeno_item_movie_score, "8.0分");
        } else {
            helper.setText(MovieResources.MovieIds.mimeno_item_movie_score, bean.getAverage() + "分");
        }

        // Cleared on each bind so a recycled cell never shows an old series value.
        helper.setText(MovieResources.MovieIds.mimeno_item_movie_series, "");
        helper.addOnClickListener(MovieResources.MovieIds.mimeno_item_game_icon).addOnClickListener(MovieResources.MovieIds.mimeno_movie_comment_img);
        ImageView iconView = (ImageView) helper.getView(MovieResources.MovieIds.mimeno_item_game_icon);
        ImageView commentImage = (ImageView) helper.getView(MovieResources.MovieIds.mimeno_movie_comment_img);
        ViewSizeUtils.applySizeByMode(mContext, iconView, 218, 300, 1);
        // The same error drawable is passed for both placeholder arguments of displayWithSize.
        ImageLoaderUtil.displayWithSize(mContext, CdnUrlUtils.resolveUrl(bean.getLogoPath()), iconView, MovieResources.MovieDrawables.mimeno_mg_lib_load_error_small, MovieResources.MovieDrawables.mimeno_mg_lib_load_error_small);
        StringUtils.getQueryParam(bean.getThirdOperUrl(), "id");
        // Always hidden, even though a click listener is registered on it above.
        commentImage.setVisibility(View.GONE);
    }
}
