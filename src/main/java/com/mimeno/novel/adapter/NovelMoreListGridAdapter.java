/*
 * Binds GameInfoBean items into grid cells by looking up the cell's views and storing them in
 * fields, then sizing and filling the icon, name and score and attaching an icon click handler.
 * The view fields are shared between the bind steps and overwritten for each item. bindGameContent
 * and bindClickListener must therefore run only after bindGameItem has fetched the current cell's
 * views.
 */
package com.mimeno.novel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.novel.NovelResources;

/**
 * 小说更多页面列表适配器
 */
public class NovelMoreListGridAdapter extends BaseQuickAdapter<GameInfoBean,BaseViewHolder> {

    /**
     * These hold only the views of the cell most recently bound, not per-item state.
     */
    private TextView gameNameView;
    private ImageView iconView;
    private TextView scoreView;
    private TextView seriesView;

    public NovelMoreListGridAdapter() {
        super(NovelResources.Layout.mimeno_novel_grid_item_view, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfoBean item) {
        bindGameItem(helper, item);
    }

    protected void bindGameItem(BaseViewHolder helper, GameInfoBean bean) {

        iconView = helper.getView(NovelResources.ViewIds.mimeno_item_game_icon);
        scoreView = helper.getView(NovelResources.ViewIds.mimeno_item_movie_score);
        gameNameView = helper.getView(NovelResources.ViewIds.mimeno_item_game_name);
        seriesView = helper.getView(NovelResources.ViewIds.mimeno_item_movie_series);

        bindGameContent(bean);
        bindClickListener(bean);
    }

    private void bindGameContent(GameInfoBean bean) {
        ViewSizeUtils.applySizeByMode(mContext, iconView, 238, 328, 1);

        ImageLoaderUtil.displayWithSize(mContext,
                CdnUrlUtils.resolveUrl(bean.logoPath), iconView,
                NovelResources.DrawableIds.img_loading_default_color,
                NovelResources.DrawableIds.mimeno_mg_lib_load_error_small);

        gameNameView.setText(bean.gameName);
        // The score is the average with 分 appended; unlike the search and six-grid adapters, 0
        // gets no substitute text.
        scoreView.setText(String.valueOf(bean.average)+"分");
    }

    private void bindClickListener(GameInfoBean bean) {
        if (null!=iconView) {
            // Every icon tap only shows a toast; the handler does not use the bean.
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.getInstance().showToast("正在开发中");
                }
            });
        }
    }
}
