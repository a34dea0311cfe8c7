/*
 * Binds movie search results: title with keyword highlighting, score, episode status, poster and a
 * service-select control. Row views are taken from a shared view pool instead of being inflated
 * here, which requires the context to be an Activity. The time each fetch takes is logged. The
 * caller supplies the context, data list and layout helper, and every row reports one fixed view
 * type.
 */
package com.mimeno.app.market.ui.unitysearch.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimeno.app.market.R;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.browser.view.SmallServiceSelectView;
import com.mimeno.circle.entity.home.UnitySearchCollectionEntity.DataBean.MovieListBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;
import com.mimeno.common.util.ServiceSelectHelper;
import com.mimeno.common.util.StringUtils;

import java.util.List;

public class UnityMovieAdapter extends BaseQuickAdapter<MovieListBean, BaseViewHolder> {

    /**
     * Returned as is from onCreateLayoutHelper, so the caller decides how this section is
     * arranged.
     */
    private LayoutHelper layoutHelper;

    public UnityMovieAdapter(Context context, List<MovieListBean> dataList, LayoutHelper layoutHelper) {
        super(R.layout.mimeno_market_item_movie, dataList);
        // Assigned here because getItemView can run before any binding and casts this context to
        // Activity.
        this.mContext = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    protected View getItemView(int i, ViewGroup viewGroup) {
        long start = System.currentTimeMillis();
        // The view type i is passed to the pool. The provider gives the pooled view full-width,
        // wrap-content RecyclerView layout params.
        View view = ViewPoolManager.getInstance().obtainView((Activity) mContext, i, new LayoutParamsProvider() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams(View view) {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        long cost = System.currentTimeMillis() - start;
        DyLog.logDebug("SearchCollectionView", "MOVIE COST:" + cost);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder bViewHolder, MovieListBean movieListBean) {
        bindMovie(bViewHolder, movieListBean);
    }


    /**
     * Null items are skipped entirely. An empty name clears the title text.
     */
    protected void bindMovie(final BaseViewHolder viewHolder, MovieListBean item) {
        if (item == null) return;
        if (!TextUtils.isEmpty(item.getGameName())) {
            // A non-empty highlight list is applied to the name and the result is rendered as
            // HTML; otherwise the plain name is shown.
            if (item.getGameNameHighlight() != null && !item.getGameNameHighlight().isEmpty()) {
                String movieName = StringUtils.highlightKeywords(item.getGameNameHighlight(), item.getGameName());
                viewHolder.setText(R.id.mimeno_item_game_name, Html.fromHtml(movieName));
            } else {
                viewHolder.setText(R.id.mimeno_item_game_name, item.getGameName());
            }
        } else {
            viewHolder.setText(R.id.mimeno_item_game_name, "");
        }
        // A zero average blanks the score instead of showing a zero. Any other value is
        // concatenated as text, so 8.5 shows as "8.5".
        if (item.getAverage() == 0) {
            viewHolder.setText(R.id.mimeno_item_movie_score, "");
        } else {
            viewHolder.setText(R.id.mimeno_item_movie_score, "" + item.getAverage());
        }
        // Taps on the poster and on the comment icon are routed through the adapter's child-click
        // handling rather than the row click.
        viewHolder.addOnClickListener(R.id.mimeno_item_game_icon).addOnClickListener(R.id.mimeno_movie_comment_img);
        ImageView iv = (ImageView) viewHolder.getView(R.id.mimeno_item_game_icon);
        ImageView commentIv = (ImageView) viewHolder.getView(R.id.mimeno_movie_comment_img);
        // The poster is sized from the fixed values 218 and 300 before the CDN-resolved logo
        // loads. The same error drawable is passed for both placeholder arguments.
        ViewSizeUtils.applySizeByMode(mContext, iv, 218, 300, 1);
        ImageLoaderUtil.displayWithSize(mContext, CdnUrlUtils.resolveUrl(item.getLogoPath()), iv, R.drawable.mimeno_mg_lib_load_error_small, R.drawable.mimeno_mg_lib_load_error_small);

        // With 12 episodes, an unfinished series (isFinish 0) shows the "updated to 12" text and a
        // finished one shows the "all 12" text. Zero or fewer hides the label.
        if (item.getUpdateNum() > 0) {
            viewHolder.setVisible(R.id.mimeno_item_movie_series, true);
            if (item.getIsFinish() == 0) {
                viewHolder.setText(R.id.mimeno_item_movie_series, "更新至" + item.getUpdateNum() + "集");
            } else {
                viewHolder.setText(R.id.mimeno_item_movie_series, item.getUpdateNum() + "集全");
            }
        } else {
            viewHolder.setVisible(R.id.mimeno_item_movie_series, false);
        }
        // The divider is hidden only when there is neither an episode label nor a score, since
        // both are blank in that case.
        if (item.getUpdateNum() <= 0 && item.getAverage() == 0.0f) {
            viewHolder.setVisible(R.id.mimeno_item_bg_line, false);
        } else {
            viewHolder.setVisible(R.id.mimeno_item_bg_line, true);
        }
        SmallServiceSelectView view_service_select =
                (SmallServiceSelectView) viewHolder.getView(R.id.view_service_select);
        // Type 2 items pass service code 20 with the item id; every other type passes code 1 with
        // the video path converted to a string.
        if (item.getType() == 2) {
            new ServiceSelectHelper(mContext).setupServiceViewHolder(view_service_select, 20,
                    String.valueOf(item.getId()), viewHolder);
        } else {
            new ServiceSelectHelper(mContext).setupServiceViewHolder(view_service_select, 1,
                    String.valueOf(item.getVideoPath()), viewHolder);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * adapter的viewType
     *
     * @param position the position
     * @return view type
     */
    @Override
    public int getItemViewType(int position) {
        // Every position gets this one type, distinct from the values the other adapters in this
        // package return.
        return 0x0100;
    }
}
