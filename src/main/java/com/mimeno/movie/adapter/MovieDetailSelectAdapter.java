/*
 * Binds MovieNextBean episode items to the episode-grid layout used on the movie detail view. The
 * selected item shows a play icon instead of its number. When a play listener is set, each cell's
 * SmallServiceSelectView is set up through ServiceSelectHelper, and a click there forwards to the
 * listener with the episode number.
 */
package com.mimeno.movie.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.browser.view.SmallServiceSelectView;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.ServiceSelectHelper;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.entity.MovieNextBean;
import com.mimeno.movie.myview.MovieDetailTopView;

import java.util.ArrayList;

public class MovieDetailSelectAdapter extends BaseQuickAdapter {

    private MovieDetailTopView.OnPlayActionListener playActionListener;

    /**
     * Built in the field initializer from the inherited mContext, before any view is bound.
     */
    private ServiceSelectHelper serviceSelectHelper = new ServiceSelectHelper(mContext);

    public MovieDetailSelectAdapter() {
        super(MovieResources.MovieLayouts.mimeno_movie_activity_tv_detail_top_view_tem, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MovieNextBean) item);
    }

    protected void bindItem(BaseViewHolder helper, final MovieNextBean item) {
        TextView titleTv = (TextView) helper.getView(MovieResources.MovieIds.mimeno_movie_detail_anthology_play_tv);
        ImageView imgPlay = (ImageView) helper.getView(MovieResources.MovieIds.mimeno_movie_detail_anthology_img_play);
        titleTv.setText(item.number + "");
        // Exactly one of the number text and the play icon is visible, and both are set each bind
        // so recycled cells stay consistent.
        if (item.isSelect) {
            titleTv.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
        }

        if (playActionListener != null && serviceSelectHelper != null){
            SmallServiceSelectView serviceSelectView = (SmallServiceSelectView) helper.getView(MovieResources.MovieIds.view_smallselect);
            // The key joins id and number with a comma. For example, id 42 and episode 3 give
            // "42,3".
            serviceSelectHelper.setupServiceView(serviceSelectView, 20, item.id + "," + item.number, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playActionListener != null) {
                        playActionListener.onPlayAction(2, item.number);
                    }
                }
            });
        }
    }

    public void setPlayActionListener(MovieDetailTopView.OnPlayActionListener playActionListener) {
        this.playActionListener = playActionListener;
    }
}
