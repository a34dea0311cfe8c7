/*
 * Binds MovieNextBean episode items into the full-screen episode layout as numbered cells. The
 * currently selected episode swaps its number for a play icon. It has no click handling of its
 * own.
 */
package com.mimeno.movie.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.entity.MovieNextBean;

import java.util.ArrayList;

public class MovieDialogFullAdapter extends BaseQuickAdapter {


    public MovieDialogFullAdapter() {
        super(MovieResources.MovieLayouts.mimeno_movie_video_tv_full_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MovieNextBean) item);
    }

    protected void bindItem(BaseViewHolder helper, MovieNextBean item) {
        TextView titleTv = (TextView) helper.getView(MovieResources.MovieIds.mimeno_movie_full_anthology_play_tv);
        ImageView imgPlay = (ImageView) helper.getView(MovieResources.MovieIds.mimeno_movie_full_anthology_img_play);
        // The number is turned into text by appending an empty string, so an int 7 shows as "7".
        titleTv.setText(item.number + "");
        // Both views are set in each branch so a recycled cell never shows the number and the icon
        // together.
        if (item.isSelect) {
            titleTv.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
        }
    }

}
