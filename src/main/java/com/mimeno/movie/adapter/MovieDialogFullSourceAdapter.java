/*
 * Lists playback sources as rows labelled from each MovieNextBean's number through a fixed format
 * string. The selected source gets a tinted background and bold white text, and the others get a
 * transparent background and normal grey text. Both branches set every style property, so recycled
 * rows never keep the previous row's look.
 */
package com.mimeno.movie.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.entity.MovieNextBean;

import java.util.ArrayList;

public class MovieDialogFullSourceAdapter extends BaseQuickAdapter {

    public MovieDialogFullSourceAdapter() {
        super(MovieResources.MovieLayouts.mimeno_movie_video_source_title, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MovieNextBean) item);
    }

    protected void bindItem(BaseViewHolder helper, MovieNextBean item) {
        TextView titleTv = (TextView) helper.getView(MovieResources.MovieIds.title);
        // The format substitutes the bean's number after a fixed prefix, so number 2 yields that
        // prefix followed by "2".
        titleTv.setText(String.format("来源%s", item.number));
        if (item.isSelect) {
            helper.getConvertView().setBackgroundColor(mContext.getResources().getColor(MovieResources.MovieColors.white_no_transparent_40));
            titleTv.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            // Size is set in both branches so only weight, colour and background distinguish the
            // selected row.
            titleTv.setTextSize(15);
            titleTv.setTextColor(mContext.getResources().getColor(MovieResources.MovieColors.white));
        } else {
            helper.getConvertView().setBackgroundColor(mContext.getResources().getColor(MovieResources.MovieColors.transparent));
            titleTv.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
            titleTv.setTextSize(15);
            titleTv.setTextColor(mContext.getResources().getColor(MovieResources.MovieColors.mimeno_color_cccccc));
        }
    }

}
