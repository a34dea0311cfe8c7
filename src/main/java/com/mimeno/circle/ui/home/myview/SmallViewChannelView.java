/*
 * Shows a row of small-video channel entries inflated from a layout. The type passed to the
 * constructor decides which of two entries is visible, and the third entry is always hidden. A
 * click on a visible entry opens the small-video page with 0 or 1. ClickGuard drops clicks that
 * come too quickly after the last one.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.util.PageRouter;

public class SmallViewChannelView extends LinearLayout implements View.OnClickListener {

    private LinearLayout jingxuanLayout,movieLayout,tvLayout;
    private TextView leftTextView,centerTextView,rightTextView;
    private Context context;
    private int channelType;

    public SmallViewChannelView(Context context,int type) {
        this(context, null,type);
    }

    public SmallViewChannelView(Context context, @Nullable AttributeSet attrs,int type) {
        super(context, attrs);
        // channelType has to be set before initViews, because initViews reads it to choose which
        // entry to hide.
        channelType = type;
        initViews(context);
        setupLabels();
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(CircleResources.Layout2.mimeno_circle_movie_channel_view, this);
        jingxuanLayout = (LinearLayout) findViewById(CircleResources.Id.ll_jingxuan);
        movieLayout = (LinearLayout) findViewById(CircleResources.Id.ll_movie);
        tvLayout = (LinearLayout) findViewById(CircleResources.Id.ll_tv);
        leftTextView = (TextView) findViewById(CircleResources.Id.mimeno_circle_left_tv);
        centerTextView = (TextView) findViewById(CircleResources.Id.mimeno_circle_center_tv);
        rightTextView = (TextView) findViewById(CircleResources.Id.mimeno_circle_right_tv);
        jingxuanLayout.setOnClickListener(this);
        movieLayout.setOnClickListener(this);
        // Only jingxuanLayout and movieLayout get the click listener. tvLayout stays hidden.
        tvLayout.setVisibility(GONE);
        // Type 1 keeps the jingxuan entry. Any other type keeps the movie entry instead.
        if(channelType == 1){
            movieLayout.setVisibility(GONE);
        }else {
            jingxuanLayout.setVisibility(GONE);
        }
    }
    private void setupLabels() {
        leftTextView.setText("喜欢");
        centerTextView.setText("推荐");
        // The resource ids are passed in the top slot, so each icon sits above its label.
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(0,CircleResources.ColorRes.mimeno_circle_samllvideo_like,0,0);
        centerTextView.setCompoundDrawablesWithIntrinsicBounds(0,CircleResources.ColorRes.mimeno_circle_samllvideo_recommand,0,0);
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick())
            return;
        // The two checks are separate, but a view can match at most one of the layouts.
        if(v == jingxuanLayout){
            PageRouter.openSmallVideo(context,0);
        }
        if(v == movieLayout){
            PageRouter.openSmallVideo(context,1);
        }
    }
}
