/*
 * Inflates a bar of three game-channel entries and opens the game home on the tab that matches the
 * tapped entry. Each entry is its own TextView wired to this view's onClick, which maps it by id
 * to tab index 0, 1 or 2.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.circle.CircleResources;
import com.mimeno.common.util.PageRouter;

/**
 * 类描述：圈子里游戏频道选择自定义view
 */

public class CircleGmaeChannelView extends LinearLayout implements View.OnClickListener {

    private TextView featuredGameView;
    private TextView gameSortView;
    private TextView gameRankingView;
    Context context;
    public CircleGmaeChannelView(Context context) {
        this(context, null);
    }

    public CircleGmaeChannelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The context is stored before inflation because onClick passes it to the router.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(CircleResources.Layout2.mimeno_circle_game_channel_view, this);
        featuredGameView = (TextView) findViewById(CircleResources.Id.featured_game);
        gameSortView = (TextView) findViewById(CircleResources.Id.game_sort);
        gameRankingView = (TextView) findViewById(CircleResources.Id.game_ranking);
        featuredGameView.setOnClickListener(this);
        gameSortView.setOnClickListener(this);
        gameRankingView.setOnClickListener(this);
    }

    /**
     * Clicks from any id other than the three entries do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == CircleResources.Id.featured_game) {  // 精品游戏
            PageRouter.openGameHome(context,0);
        } else if (v.getId() == CircleResources.Id.game_sort) {   // 游戏分类
            PageRouter.openGameHome(context,1);
        } else if (v.getId() == CircleResources.Id.game_ranking) {    // 游戏排行
            PageRouter.openGameHome(context,2);
        }
    }
}
