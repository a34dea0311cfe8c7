/*
 * Placeholder shown in game detail when there are no comments; each constructor inflates a fixed
 * layout into this LinearLayout, and nothing is bound to it afterwards.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mimeno.res.R;

/**
 * 游戏详情-无评论时显示的视图
 */
public class GameDetailNoCommentDataLinearLayout extends LinearLayout {

    public GameDetailNoCommentDataLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public GameDetailNoCommentDataLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameDetailNoCommentDataLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root adds the inflated children directly to this view, so no separate
        // addView is needed.
        LayoutInflater.from(context).inflate(R.layout.mimeno_game_detail_no_comment_data_layout, this);
    }
}
