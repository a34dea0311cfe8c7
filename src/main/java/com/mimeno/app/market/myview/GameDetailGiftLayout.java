/*
 * Game-detail gift section that inflates its own layout on construction and keeps a reference to
 * the tv_no_url text view; it exposes no methods to callers.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.res.R;

public class GameDetailGiftLayout extends LinearLayout {

    private TextView noUrlText;

    public GameDetailGiftLayout(Context context) {
        super(context);
        initView(context);
    }

    public GameDetailGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameDetailGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children to this view, which is why
        // findViews can find tv_no_url right afterwards.
        LayoutInflater.from(context).inflate(R.layout.mimeno_game_detail_gift_layout, this);
        findViews();
        setupListeners();
    }

    private void findViews() {
        noUrlText = (TextView) findViewById(R.id.tv_no_url);
    }

    private void setupListeners() {
    }
}
