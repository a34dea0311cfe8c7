/*
 * Entry row for the movie channel, with three tabs inflated from a layout. A tap that ClickGuard
 * does not reject as too fast writes a log line, records a statistics event with an empty
 * parameter map, and opens the movie home page at tab index 0, 1 or 2 depending on the tab.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.util.PageRouter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

/**
 * 影视频道入口视图
 */

public class MovieChannelView extends LinearLayout implements View.OnClickListener{
    LinearLayout featuredTab;
    LinearLayout movieTab;
    LinearLayout tvTab;
    /**
     * Kept for the statistics and routing calls made in onClick.
     */
    Context context;
    public MovieChannelView(Context context) {
        // Delegates so both constructors run initView.
        this(context, null);
    }

    public MovieChannelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(CircleResources.Layout2.mimeno_circle_movie_channel_view, this);
        featuredTab = (LinearLayout) findViewById(CircleResources.Id.ll_jingxuan);
        movieTab = (LinearLayout) findViewById(CircleResources.Id.ll_movie);
        tvTab = (LinearLayout) findViewById(CircleResources.Id.ll_tv);
        featuredTab.setOnClickListener(this);
        movieTab.setOnClickListener(this);
        tvTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        // Views are compared by identity with the three tab fields; a click from any other view
        // does nothing.
        if(v == featuredTab){
            Log.i("影视","精选");
            StatisticsManager.get().onDyEvent(context, "Movie_SpecialChoiceTab", map);
            PageRouter.openMovieHome(context, 0);
        }else if(v == movieTab){
            Log.i("影视","电影");
            StatisticsManager.get().onDyEvent(context, "Movie_CenterTab", map);
            PageRouter.openMovieHome(context, 1);
        }else if(v == tvTab){
            Log.i("影视","电视");
            StatisticsManager.get().onDyEvent(context, "Movie_TVTab", map);
            PageRouter.openMovieHome(context, 2);
        }
    }
}
