/*
 * Inflates a detail-page title bar and passes taps on its title text to an OnTitleClickListener.
 * The listener is read when the tap happens, so it may be set at any time after construction; taps
 * before that are ignored.
 */
package com.mimeno.movie.myview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.movie.MovieResources;

public class MovieTitleView extends LinearLayout{
    private TextView titleView;
    private OnTitleClickListener titleListener;

    public MovieTitleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(MovieResources.layout.mimeno_movie_detail_title_view, this, true);
        init();
    }

    private void init() {
        titleView = (TextView) findViewById(MovieResources.id.mimeno_movie_detail_title_change);
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (titleListener != null) {
                    titleListener.onTitleClick();
                }
            }
        });
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        titleListener = listener;
    }

    public interface OnTitleClickListener {
        void onTitleClick();
    }

}
